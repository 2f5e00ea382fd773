/*
 * Groups gold and cash option lists with two text fields, all defaulting to empty values rather
 * than null.
 */
package com.zallalix.forum.entity

data class RewardEntity(
    val gold: List<String>? = ArrayList(),
    val cash: List<String>? = ArrayList(),
    val beg_text: String? = "",
    val default_text: String? = ""
){
    override fun toString(): String {
        return "RewardEntity(gold=$gold, cash=$cash, beg_text=$beg_text, default_text=$default_text)"
    }
}
