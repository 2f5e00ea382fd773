/*
 * Holds one selectable item's text, count and selected flag.
 */
package com.zallalix.forum.newforum.entity

data class ItemSelectEntity(
    var content: String = "",
    var count: Int = 0,
    var isSelect: Boolean = false
)
