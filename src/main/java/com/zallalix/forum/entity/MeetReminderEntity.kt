/*
 * Carries a single nullable Int flag, enable, with no default value.
 */
package com.zallalix.forum.entity

data class MeetReminderEntity(
    var enable: Int?,
)
