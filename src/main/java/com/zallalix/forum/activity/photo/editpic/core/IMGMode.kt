package com.zallalix.forum.activity.photo.editpic.core

/** What a touch on the picture editor does: nothing, draw (doodle), mosaic, or pick the clip. */
enum class IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
