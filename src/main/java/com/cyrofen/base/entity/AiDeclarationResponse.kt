/*
 * Response model holding declaration items and two integer fields, defaulting to empty and 0.
 */
package com.cyrofen.base.entity

data class AiDeclarationResponse(
    val list: List<AiDeclarationItem> = arrayListOf(),
    val must_select_mark: Int = 0,
    val must_select_video_mark: Int = 0
)
