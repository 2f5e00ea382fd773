/*
 * Plain mutable record of ten fields for one live message row, every field nullable except
 * play_time, with a readable string form.
 */
package com.zallalix.forum.entity.live

data class LiveBarrageEntity(
    var id: Int?,
    var liveId: Int?,
    var room_id: String?,
    var level: String?,
    var userName: String?,
    var content: String?,
    var giftNum: String?,
    var giftUrl: String?,
    var play_time: Long,
    var uid: Int?
) {
    /**
     * Lists every field in declaration order, matching the data class's generated layout.
     */
    override fun toString(): String =
        "LiveBarrageEntity(id=" + id + ", liveId=" + liveId + ", room_id=" + room_id + ", level=" + level + ", userName=" + userName + ", content=" + content + ", giftNum=" + giftNum + ", giftUrl=" + giftUrl + ", play_time=" + play_time + ", uid=" + uid + ')'
}
