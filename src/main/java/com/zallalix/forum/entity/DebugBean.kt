/*
 * Holds name, value and image strings; isHasCopy defaults to false but is nullable.
 */
package com.zallalix.forum.entity

class DebugBean(
    var typeName: String?,
    var typeValue: String?,
    isHasCopy: Boolean = false,
    var codeImg: String? = null,
) {
    var isHasCopy: Boolean? = isHasCopy
}
