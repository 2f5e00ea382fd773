package com.zallalix.forum.activity.photo.editpic.core

/** The mosaic's look: square blocks (COMMONMSK) or a blur. */
enum class MskStyleMode {
    COMMONMSK, BLUR
}
