/*
 * Wraps one nullable text value, which must be passed explicitly, possibly as null.
 */
package com.zallalix.forum.entity.home

data class BaseJiaoyouEntity(
    var text: String?
)
