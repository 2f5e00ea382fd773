/*
 * Nullable, mutable data holder of a gid integer, cover string and num string.
 */
package com.zallalix.forum.entity

data class GiftItemsEntity(var gid: Int?, var cover: String?, var num: String?)
