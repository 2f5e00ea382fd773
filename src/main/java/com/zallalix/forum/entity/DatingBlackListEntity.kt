/*
 * Data holder pairing a nullable DatingHomeHeaderEntity with nullable type and line integers.
 */
package com.zallalix.forum.entity

import com.zallalix.forum.entity.home.DatingHomeHeaderEntity

data class DatingBlackListEntity(var data:DatingHomeHeaderEntity?,var type:Int?,var line:Int?)
