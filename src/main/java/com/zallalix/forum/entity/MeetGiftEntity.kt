/*
 * Groups nullable gift data: Int conversion and pay fields, string amounts, and log and item
 * lists.
 */
package com.zallalix.forum.entity

data class MeetGiftEntity(
    var gold_convert: Int?,
    var cash_convert: Int?,
    var pay_enable: Int?,
    var gifts_num: String?,
    var cash: String?,
    var gold: String?,
    var log: List<LogEntity>?,
    var items: List<GiftItemsEntity>?,
)
