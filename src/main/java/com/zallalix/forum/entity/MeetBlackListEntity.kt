/*
 * Wraps a nullable, mutable list of DatingBlackListEntity items.
 */
package com.zallalix.forum.entity

data class MeetBlackListEntity(var list: MutableList<DatingBlackListEntity>?)
