/*
 * Reacts to an incoming gift message in the live room, and does nothing when its id is already in
 * the barrage list. For a gift not sent by the signed-in user it shows a gift popup. When a sender
 * is present it also updates the leaderboard and scrolls it back to the start. It then turns the
 * gift into barrage entries and adds them to the chat list on the UI thread.
 */
package com.zallalix.forum.activity.live

import user.UserManager
import app.live.LiveRoomDialogs
import app.live.LiveSocketManager
import com.zallalix.forum.entity.live.LiveGiftEntity

internal fun handleLiveGift(
    it: LiveGiftEntity,
    activity: LookLiveActivity
) {
    // This id check keeps a repeated gift message from being shown, ranked or added to the chat a
    // second time.
    val isRecorded = LiveSocketManager.containsMsgId(it.id, activity.barrageAdapter?.barrageList)

    if (!isRecorded) {
        // A gift with no sender still gets the popup, and only the signed-in user's own gifts skip
        // it.
        if (it.send_user == null || UserManager.getInstance().getUid() != it.send_user?.uid) {
            var username : String? = null
            var avatar : String? = null
            it.send_user?.let { sendUser ->
                username = sendUser.username
                avatar = sendUser.avatar
            }

            LiveRoomDialogs.showGiftDisplay(
                avatar,
                it.send_hint,
                username,
                it.cover,
                it.num?.toInt(),
                activity.supportFragmentManager
            )

        }

        // 更新排行榜
        it.send_user?.let { sendUser ->
            LiveRoomDialogs.updateLeaderboardOnUiThread(
                activity,
                sendUser,
                activity.rankMap,
                activity.leaderboardAdapter
            )
            // 滑动到第一个item
            activity.scrollToLeft()
        }
        // 创建弹幕实体和返回实体列表
        val barrageEntityList = LiveRoomDialogs.createBarrageEntityList(
            it.id,
            it.room_id,
            it.send_user?.username,
            it.send_user?.tags?.groups?.firstOrNull()?.text,
            it.send_hint,
            it.num,
            it.cover,
            it.send_user?.uid
        )
        // 在UI线程更新弹幕
        LiveRoomDialogs.updateBarrageOnUiThread(
            activity,
            barrageEntityList,
            activity.barrageAdapter,
            activity.binding.rvChat,
            activity.mHandler
        )
    }
}
