/*
 * Pairs a nullable can_refresh Int with a list of InfoFlowNearByPeople entries.
 */
package com.zallalix.forum.entity

import com.cyrofen.base.entity.chat.InfoFlowNearByPeople

data class MeetNearEntity(
    var can_refresh: Int?,
    var list: List<InfoFlowNearByPeople>?,
)
