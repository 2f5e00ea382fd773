/*
 * Holds a nullable rank list, a hot_king string and a UserSend value.
 */
package com.zallalix.forum.entity

data class MeetListEntity(
    var rank: List<RankEntity>?,
    var hot_king: String?,
    var user_send: UserSend?,
)
