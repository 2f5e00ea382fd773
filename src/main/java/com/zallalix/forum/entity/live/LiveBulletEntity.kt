/*
 * Serializable record of one bullet entry: nested user object, id, text content, room id and play
 * time.
 */
package com.zallalix.forum.entity.live

import java.io.Serializable

data class LiveBulletEntity(
    var user: userBean?,
    var id: Int?,
    var content: String?,
    var room_id: String?,
    var play_time: Long?
) : Serializable {
    /**
     * A null user prints as null; otherwise the user's own toString is used.
     */
    override fun toString(): String =
        "LiveBulletEntity(user=" + user + ", id=" + id + ", content=" + content + ", room_id=" + room_id + ", play_time=" + play_time + ')'
}
