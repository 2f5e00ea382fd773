/*
 * Holds a nickname, a need_change flag and a nullable string list.
 */
package com.zallalix.forum.entity.home

data class NameInfoEntity(
    var need_change: Int?,

    var list: List<String>?,

    var nickname: String?


)
