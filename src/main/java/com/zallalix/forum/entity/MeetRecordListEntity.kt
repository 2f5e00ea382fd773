/*
 * One record row: a nullable user plus two nullable description strings.
 */
package com.zallalix.forum.entity

data class MeetRecordListEntity(
    var user: MeetRecordListUserEntity?,
    var times_desc: String?,
    var last_access_desc: String?,
)
