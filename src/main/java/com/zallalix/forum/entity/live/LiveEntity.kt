/*
 * Serializable response record joining status, message and permission with a nested live object,
 * push stream and its expiry, and two counts kept as strings.
 */
package com.zallalix.forum.entity.live

import java.io.Serializable

data class LiveEntity(
    var status: Int?,
    var message: String?,
    var permission: String?,
    var live: LiveBean?,
    var push_stream: String?,
    var push_stream_expire: String?,
    var live_num: String?,
    var gift_num: String?
) : Serializable {
    /**
     * The nested live object appears through LiveBean's own string form.
     */
    override fun toString(): String = "LiveEntity(status=" + status + ", message=" + message + ", permission=" + permission + ", live=" + live + ", push_stream=" + push_stream + ", push_stream_expire=" + push_stream_expire + ", live_num=" + live_num + ", gift_num=" + gift_num + ')'
}
