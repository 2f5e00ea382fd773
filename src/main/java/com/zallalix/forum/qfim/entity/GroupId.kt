/*
 * Mutable pair linking an eid value to an im_group_id value.
 */
package com.zallalix.forum.qfim.entity

data class GroupId(
    var eid: String,
    var im_group_id: String
)
