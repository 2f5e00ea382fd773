/*
 * Groups two nullable strings and two nullable ints; all are required constructor arguments.
 */
package com.zallalix.forum.entity.home

data class DatingAnnouncementEntity(
    var icon: String?,
    var content: String?,
    var style: Int?,
    var show_close: Int?,
)
