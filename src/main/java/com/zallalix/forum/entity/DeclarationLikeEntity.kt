/*
 * Mutable data holder with a nullable num string and is_like integer.
 */
package com.zallalix.forum.entity

data class DeclarationLikeEntity(var num: String?, var is_like: Int?)
