/*
 * Handles the server reply to a finish-live request made from StartLiveActivity. When isStopLive
 * is false, a success ends the LiveSession and stops any playing background music. It then packs
 * the anchor avatar, duration, hot count, watch count, gift count and live count into a Bundle,
 * opens LiveFinishActivity and finishes the activity. Any other return code just ends the session
 * and finishes. When isStopLive is true, every callback does nothing.
 */
package com.zallalix.forum.activity.live

import android.content.Intent
import android.os.Bundle
import callback.ApiCallback
import com.zallalix.forum.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import livekit.LiveMusicPlayer
import livekit.LiveSession
import retrofit2.Call

class LiveFinishCallback(
    private val isStopLive: Boolean,
    private val activity: StartLiveActivity
) : ApiCallback<BaseEntity<LiveEntity?>?>() {
    override fun onSuc(response: BaseEntity<LiveEntity?>?) {
        if (!isStopLive) {
            try {
                activity.liveStarted = true
                LiveSession.endLiveSession()
                val mLiveMusic = LiveMusicPlayer
                if (mLiveMusic.isPlaying()) {
                    mLiveMusic.stop()
                }
                val bundle = Bundle()
                val avatar = activity.liveBean?.data?.user?.avatar
                bundle.putString("avatar", avatar)
                bundle.putString("duration", activity.durationText)
                bundle.putString("hot", activity.binding.livingLayout.anchorLayout.tvHot.text.toString() + "")
                // the watch count label carries a "观看" suffix that is stripped here
                bundle.putString("look", activity.binding.livingLayout.tvWatchCount.text.toString().replace("观看", "") + "")
                // A null gift_num becomes "0", and the trailing + "" turns the result into a
                // String.
                bundle.putString("gift", (if (response?.data?.gift_num == null) "0" else response.data?.gift_num) + "")
                bundle.putString("num", "" + response?.data?.live_num)
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity?>?>?, t: Throwable?, httpCode: Int) {}
    override fun onOtherRet(response: BaseEntity<LiveEntity?>?, ret: Int) {
        if (!isStopLive) {
            LiveSession.endLiveSession()
            activity.finish()
        }
    }

    override fun onAfter() {}
}
