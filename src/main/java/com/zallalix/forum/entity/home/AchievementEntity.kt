/*
 * Only gift_num may be left out when constructing; it then defaults to zero.
 */
package com.zallalix.forum.entity.home

data class AchievementEntity (
    var gift_num: Int = 0,
    var vip_speed_up: String?,
    var is_vip: Int?
    )
