/*
 * Serializable goods record: integer type and line plus a data payload.
 */
package com.zallalix.forum.entity.live

data class LiveGoodsEntity(
    var type: Int?,
    var line: Int?,
    var data: goodDataBean?
) : java.io.Serializable
