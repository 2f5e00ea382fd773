/*
 * Holds two display labels for visibility choices: nobody and everyone.
 */
package com.zallalix.forum.activity.Pai

object VisibilityText {
    const val NOBODY = "禁止任何人"
    const val EVERYONE = "所有人"
}
