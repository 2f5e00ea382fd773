/*
 * Carries one ranking row that links a sender to a receiver, with ids and is_vip as nullable ints
 * and costs, hot and direct as nullable strings.
 */
package com.zallalix.forum.entity

data class RankEntity(
    var rank: String?,
    var sender_id: Int?,
    var is_vip: Int?,
    var sender_name: String?,
    var avatar: String?,
    var cash_cost: String?,
    var gold_cost: String?,
    var hot: String?,
    var direct: String?,
    var receiver_id: Int?,
    var receiver_name: String?
){
    /**
     * Null fields are interpolated as the text null, not skipped.
     */
    override fun toString(): String {
        return "RankEntity(rank=$rank, sender_id=$sender_id, is_vip=$is_vip, sender_name=$sender_name, avatar=$avatar, cash_cost=$cash_cost, gold_cost=$gold_cost, hot=$hot, direct=$direct, receiver_id=$receiver_id, receiver_name=$receiver_name)"
    }
}
