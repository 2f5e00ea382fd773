/*
 * Groups four nullable values; every constructor argument must be supplied, though null is
 * allowed.
 */
package com.zallalix.forum.entity.home

data class AudioEntity(
    var url: String?,
    var status: Int?,
    var attach_time: Int?,
    var txt: String?
)
