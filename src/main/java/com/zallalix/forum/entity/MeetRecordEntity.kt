/*
 * Holds record rows; login_vip falls back to 0 when the constructor omits it.
 */
package com.zallalix.forum.entity

data class MeetRecordEntity(
    var list: List<MeetRecordListEntity>?,
    var login_vip: Int? = 0,  //是否vip，自己0否1是
)
