/*
 * Holds one user's rank, avatar, hot value, is_vip flag and username, all nullable and mutable.
 */
package com.zallalix.forum.entity

data class UserSend(
    var rank: String?,
    var avatar: String?,
    var hot: String?,
    var is_vip: Int?,
    var username: String?
){
    override fun toString(): String {
        return "UserSend(rank=$rank, avatar=$avatar, hot=$hot, is_vip=$is_vip, username=$username)"
    }
}
