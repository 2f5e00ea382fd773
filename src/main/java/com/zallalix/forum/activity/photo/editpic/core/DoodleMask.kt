package com.zallalix.forum.activity.photo.editpic.core

import android.graphics.Path

/**
 * One stroke on the picture, in the picture's own pixels: a doodle in a pen colour, or a mosaic
 * path of the given style.
 */
class DoodleMask(val mode: IMGMode, val color: Int, val width: Float, val style: MskStyleMode) {
    val path = Path()

    /** Told whether there is a mosaic stroke to take back (msk back) or a doodle to undo. */
    interface DoodleMaskListener {
        fun onMskBackChanged(canCancel: Boolean)

        fun onUndoChanged(canCancel: Boolean)
    }
}
