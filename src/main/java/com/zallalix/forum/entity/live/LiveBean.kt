/*
 * Serializable record holding nullable type and line integers plus a nested data object.
 */
package com.zallalix.forum.entity.live

import java.io.Serializable

data class LiveBean(
    var type: Int?,
    var line: Int?,
    var data: dataBean?
) : Serializable {
    override fun toString(): String = "LiveBean(type=$type, line=$line, data=$data)"
}
