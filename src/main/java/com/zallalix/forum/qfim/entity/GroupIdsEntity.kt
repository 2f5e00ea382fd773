/*
 * Mutable wrapper holding a java.util.ArrayList of GroupId entries.
 */
package com.zallalix.forum.qfim.entity

import java.util.ArrayList

data class GroupIdsEntity(
    var list: ArrayList<GroupId>
)
