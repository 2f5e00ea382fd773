/*
 * Mutable record of one message: routing, timing, state codes, and raw JSON body and extension
 * payloads.
 */
package com.zallalix.forum.qfim.entity

import com.alibaba.fastjson.JSONObject

data class EmSyncMessage(
    var msgId: String,
    var msgTime: Long, var msgDirection: Int,
    var conversation: String, var isRead: Int, var status: Int,
    var from: String, var to: String, var body: JSONObject, var type: String,
    var ext: JSONObject,
    var msgType: Int,
)
