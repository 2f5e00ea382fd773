package com.zallalix.forum.entity

/**
 * Mutable holder of nullable strings for user, gift, cost and target; only is_vip is Int.
 */
data class LogEntity(var user_id: String?,var user_name: String?,var is_vip: Int?,var avatar: String?,var gift_info: String?,var cost: String?,var target_id: String?,var hot_num:String?,var direct:String?)
