/*
 * Converts fetched bullet comments into barrage entries, skips ids the adapter already holds, and
 * groups the new entries by whole playback second in the activity's bulletsByTime map. When
 * liveStatus is 1, the entries are also gathered in liveData and shown in the chat list on the
 * main thread. Another getBulletData call is then scheduled ten seconds later. The player is
 * restarted with the stream URL whatever the status.
 */
package com.zallalix.forum.activity.live

import app.live.LiveRoomDialogs
import com.zallalix.forum.entity.live.LiveBarrageEntity
import com.zallalix.forum.entity.live.LiveBulletEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processBullets(
    bullets: MutableList<LiveBulletEntity>,
    activity: LookLiveActivity,
    liveData: Ref.ObjectRef<MutableList<LiveBarrageEntity>>
) {

    for (i in bullets.indices) {
        val bullet = bullets[i]
        if (activity.barrageAdapter?.idList?.contains(bullet.id) != true) {
            // levelEl stays empty unless the first tag group's text contains "LV" or "lv", and any
            // exception while reading the tags also leaves it empty.
            var levelEl = ""
            try {
                val groups = bullet.user?.tags?.groups
                if (groups != null && groups.size > 0) {
                    groups[0]?.text?.let {
                        if (it.contains("LV") || it.contains("lv")) {
                            levelEl = it

                        }
                    }
                }
            } catch (e: Exception) {

            }
            val barrageEntity = LiveBarrageEntity(
                id = bullet.id,
                liveId = activity.liveId,
                room_id = bullet.room_id,
                level = levelEl,
                userName = bullet.user?.username,
                content = bullet.content,
                giftUrl = "",
                giftNum = "",
                play_time = 0L,
                uid = bullet.user?.uid
            )
            if (activity.liveStatus == 1) {
                liveData.element.add(barrageEntity)
            }


            // The time is divided by 1000 and the remainder dropped, so a play_time of 12500 goes
            // under key 12 and a null play_time goes under key 0.
            val playTimeInSeconds = (bullet.play_time ?: 0L) / 1000
            if (activity.bulletsByTime.containsKey(playTimeInSeconds)) {
                val tempList = activity.bulletsByTime[playTimeInSeconds]!!
                tempList.add(barrageEntity)
                activity.bulletsByTime[playTimeInSeconds] = tempList
            } else {
                val tempList = mutableListOf<LiveBarrageEntity>()
                tempList.add(barrageEntity)
                activity.bulletsByTime[playTimeInSeconds] = tempList
            }

        }
        // The last bullet's play_time is stored even when that bullet was skipped as a duplicate.
        if (i == bullets.size - 1) {
            activity.playTime = bullet.play_time ?: 0L
        }
    }

    try {
        val keys = activity.bulletsByTime.keys

        // lastBulletSecond takes the second-to-last key in the map's iteration order, and with
        // fewer than two keys it is left as it was.
        val time = ArrayList<Long>(keys)
        if (time.size > 1) {
            activity.lastBulletSecond = time[time.size - 2]
        }

    } catch (e: java.lang.Exception) {
    }

    withContext(Dispatchers.Main) {
        activity.player?.playLive(activity.playStreamUrl)
        activity.player?.resume()
        if (activity.liveStatus == 1) {
            LiveRoomDialogs.updateBarrageOnUiThread(
                activity,
                liveData.element,
                activity.barrageAdapter,
                activity.binding.rvChat,
                activity.mHandler,
                true
            )
            activity.mHandler?.postDelayed(
                {
                    activity.getBulletData()
                },
                10000
            )
        }

    }
}
