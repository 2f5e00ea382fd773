/*
 * Serializable record of a live room's counters, introduction, hot value and status, where every
 * count is a nullable String.
 */
package com.zallalix.forum.entity.live

data class LiveOtherEntity(
    var room_id: String?,
    var view_num: String?,
    var like_num: String?,
    var view_user_num: String?,
    var online_num: String?,
    var introduce: String?,
    var product_num: String?,
    var id: Int?,
    var hot: String?,
    var status: Int?
) : java.io.Serializable
