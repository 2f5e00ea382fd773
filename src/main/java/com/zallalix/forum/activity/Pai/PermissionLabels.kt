/*
 * Holds two constant display texts naming allowed and disallowed permission states.
 */
package com.zallalix.forum.activity.Pai

object PermissionLabels {

    /** 所有人 */
    const val allowedLabel = "所有人"

    /** 禁止任何人 */
    const val disallowedLabel = "禁止任何人"
}
