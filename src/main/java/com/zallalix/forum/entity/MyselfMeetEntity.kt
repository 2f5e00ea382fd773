/*
 * Pairs a nullable list of meet record users with a login_vip value that defaults to 0.
 */
package com.zallalix.forum.entity

data class MyselfMeetEntity(
    var list: List<MeetRecordListUserEntity>?,
    var login_vip: Int? = 0
){
    override fun toString(): String {
        return "MyselfMeetEntity(list=$list, login_vip=$login_vip)"
    }
}
