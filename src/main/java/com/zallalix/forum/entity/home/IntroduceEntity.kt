/*
 * Groups a declaration text, its like count and flags with optional audio.
 */
package com.zallalix.forum.entity.home

data class IntroduceEntity(

    var declaration: String?,

    var declaration_like_num: String?,

    var declaration_is_like: Int?,

    var declaration_status: Int?,

    var audio: AudioEntity?


)
