/*
 * Pairs a nullable DatingHomeHeaderEntity with Int type and line codes, so check data for null
 * before use.
 */
package com.zallalix.forum.entity

import com.zallalix.forum.entity.home.DatingHomeHeaderEntity

data class MeetRecordListUserEntity(
    var data: DatingHomeHeaderEntity?,
    var type : Int?,//1打招呼 2订单 3查看微信（该类型data为空）
    var line: Int?,//是否可以排队1是0否
)
