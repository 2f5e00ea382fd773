/*
 * Holds extra profile data in one mutable data class, nesting introduce, achievement, chat and
 * jiaoyou_info objects beside the tag list.
 */
package com.zallalix.forum.entity.home

import com.cyrofen.base.entity.my.TagsData

/**
 * Every field is a nullable var, so any value that is absent stays null.
 */
data class ExtItemEntity(
    var login_uid: String?,
    var vip_alert: String?,
    var login_vip: Int?,

    var introduce: IntroduceEntity?,

    var achievement: AchievementEntity?,

    var in_her_blacklist: Int?,

    var in_blacklist: Int?,

    var chat_info: ChatInfoEntity?,


    var jiaoyou_info: JiaoyouIinfoEntity?,

    var tags: List<TagsData>?,

    var chat_unlock_card: Int?,

    var chat_unlock: Int?

)
