/*
 * Runs a viewer's screen for one live room: it joins the room through LiveApi, reads the returned
 * status and switches the screen between a pre-start countdown, live playback and replay with
 * timed bullet comments. The join response fills liveBean and liveStatus, and refreshLiveView then
 * starts a once-per-second status timer, a report every 60 seconds, the goods-button shake and the
 * room web socket. Timer threads never touch views; they post message codes 100, 101, 102 and 0 to
 * mHandler, which does the work on the main thread. Bus events for gift ranks, room status,
 * bullets and floating-view requests update the same views. Leaving runs either through leaveLive,
 * which reports the exit and then closes, or through startFloatService, which passes playback
 * state to FloatViewService; init must run initView, which creates the player, before getData.
 */
package com.zallalix.forum.activity.live

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import androidx.media3.common.PlaybackException
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.live.LiveRoomDialogs
import app.live.LiveSocketManager
import app.live.roomEnterUrl
import app.live.roomExitUrl
import app.live.roomLikeUrl
import app.live.roomViewBulletUrl
import app.live.PlaybackController
import app.live.TickCallback
import app.live.TimerScheduler

import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.Forum.UserUtils
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.activity.My.PersonHomeActivity
import com.zallalix.forum.activity.adapter.LeaderboardAdapter
import com.zallalix.forum.activity.adapter.LiveBarrageAdapter
import com.zallalix.forum.databinding.ActivityLookliveBinding
import com.zallalix.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.zallalix.forum.entity.live.LiveBarrageEntity
import com.zallalix.forum.entity.live.LiveBean
import com.zallalix.forum.entity.live.LiveBulletBean
import com.zallalix.forum.entity.live.LiveBulletEntity
import com.zallalix.forum.entity.live.LiveEntity
import com.zallalix.forum.entity.live.LiveGiftEntity
import com.zallalix.forum.entity.live.LiveOtherEntity
import com.zallalix.forum.service.FloatViewService
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import com.zallalix.forum.wedgit.LiveCommentView
import com.zallalix.forum.wedgit.TripleTextDialog
import com.zallalix.forum.wedgit.dialog.live.BottomAddGoodsDialog
import com.zallalix.forum.wedgit.dialog.live.BottomPopularityDialog
import com.cyrofen.base.apiservice.UserService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.gift.GiftSourceEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.prinevo.IPrineVoProvider
import com.cyrofen.base.util.AvatarLoader
import app.config2.AppConstants
import com.cyrofen.base.util.UmengConfig
import com.cyrofen.base.util.FollowHelper
import com.cyrofen.base.util.ClickUtil
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.cyrofen.base.wedgit.playvideo.ExoRenderView
import com.zallalix.forum.util.ActivityStack
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtils

import app.prinevo.PrineVoHolder

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer

import app.util.date.TimeFormatter

import imageloader.ImageLoader

import api.LiveApi

import network.ApiClient

import callback.ApiCallback

import retrofit2.Call

import user.UserManager

import app.dialog.ForumShareDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.apache.commons.lang3.time.DurationFormatUtils

/**
 * All clickable views register this activity as their listener, so onClick dispatches on the view
 * id.
 */
class LookLiveActivity : BaseActivity(), View.OnClickListener {

    /**
     * The lazy block runs once, on first access, and every view reference in the class goes
     * through this one binding instance.
     */
    val binding by lazy { ActivityBindingInflater(this).invoke() as ActivityLookliveBinding }
    /**
     * True only while the user drags the seek bar; onProgressChanged seeks only in that state, so
     * progress set from onSeekChanged does not seek.
     */
    private var touching: Boolean = false
    /**
     * Web socket reconnects still allowed: closeWebSocket(true) uses one up, while onOpen and
     * onResume set it back to 5.
     */
    private var retryCount: Int = 5
    /**
     * Millisecond offset sent with each bullet request; only a user seek changes it, so fetches
     * start from the last seek point.
     */
    internal var playTime: Long = 0L
    /**
     * Last playback position in milliseconds from onSeekChanged; dividing by 1000 gives the second
     * used as a bullet key and passed to the comment input.
     */
    private var curPlayTime = 0
    // 是否继续拉取弹幕（后端是否还有更多）
    private var hasBullets = true
    // key=秒, value=弹幕
    internal var bulletsByTime: MutableMap<Long, MutableList<LiveBarrageEntity>> = LinkedHashMap<Long, MutableList<LiveBarrageEntity>>()
    internal var leaderboardAdapter: LeaderboardAdapter? = null // 榜一
    private var giftDialog: GiftDialog? = null
    private var goodsDialog: BottomAddGoodsDialog? = null // 商品弹窗
    internal var liveBean: LiveBean? = null // 直播实体类
    internal var playStreamUrl: String? = null // 播放地址
    /**
     * Compared with the current playback second in onSeekChanged; when they are equal, another
     * bullet fetch starts.
     */
    internal var lastBulletSecond: Long = 0L // 上一次弹幕秒数
    /**
     * The same value goes to the share dialog builder and into the ShareEntity.
     */
    private val shareType: Int = 3
    private var popularityDialog: BottomPopularityDialog? = null// 人气弹窗
    /**
     * Filled from allow_reply on join, where a missing value counts as 1.
     */
    private var allowReply = 1 // 1允许回复 0不允许回复
    internal var barrageAdapter: LiveBarrageAdapter? = null
    private var exitDialog: TripleTextDialog? = null
    /**
     * Chooses between finishAndGoToMain and a plain finish in closeActivity; it is set only for
     * VIEW intents that carry a URI.
     */
    private var returnToMain: Boolean = false
    private var chatLayoutManager: LinearLayoutManager? = null // 聊天列表layoutManager
    /**
     * Milliseconds left until start_time; each message 100 takes 1000 from it.
     */
    private var countdownMillis: Long = 0 //倒计时
    /**
     * Formatted total length of the replay, appended to the position label while the user drags
     * the seek bar.
     */
    private var durationText: String = ""
    private var floatingViewUrl: String? = null  //悬浮窗事件携带的网页地址
    /**
     * Set on join and again by LiveOtherEntity events; it decides the refresh branch, how playback
     * errors are handled and whether timed bullets show.
     */
    internal var liveStatus: Int? = null //直播状态
    private var liveEnded: Boolean = false
    /**
     * Counts message 101, about one per second from the status timer, and is passed to the
     * floating service as "time".
     */
    private var elapsedTicks: Int = 0  //直播间过了多久
    /**
     * Value of elapsedTicks when the stream info was last fetched again; the expiry check measures
     * from here.
     */
    private var lastExpireTick: Int = 0  //检查过期
    /**
     * From play_expire, in the same one-per-second units as elapsedTicks; message 101 compares the
     * two.
     */
    private var playExpireTime: Int? = null  //播放地址过期时间
    /**
     * Once true, status-timer ticks stop posting 101, and message 102 stops rescheduling unless
     * FloatViewService.running is set.
     */
    private var floatingActive = false         //是否已离开直播间或转为悬浮窗
    internal var countdownFinished = false   //倒计时是否结束
    /**
     * Drives the pre-start countdown; it is cancelled and replaced on every join response with
     * status 0, so only one runs.
     */
    private var countdownTimer: Timer? = null
    /**
     * Drives message 101; refreshLiveView replaces it, and leaveLive and startFloatService cancel
     * it.
     */
    private var statusTimer: Timer? = null
    /**
     * A value of -1 means no id was given, and the join and like calls then use their by-room
     * variants.
     */
    internal var liveId: Int = -1
    private var roomId: Int = -1
    /**
     * Handed to LeaderboardAdapter when it is built in initView.
     */
    internal var rankMap: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * Opened by refreshLiveView only while null, so repeated refreshes keep one socket;
     * closeWebSocket closes or replaces it.
     */
    private var webSocket: WebSocket? = null

    /**
     * Read once when the activity is built; requests send an empty string when it is null.
     */
    private val deviceToken: String? = UmengConfig.deviceToken

    // 打开礼物弹框
    private fun showGiftDialog() {

        // A logged-in user gets a GiftSourceEntity of type 6 aimed at the anchor and this live.
        // The field is nulled right after showing, so every open builds a new GiftDialog. liveBean
        // must already hold the anchor's uid for the !! to pass. Anyone not logged in is sent to
        // LoginActivity.
        if (UserManager.getInstance().isLogin) {
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            val data = GiftSourceEntity()
            data.type = 6
            data.toUid = (liveBean?.data?.user?.uid)!!
            data.targetId = liveBean?.data?.id ?: 0
            giftDialog?.showGift(supportFragmentManager, data)
            giftDialog = null
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Status 1 reports the exit by room id, and every other status reports it by live id, with -1
     * when unknown. Callers pass true for playback errors and for the user's own exit, and false
     * when the stream ends or the room reports it over. So only the ended cases open the summary
     * page.
     */
    fun leaveLive(isFromError: Boolean) {
        val subscription: Call<BaseEntity<String>> = if (liveStatus == 1) {
            ApiClient.getInstance().create(LiveApi::class.java)
                .leaveLiveByRoom(roomExitUrl, deviceToken ?: "", roomId)
        } else {
            ApiClient.getInstance().create(LiveApi::class.java)
                .leaveLive(roomExitUrl, deviceToken ?: "", liveBean?.data?.id ?: -1)
        }
        // Success stops the status timer and sets floatingActive so no more ticks are posted.
        // onFail and onOtherRet do nothing, which leaves dismissing the loading view and closing
        // to onAfter.
        subscription.enqueue(object : ApiCallback<BaseEntity<String>>() {
            override fun onSuc(data: BaseEntity<String>) {
                statusTimer?.cancel()
                floatingActive = true

                //跳转到退出页面
                if (!isFromError) {
                    val bundle = Bundle()
                    bundle.putString("username", liveBean?.data?.user?.username)
                    bundle.putString("avatar", liveBean?.data?.user?.avatar)
                    bundle.putString("looknum", liveBean?.data?.view_num)
                    bundle.putInt("isfollow", liveBean?.data?.user?.is_followed ?: 0)
                    bundle.putInt("uid", (liveBean?.data?.user?.uid) ?: -1)
                    // Passes the live-list origin flag on to the summary page only when the extra
                    // is present and true.
                    val intent = intent
                    if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                        bundle.putBoolean("isFromLiveList", true)
                    }

                    val nextIntent = Intent(this@LookLiveActivity, LiveLookFinishActivity::class.java)
                    nextIntent.putExtras(bundle)
                    startActivity(nextIntent)
                }
            }

            override fun onOtherRet(data: BaseEntity<String>, ret: Int) {
            }

            override fun onFail(call: Call<BaseEntity<String>>, error: Throwable, code: Int) {
            }

            override fun onAfter() {
                mLoadingView?.dismissLoadingView()
                closeActivity()
            }
        })
    }

    /**
     * The parameter shadows the field of the same name. getData passes 1 for both live (1) and
     * replay (3), so replay follows the live branch here.
     */
    fun refreshLiveView(liveStatus: Int) {

        //设置更新直播间数据
        try {
            // 启动计时器
            statusTimer?.cancel()
            // Cancelling first means each refresh leaves exactly one status timer. Every second it
            // posts message 101 unless the viewer has moved to the floating window. Any exception
            // from scheduling is swallowed.
            statusTimer = TimerScheduler.schedule(
                1000,
                object : TickCallback {
                    override fun onTick() {
                        if (!floatingActive) {
                            getMHandler()?.sendEmptyMessage(101)
                        }
                    }
                },
            )
        } catch (e: Exception) {
        }
        AvatarLoader.loadAvatar(binding.topRoot.ivAvaterTopStartliveProcessing, Uri.parse(liveBean?.data?.user?.avatar), R.mipmap.icon_default_avatar_female)
        binding.topRoot.tvNameTopLooklive.text = (liveBean?.data?.user?.username)
        val viewNum: String? = liveBean?.data?.view_num
        // A view count of "0" shows as "1".
        binding.topRoot.tvNumLookerTopLooklive.text = ("${(if (viewNum == "0") "1" else viewNum)}")
        leaderboardAdapter?.setUsers(liveBean?.data?.gift?.users)
        scrollToLeft()
        binding.topRoot.tvLeaderboardTopStartliveProcessing.text = (liveBean?.data?.hot)

        // The like badge changes only when like_num has text, and it is hidden while the count is
        // "0".
        if (LiveRoomDialogs.hasText(liveBean?.data?.like_num)) {
            binding.tvZanNum.text = liveBean?.data?.like_num
            binding.tvZanNum.visibility = if (liveBean?.data?.like_num == "0") View.GONE else View.VISIBLE
        }

        // For a room that has not started, notice_type 1 shows the notice image as a cover, and 2
        // plays the notice attachment as a looping video in the same player. Any other type hides
        // the cover.
        if (liveStatus == 0) {//未开始

            binding.tvBulletin.visibility = View.GONE
            binding.loading.visibility = View.GONE
            if (liveBean?.data?.notice_type == 1) {
                if (liveBean?.data?.notice_attach != null) {
                    ImageLoader.loadUrl(binding.ivCover, liveBean?.data?.notice_attach!!)
                }
                binding.ivCover.visibility = View.VISIBLE
                binding.llBefore.setBackgroundColor(Color.TRANSPARENT)
            } else if (liveBean?.data?.notice_type == 2) {
                binding.loading.visibility = View.VISIBLE
                player?.setLoop(true)
                player?.let { it.playUrl(liveBean?.data?.notice_attach) }
            } else {
                binding.ivCover.visibility = View.GONE
                binding.llBefore.setBackgroundColor(Color.parseColor(""))
            }
        } else {
            // A live or replay room shows the loading indicator until the stream buffers. The
            // bulletin is filled from introduce only when it is still empty, so text pushed later
            // by a socket event is not overwritten by a refresh.
            binding.loading.visibility = View.VISIBLE
            if (TextUtils.isEmpty(binding.tvBulletin.text.toString()) && !TextUtils.isEmpty(liveBean?.data?.introduce)) {
                binding.tvBulletin.text = ("" + liveBean?.data?.introduce)
                binding.tvBulletin.visibility = View.VISIBLE
            }
            binding.ivCover.visibility = View.GONE // 需要隐藏封面
            binding.llBefore.setBackgroundColor(Color.parseColor(""))
        }
        // A positive product count schedules message 0 after 5 s, which starts the repeating
        // goods-button shake; a non-numeric count is swallowed.
        try {
            if (Integer.parseInt(liveBean?.data?.product_num ?: "0") > 0) {
                mHandler?.sendEmptyMessageDelayed(0, 5000)
            }
        } catch (e: Exception) {
        }

        // The preview loop is stopped and playback waits: getBulletData calls playLive with this
        // URL in every callback, so the stream starts only after the bullet request returns.
        playStreamUrl = liveBean?.data?.play_stream
        if (liveStatus == 1) {

            player?.pause()
            player?.setLoop(false)
            hasBullets = true
            getBulletData()
        }
        // Reports the play once now, then schedules message 102 for each further minute; removing
        // pending 102 messages first keeps a single reporting chain across repeated refreshes.
        val p: IPrineVoProvider = PrineVoHolder.getProviderOrDefault()
        p.livePlayV2(UserUtils.getUserId(), liveBean?.data?.id.toString(), liveBean?.data?.title.toString(), 60 * 1000, 1, 0, "")
        mHandler?.removeMessages(102)
        mHandler?.sendEmptyMessageDelayed(102, 60 * 1000)

        if (webSocket == null) {
            webSocket = LiveSocketManager.createWebSocket(liveBean?.data?.room_url ?: "", socketListener)
        }

    }

    /**
     * Also runs again from message 101 shortly before the stream info expires, so the whole status
     * dispatch and refreshLiveView run again each time. A non-success response or a failure closes
     * the activity.
     */
    private fun getData() {
        // if no live_id,get live_id from room_number,else get live_info from live_id
        val subscription = if (liveId != -1) {
            ApiClient.getInstance().create(LiveApi::class.java)
                .joinLive(roomEnterUrl, deviceToken ?: "", roomId, liveId)
        } else {
            ApiClient.getInstance().create(LiveApi::class.java)
                .joinLiveByRoom(roomEnterUrl, deviceToken ?: "", roomId)
        }

        subscription.enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
            override fun onSuc(data: BaseEntity<LiveEntity>) {
                liveBean = data.data.live

                playExpireTime = liveBean?.data?.play_expire
                // The follow button stays visible unless the anchor is already followed.
                binding.topRoot.ivAddTopLooklive.visibility = if (liveBean?.data?.user?.is_followed == 1) View.GONE else View.VISIBLE
                liveStatus = liveBean?.data?.status // 0 未开始，1 直播中，2 结束，3 回看
                allowReply = liveBean?.data?.allow_reply ?: 1
                if (liveStatus == 0) {
                    binding.llBefore.visibility = View.VISIBLE
                    binding.topRoot.rvLeaderboardTopStartliveProcessing.visibility = View.GONE
                    // start_time is in seconds, so it is scaled to milliseconds before taking away
                    // the current time; a start 90 s away gives 90000, which reaches zero after 90
                    // ticks.
                    countdownMillis = (liveBean?.data?.start_time ?: "0").toLong() * 1000L - System.currentTimeMillis()

                    // Any earlier countdown is cancelled so that only one timer posts message 100
                    // each second.
                    countdownTimer?.cancel()
                    countdownTimer = TimerScheduler.schedule(
                        1000,
                        object : TickCallback {
                            override fun onTick() {
                                mHandler?.sendEmptyMessage(100)
                            }
                        },
                    )
                    refreshLiveView(0)
                } else if (liveStatus == 1) {
                    liveEnded = true
                    binding.llBefore.visibility = View.GONE
                    binding.topRoot.rvLeaderboardTopStartliveProcessing.visibility = View.VISIBLE
                    refreshLiveView(1)
                } else if (liveStatus == 3) {
                    liveEnded = true
                    binding.llBefore.visibility = View.GONE
                    binding.topRoot.rvLeaderboardTopStartliveProcessing.visibility = View.VISIBLE
                    refreshLiveView(1)
                } else {
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
                    // go to summary page
                    leaveLive(false)
                }
            }

            override fun onOtherRet(data: BaseEntity<LiveEntity>, ret: Int) {
                closeActivity()
            }

            override fun onFail(call: Call<BaseEntity<LiveEntity>>, error: Throwable, code: Int) {
                closeActivity()
            }

            override fun onAfter() {
                mLoadingView?.dismissLoadingView()
            }
        })

    }

    /**
     * Built on the thread that creates the activity, so its messages are handled on the main
     * thread. It is nulled in onDestroy, so later ticks and delayed posts that go through it are
     * dropped. Messages already queued are not removed by that.
     */
    internal var mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> {
                    // Each tick removes one second; the label shows the formatted remaining time
                    // while it is still positive.
                    countdownMillis -= 1000
                    binding.tvCountdownTime.text = if (countdownMillis > 0) DurationFormatUtils.formatDuration(countdownMillis, "") else ""
                    // At zero the countdown stops. If a socket event has already switched the
                    // status to 1, the live layout is shown; otherwise a tip stays up until the
                    // room starts.
                    if (countdownMillis <= 0) {
                        countdownTimer?.cancel()
                        countdownFinished = true
                        liveEnded = true
                        if (liveStatus == 1) {
                            binding.llBefore.visibility = View.GONE
                            binding.topRoot.rvLeaderboardTopStartliveProcessing.visibility = View.VISIBLE
                            refreshLiveView(1)
                        } else {
                            binding.tvTip.visibility = View.VISIBLE
                            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                101 -> {
                    // The stream info is fetched again 10 ticks before expiry, counted from the
                    // last fetch. With play_expire 300, it happens at ticks 290, 580 and so on. A
                    // missing value counts as 0, which makes the condition true on every tick.
                    elapsedTicks++
                    if (elapsedTicks - lastExpireTick + 10 >= (playExpireTime ?: 0)) {
                        lastExpireTick = elapsedTicks
                        LogUtils.log("===expireTime", "还有10s播放地址将过期")
                        getData()
                    }
                }

                // Stops the minute reports after the viewer leaves for the floating window once
                // that service is no longer running; otherwise it reports and reschedules itself.
                102 -> {
                    if (floatingActive && !FloatViewService.running) return
                    val p: IPrineVoProvider = PrineVoHolder.getProviderOrDefault()
                    p.livePlayV2(UserUtils.getUserId(), liveBean?.data?.id.toString(), liveBean?.data?.title.toString(), 60 * 1000, 1, 0, "")
                    sendEmptyMessageDelayed(102, 60 * 1000)
                }

                // Shakes the goods button and repeats every 30 s for as long as the handler
                // exists.
                0 -> {
                    binding.ivGood.startAnimation(shakeAnimation(4))
                    sendEmptyMessageDelayed(0, 30000)
                }
            }
        }
    }

    /**
     * OkHttp calls these methods on its own threads, not the main thread. A failure reconnects
     * through closeWebSocket(true), a successful open restores the retry budget, and text messages
     * go to LiveSocketManager.dispatchMessage.
     */
    private val socketListener = object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            LogUtils.log("=====", "$code\n$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            LogUtils.log("=====", "onFailure")
            closeWebSocket(true)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            LogUtils.log("=====WebSocket消息", text)
            LiveSocketManager.dispatchMessage(text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (getRetryCount() != 5) {
                setRetryCount(5)
            }
        }
    }

    /**
     * Lays out the status-bar spacer, click listeners, leaderboard, chat list and double-tap like,
     * then calls playLive, which creates the player that refreshLiveView and getBulletData use
     * later.
     */
    private fun initView() {
        //沉浸式模式

        val viewTopSpace = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)

        // The spacer takes the status bar height, so the overlay sits below the system bar.
        viewTopSpace.viewTopStartliveProcessing.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { height = ClickUtil.getStatusBarHeight(this@LookLiveActivity) }
        //控制底部显示
        binding.topRoot.llInfoTopStartliveProcessing.visibility = View.GONE
        binding.topRoot.rlInfoTopLooklive.visibility = View.VISIBLE

        binding.topRoot.ivAvaterTopStartliveProcessing.setOnClickListener(this)
        binding.topRoot.ivAddTopLooklive.setOnClickListener(this)
        binding.topRoot.ivFinishTopStartliveProcessing.setOnClickListener(this)
        binding.editText.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivGood.setOnClickListener(this)
        binding.ivZan.setOnClickListener(this)
        binding.ivGift.setOnClickListener(this)
        // With reverse layout, item 0 sits at the right edge and the last item at the left, which
        // is why scrollToLeft scrolls to the last position.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)// 从右到左
        layoutManager.setStackFromEnd(false)
        binding.topRoot.rvLeaderboardTopStartliveProcessing.layoutManager = layoutManager
        leaderboardAdapter = LeaderboardAdapter(mContext, rankMap, false)
        // The popularity dialog is built once, on the first tap, and its goods button closes it
        // and opens the gift dialog. Every later tap refreshes and shows the same dialog.
        leaderboardAdapter?.setClickListener {
            if (popularityDialog == null) {
                popularityDialog = BottomPopularityDialog(
                    mContext,
                    1,
                    liveBean?.data?.id ?: 0,
                    liveBean?.data?.user?.avatar,
                    liveBean?.data?.user?.username,
                )
                popularityDialog?.let { dialog ->
                    dialog.getGoodsButton()?.setOnClickListener {
                        dialog.dismiss()
                        showGiftDialog()
                    }
                }
            }
            popularityDialog?.let {
                it.refresh()
                it.show()
            }
        }
        binding.topRoot.rvLeaderboardTopStartliveProcessing.adapter = leaderboardAdapter

        chatLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        chatLayoutManager!!.setSmoothScrollbarEnabled(true)
        binding.rvChat.layoutManager = chatLayoutManager

        val animation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.anim_live_bottom_enter) // 底部上へアニメーション
        binding.rvChat.layoutAnimation = animation
        binding.rvChat.itemAnimator = DefaultItemAnimator()
        barrageAdapter = LiveBarrageAdapter(this@LookLiveActivity)
        // Tapping a chat line opens that sender's profile, except for the viewer's own messages.
        barrageAdapter!!.setOnItemClickListener { uid ->
                if (uid != UserManager.getInstance().uid) {
                    val intent = Intent(mContext, PersonHomeActivity::class.java)
                    intent.putExtra("uid", "$uid")
                    startActivity(intent)
                }
        }
        binding.rvChat.adapter = barrageAdapter

        // onDown returns true so the touch listener takes the whole gesture, which double-tap
        // detection needs.
        val detector = GestureDetector(
            mContext,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Centres the heart animation on the tap point before playing it and sending a
                    // like.
                    binding.likeView.x = e.x - binding.likeView.width / 2
                    binding.likeView.y = e.y - binding.likeView.height / 2
                    binding.likeView.playLikeAnimation()
                    likeLive()
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return super.onSingleTapConfirmed(e)
                }

                override fun onLongPress(e: MotionEvent) {}

                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            },
        )

        binding.videoView.setOnTouchListener(
            View.OnTouchListener { v, event -> detector.onTouchEvent(event) },
        )
        playLive()
    }

    /**
     * Closes with status 1000. With isReCon false the reference is cleared. Otherwise, while
     * retries remain, a fresh socket to the same room URL replaces it and one retry is used up.
     * From 5, five failures in a row each reconnect, and the sixth leaves the closed socket in
     * place.
     */
    fun closeWebSocket(isReCon: Boolean) {
        if (webSocket != null) {
            webSocket!!.close(1000, "")
        }

        if (!isReCon) {
            webSocket = null
        } else if (retryCount > 0) {
            webSocket = LiveSocketManager.createWebSocket(liveBean?.data?.room_url ?: "", socketListener)
            retryCount--
        }
    }

    /**
     * Closes the socket without reconnecting, then returns to the main screen or simply finishes,
     * depending on how the screen was opened.
     */
    fun closeActivity() {
        closeWebSocket(false)
        if (returnToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Registers for bus events before anything else so that the onEvent methods receive room
     * updates. Ids come from a deep-link URI or from string extras. A parse error is swallowed and
     * leaves the remaining ids at -1, and roomId is parsed before liveId.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        try {
            val intent = intent

            if (Intent.ACTION_VIEW == intent.action) {
                val uri = intent.data

                if (uri != null) {
                    // A link opened as the task root, or with a stack that needs it, returns to
                    // the main screen when closed.
                    returnToMain = if (isTaskRoot) {
                        true // 不在app内需要去到主页面
                    } else {
                        ActivityStackUtils.needStartMainActivity() // 第一个页面不是homeActivity时，从外部跳转过来也需要返回到主页
                    }
                    roomId = Integer.parseInt(uri.getQueryParameter("") ?: "-1")
                    liveId = Integer.parseInt(uri.getQueryParameter("live_id") ?: "-1")// 兼容直播间号和直播id
                }
            } else {
                roomId = Integer.parseInt(intent.getStringExtra("roomId") ?: "-1")
                liveId = Integer.parseInt(intent.getStringExtra("liveId") ?: "-1")
                returnToMain = false
            }
        } catch (e: Exception) {
        }
        initView()
        mLoadingView.showLoading(false)
        getData()
    }

    /**
     * After the system overlay settings screen, startFloatView runs again and checks the
     * permission again, so a denial shows the prompt once more.
     */
    @RequiresApi(api = 23)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            startFloatView(mContext)
        }
    }

    /**
     * The close button and the back key share handleBackExit.
     */
    @RequiresApi(23)
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_finish_top_startlive_processing -> { // 检测状态下 退出
                handleBackExit()
            }

            R.id.iv_avater_top_startlive_processing -> { // 逛TA的主页
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", "${liveBean?.data?.user?.uid}" + "")
                startActivity(intent)
            }

            R.id.et_looklive -> {
                // Comment input opens only while the room allows replies; otherwise a toast
                // explains the block.
                if (allowReply == 1) {

                    showCommentInput()
                } else {
                    Toast.makeText(mContext, "本次直播禁止发送弹幕", Toast.LENGTH_SHORT).show()
                }
            }

            // Builds a share dialog with copy and refresh options from the room's share data, with
            // the live id as a string.
            R.id.iv_share_looklive -> {
                val shareBean = liveBean?.data?.share
                val share = ForumShareDialog.Builder(
                    mContext,
                    shareType,
                )
                share.hasCopy = true
                share.hasRefresh = true
                val shareDialog = share.build()
                shareDialog.showShareWithImages(
                    ShareEntity(
                        "${liveBean?.data?.id}" + "",
                        shareBean?.title,
                        shareBean?.url,
                        shareBean?.content,
                        shareBean?.image,
                        shareType,
                        1,
                        shareBean?.direct,
                        shareBean?.url,
                        null,
                        "",
                    ),
                    null, null,
                )
            }

            R.id.iv_gift_looklive -> { // 打开礼物弹框
                showGiftDialog()
            }

            R.id.iv_add_top_looklive -> { // 关注
                followAnchor()
            }

            R.id.iv_zan_looklive -> likeLive()
            R.id.iv_good_looklive -> showGoodsDialog()
            else -> {}
        }
    }

    /**
     * The first call builds the goods dialog, and later calls reload goods into the existing one.
     * A positive goods count queues another message 0 to start the shake.
     */
    fun showGoodsDialog() {
        val dialog: BottomAddGoodsDialog? = goodsDialog
        if (dialog == null) {
            goodsDialog = BottomAddGoodsDialog(mContext, 1, liveBean?.data?.id ?: -1)
        } else {
            dialog.loadGoods()
        }

        this.goodsDialog?.show()
        if (this.goodsDialog?.getGoodsCount() ?: 0 > 0) {
            mHandler?.sendEmptyMessageDelayed(0, 5000)
        }
    }

    // 点赞操作
    fun likeLive() {
        // For a logged-in user the like icon scales 1 → 0.5 → 1 over 200 ms on both axes, and one
        // like is sent, by live id when known and otherwise by room. On success the badge shows
        // the server count; a guest is sent to LoginActivity.
        if (UserManager.getInstance().isLogin) {
            val scaleAnimatX = ObjectAnimator.ofFloat(binding.ivZan, "scaleX", 1f, 0.5f, 1f)
            scaleAnimatX.duration = 200
            val scaleAnimatY = ObjectAnimator.ofFloat(binding.ivZan, "scaleY", 1f, 0.5f, 1f)
            scaleAnimatY.duration = 200
            scaleAnimatX.start()
            scaleAnimatY.start()

            val likeLiveCall =
                if (liveId != -1) {
                    ApiClient.getInstance().create(LiveApi::class.java)
                        .likeLive(roomLikeUrl, roomId, 1, liveId)
                } else {
                    ApiClient.getInstance().create(LiveApi::class.java)
                        .likeLiveByRoom(roomLikeUrl, roomId, 1)
                }
            likeLiveCall.enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(data: BaseEntity<LiveEntity>) {
                    binding.tvZanNum.text = data.data.live?.data?.like_num
                    binding.tvZanNum.visibility = View.VISIBLE
                }

                override fun onOtherRet(data: BaseEntity<LiveEntity>, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<LiveEntity>>, error: Throwable, code: Int) {
                }

                override fun onAfter() {
                }
            })
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Only acts when a floating-view event has stored a URL; startFloatService and the dialog's
     * negative button both end here.
     */
    fun openWebUrl() {
        if (!TextUtils.isEmpty(floatingViewUrl)) {
            val bundle = Bundle()
            bundle.putString("url", floatingViewUrl)
            val intent = Intent(this, SystemWebviewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * The positive button opens the system overlay settings for this package and waits for a
     * result under REQUEST_OVERLAY_PERMISSION; the negative button only opens the stored web URL.
     */
    fun showOverlayPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("请开启悬浮窗权限")
        builder.setPositiveButton("") { dialog, _ ->
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION)
        }
        builder.setNegativeButton("") { dialog, _ ->
            dialog.dismiss()
            openWebUrl()
        }
        builder.show()
    }

    /**
     * Packs the stream URL, socket URL, anchor details, elapsed ticks and expiry into the service
     * intent. Without overlay permission it asks for it instead of starting.
     */
    @RequiresApi(api = 23)
    fun startFloatView(context: Context) {
        val intent = Intent(context, FloatViewService::class.java)
        intent.putExtra("liveId", liveId)
        intent.putExtra("roomId", roomId)
        intent.putExtra("url", playStreamUrl)
        intent.putExtra("websocketUrl", liveBean?.data?.room_url)

        //传参数
        intent.putExtra("username", liveBean?.data?.user?.username)
        intent.putExtra("avatar", liveBean?.data?.user?.avatar)
        intent.putExtra("looknum", liveBean?.data?.view_num)
        intent.putExtra("isfollow", liveBean?.data?.user?.is_followed)
        intent.putExtra("uid", liveBean?.data?.user?.uid)

        intent.putExtra("time", elapsedTicks)
        intent.putExtra("expireTime", playExpireTime)
        intent.putExtra("liveTitle", liveBean?.data?.title)

        if (!Settings.canDrawOverlays(mContext)) {
            showOverlayPermissionDialog()
        } else {
            startFloatService(context, intent)
        }
    }

    // 关注主播
    private fun followAnchor() {
        // On success the follow button is hidden and FollowHelper is told with action 2; a guest
        // is sent to LoginActivity.
        if (UserManager.getInstance().isLogin) {
            val call = ApiClient.getInstance().create(UserService::class.java)
                .followUser("${liveBean?.data?.user?.uid}", 1)
            call?.enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(data: BaseEntity<String>?) {
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
                    binding.topRoot.ivAddTopLooklive.visibility = View.GONE
                    //设置全局状态
                    FollowHelper.onUserAction(mContext, 2)
                }

                override fun onOtherRet(data: BaseEntity<String>?, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<String>>?, error: Throwable, code: Int) {
                }

                override fun onAfter() {
                }
            })
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * The screen stays on only between onResume and onStop.
     */
    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The player is left alone while FloatViewService.running is true and released otherwise.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        mHandler = null
        if (!FloatViewService.running)
            player?.release()
    }

    /**
     * Gift updates for other rooms are ignored; the ranking update and scroll run on the main
     * dispatcher.
     */
    @MainThread fun onEvent(giftEntity: LiveGiftEntity?) {
        giftEntity?.let { giftData ->
            if (giftData.room_id != liveBean?.data?.room_id) return
            GlobalScope.launch(Dispatchers.Main) {
                leaderboardAdapter?.setUsers(giftData.rank?.gift?.users)
                scrollToLeft()
            }
        }
    }

    /**
     * Returning to the screen resumes playback and restores the full reconnect budget.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player?.resume()
        if (retryCount != 5) {
            retryCount = 5
        }
    }

    @RequiresApi(23)
    override fun onBackPressed() {
        handleBackExit()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * A GONE pre-start panel means live or replay. There a three-option dialog, built once, offers
     * dismiss, the floating window or leaving. Before the start the viewer leaves at once.
     */
    @RequiresApi(23)
    fun handleBackExit() {
        if (binding.llBefore.visibility == View.GONE) {

            if (exitDialog == null) {
                exitDialog = TripleTextDialog(mContext)
                exitDialog!!.showThreeItems("", "", "", Color.parseColor(""), 18f)
                exitDialog!!.getFirstText().setOnClickListener { v: View? ->
                    exitDialog!!.dismiss()
                }
                exitDialog!!.getSecondText().setOnClickListener { v: View? ->
                    exitDialog!!.dismiss()
                    this@LookLiveActivity.startFloatView(this@LookLiveActivity.mContext.applicationContext)
                }
                exitDialog!!.getThirdText().setOnClickListener { v: View? ->
                    exitDialog!!.dismiss()
                    leaveLive(true)
                }
            }
            exitDialog?.show()
        } else {
            leaveLive(true) // 直播检测用户主动离开
        }
    }

    fun getCurplayTime(): Int {
        return curPlayTime
    }

    fun getDeviceToken(): String? {
        return deviceToken
    }

    /**
     * Timer and player callbacks read the handler through this getter, so after onDestroy they see
     * null and post nothing.
     */
    fun getMHandler(): Handler? {
        return mHandler
    }

    fun getMWebSocketListener(): WebSocketListener {
        return socketListener
    }

    fun getPlayTime(): Long {
        return playTime
    }

    fun getRetryCount(): Int {
        return retryCount
    }

    fun isTouch(): Boolean {
        return touching
    }

    /**
     * The socket handler drops the viewer's own bullets, so a sent comment is added to the chat
     * here, once, under the viewer's name and uid.
     */
    private fun sendLiveComment(message: String) {
        val barrages: MutableList<LiveBarrageEntity> = mutableListOf()
        barrages.add(LiveBarrageEntity(null, null, null, null, UserManager.getInstance().userName, message, null, null, 0L, UserManager.getInstance().uid))
        LiveRoomDialogs.updateBarrageOnUiThread(this, barrages, barrageAdapter, binding.rvChat, mHandler)
    }

    /**
     * Scrolls to the last item, which the reversed horizontal layout places at the far left.
     */
    fun scrollToLeft() {
        val count = leaderboardAdapter?.itemCount ?: 0
        if (count > 0) {
            binding.topRoot.rvLeaderboardTopStartliveProcessing.scrollToPosition(count - 1)
        }
    }

    fun setCurplayTime(curplayTime: Int) {
        this.curPlayTime = curplayTime
    }

    fun setMHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    fun setPlayTime(playTime: Long) {
        this.playTime = playTime
    }

    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }

    fun setTouch(touching: Boolean) {
        this.touching = touching
    }

    /**
     * Swings the view up to 20° around its centre. CycleInterpolator(counts) fits that many swings
     * into each 2000 ms pass, and repeatCount 1 plays two passes, so counts 4 gives 8 swings over
     * 4 s.
     */
    fun shakeAnimation(counts: Int): Animation {
        val translateAnimation: Animation = RotateAnimation(0f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.repeatCount = 1
        translateAnimation.duration = 2000
        translateAnimation.fillBefore = true
        return translateAnimation
    }

    /**
     * Passes the current playback second with the room and live ids so a comment carries its
     * timing; a guest is sent to LoginActivity.
     */
    fun showCommentInput() {
        if (UserManager.getInstance().isLogin) {
            LiveCommentView().apply {
                show(
                    this@LookLiveActivity.supportFragmentManager,
                    this@LookLiveActivity.roomId,
                    this@LookLiveActivity.liveId,
                    this@LookLiveActivity.curPlayTime / 1000,
                )
                onSendListener = { message ->
                    this@LookLiveActivity.sendLiveComment(message)
                }
            }
        } else {
            startActivity(Intent(this@LookLiveActivity, LoginActivity::class.java))
        }
    }

    /**
     * Releases the local player and stops the status timer before starting the service, so the two
     * never play together. It then opens any stored URL and closes this screen, socket included.
     */
    fun startFloatService(context: Context, intent: Intent) {
        player?.release()
        statusTimer?.cancel()
        floatingActive = true
        context.startService(intent)
        openWebUrl()
        closeActivity()
    }

    /**
     * Null until playLive runs from initView.
     */
    internal var player: PlaybackController? = null

    /**
     * Builds the controller on the video view with centre crop and attaches render and seek-bar
     * listeners.
     */
    fun playLive() {
        player = PlaybackController.create(binding.videoView, ExoRenderView.ScaleType.CENTER_CROP, false)

        binding.videoView.setRenderListener(object : ExoRenderView.DefaultRenderListener() {
            // During a live room, an error schedules another play of the stored URL after 10 s,
            // through the handler; there is no count limit. In any other status it shows the error
            // code and leaves without the summary page.
            override fun onError(error: PlaybackException) {
                super.onError(error)
                if (liveStatus != null && liveStatus == 1) { // 直播中，延迟10s重试
                    getMHandler()?.let { handler ->
                        handler.postDelayed({ player?.playLive(playStreamUrl) }, 10000)
                    }
                } else {
                    Toast.makeText(mContext, "${error.errorCode}", Toast.LENGTH_SHORT).show()
                    leaveLive(true)
                }
            }

            // Playback reaching its end, which is the case for a finished replay, leads to the
            // summary page.
            override fun onCompletion() {
                super.onCompletion()
                leaveLive(false) // 播放完毕
            }

            override fun onBufferChanged(isBuffer: Boolean) {
                super.onBufferChanged(isBuffer)
                if (isBuffer) {
                    binding.loading.visibility = View.VISIBLE
                } else {
                    binding.loading.visibility = View.GONE
                }
            }

            // Landscape video is fitted whole; portrait video is cropped to fill the screen.
            override fun onVideoSizeChanged(width: Int, height: Int) {
                super.onVideoSizeChanged(width, height)
                if (width > height) {
                    // 设置fit
                    binding.videoView.setScaleType(ExoRenderView.ScaleType.FIT)
                } else {
                    // 设置centerCrop
                    binding.videoView.setScaleType(ExoRenderView.ScaleType.CENTER_CROP)
                }
            }

            // Only a replay that starts playing shows the seek bar, sized to the stream length in
            // milliseconds.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying && liveStatus == 3) {
                    binding.seekBar.visibility = View.VISIBLE
                    binding.seekBar.max = binding.videoView.getDuration().toInt()
                    durationText = TimeFormatter.millisecondsConvertToMS(binding.videoView.getDuration())
                }
            }

            override fun onSeekChanged(position: Long, duration: Long, buffered: Long) {
                super.onSeekChanged(position, duration, buffered)

                // Player updates only move the bar forward; a drag sets progress directly through
                // the bar.
                if (position > binding.seekBar.progress) {
                    binding.seekBar.progress = position.toInt()
                }
                setCurplayTime(position.toInt())

                // In replay, when a bucket exists for the current second (position 12345 ms → key
                // 12), its bullets are added to the chat on the handler, the list scrolls to the
                // bottom and the bucket is removed, so each second shows once.
                if (liveStatus != null && liveStatus == 3 && bulletsByTime.containsKey(this@LookLiveActivity.getCurplayTime() / 1000L)) {
                    getMHandler()?.let { handler ->
                        handler.post {
                            val bullets = bulletsByTime[this@LookLiveActivity.getCurplayTime() / 1000L]!!
                            LiveRoomDialogs.updateBarrageOnUiThread(this@LookLiveActivity, bullets, barrageAdapter, binding.rvChat, getMHandler(), true)
                            binding.rvChat.smoothScrollToPosition((barrageAdapter?.barrageList?.size ?: 0) - 1)
                            bulletsByTime.remove(this@LookLiveActivity.getCurplayTime() / 1000L)
                        }
                    }
                    if (this@LookLiveActivity.getCurplayTime() / 1000L == lastBulletSecond) { // 播放超过已经加载弹幕的末尾时 再次获取一次
                        this@LookLiveActivity.getBulletData()
                    }
                }
            }
        })

        // The label shows position and total. Only a user drag seeks, stores the new offset, drops
        // buckets for the old range and fetches bullets from the new point.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val duration = TimeFormatter.millisecondsConvertToMS(progress.toLong())
                binding.durationTv.text = "$duration" + "" + durationText
                if (isTouch()) {
                    player?.seekTo(progress.toLong())
                    setPlayTime(progress.toLong())
                    bulletsByTime.clear()
                    getBulletData()
                }
            }

            // While dragging, the time label replaces the bullet layer, and releasing restores it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                setTouch(true)
                binding.durationTv.visibility = View.VISIBLE
                binding.layoutBarrage.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                setTouch(false)
                binding.durationTv.visibility = View.GONE
                binding.layoutBarrage.visibility = View.VISIBLE
            }
        })
    }

    /**
     * An event containing "start_floatingView" carries a URL after that prefix. In live or replay
     * it moves to the floating window, which opens the URL afterwards; before the start it only
     * opens the URL.
     */
    @RequiresApi(api = 23)
    fun onEvent(event: String) {
        if (!TextUtils.isEmpty(event) && event.contains("start_floatingView")) {
            // 直播间状态 未开始和直播结束走url
            floatingViewUrl = event.replace("start_floatingView:", "")
            if (binding.llBefore.visibility == View.GONE) {
                startFloatView(mContext)
            } else {
                openWebUrl()
            }
        }
    }

    /**
     * Events for other rooms are ignored, and the rest run on the UI thread. The status is stored
     * first, so a countdown reaching zero sees a start that has already arrived. Status 1 with the
     * pre-start panel showing switches to live. Status 2 leaves for the summary unless it is
     * already on top, and skips the counter updates.
     */
    fun onEvent(liveOtherEntity: LiveOtherEntity?) {
        if (liveOtherEntity == null || liveOtherEntity.room_id != liveBean?.data?.room_id) return
        runOnUiThread {
            liveStatus = liveOtherEntity.status
            LogUtils.log("===", "" + liveOtherEntity.status)
            if (liveStatus == 1) {
                if (binding.llBefore.visibility == View.VISIBLE) {
                    Toast.makeText(mContext, "直播已经开始", Toast.LENGTH_SHORT).show()
                    binding.llBefore.visibility = View.GONE
                    binding.topRoot.rvLeaderboardTopStartliveProcessing.visibility = View.VISIBLE
                    refreshLiveView(1)
                }
            } else if (liveStatus == 2) {
                if (ActivityStackUtils.getTopActivity() !is LiveLookFinishActivity) {
                    leaveLive(false)
                }
                return@runOnUiThread
            }
            if (!TextUtils.isEmpty(liveOtherEntity.view_num)) {
                binding.topRoot.tvNumLookerTopLooklive.text = (liveOtherEntity.view_num ?: "0") + ""
            }
            if (!TextUtils.isEmpty(liveOtherEntity.hot)) {
                binding.topRoot.tvLeaderboardTopStartliveProcessing.text = liveOtherEntity.hot
            }
            if (!TextUtils.isEmpty(liveOtherEntity.introduce)) {
                binding.tvBulletin.text = "" + liveOtherEntity.introduce
                if (liveStatus == 1) {
                    binding.tvBulletin.visibility = View.VISIBLE
                }
            }
            if (!TextUtils.isEmpty(liveOtherEntity.like_num)) {
                binding.tvZanNum.text = liveOtherEntity.like_num
                // The like badge hides when the pushed count is "0".
                binding.tvZanNum.visibility = if ("0" != liveOtherEntity.like_num) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Bullets from other rooms or from the viewer are dropped, since sendLiveComment already shows
     * the viewer's own. An id already in the adapter's list is skipped, so repeated pushes add one
     * line.
     */
    fun onEvent(bulletEntity: LiveBulletEntity?) {
        // websocket得到的都是当前的弹幕消息，无需按时间区分
        if (bulletEntity == null || bulletEntity.room_id != liveBean?.data?.room_id || (bulletEntity.user != null && UserManager.getInstance().uid == bulletEntity.user?.uid)) return
        if (!LiveSocketManager.containsMsgId(bulletEntity.id, barrageAdapter?.barrageList)) {
            val barrageEntityList = LiveRoomDialogs.createBarrageEntityList(
                bulletEntity.id,
                bulletEntity.room_id,
                bulletEntity.user?.username,
                bulletEntity.user?.tags?.groups?.get(0)?.text,
                bulletEntity.content,
                null,
                null,
                bulletEntity.user?.uid,
            )
            LiveRoomDialogs.updateBarrageOnUiThread(this, barrageEntityList, barrageAdapter, binding.rvChat, mHandler)
        }
    }

    /**
     * Fetches bullets from playTime while more are expected. Every outcome ends in playLive with
     * the stored URL, so this also starts or restarts the stream. A null list plays at once, and
     * an empty one stops further fetches.
     */
    fun getBulletData() {
        if (!hasBullets) return  // 没有更多弹幕时不再拉取
        val subscription = ApiClient.getInstance().create(LiveApi::class.java)
            .getBullets(roomViewBulletUrl, liveBean?.data?.id ?: -1, playTime)
        subscription.enqueue(object : ApiCallback<BaseEntity<LiveBulletBean>>() {
            override fun onSuc(data: BaseEntity<LiveBulletBean>?) {
                val bullets = data?.data?.list
                if (bullets == null) {
                    player?.playLive(playStreamUrl)
                    return
                }

                hasBullets = data?.data?.list?.size?.let { it > 0 } ?: false

                // Entities are built on a background dispatcher. The buckets are filled only back
                // on the main thread, because onSeekChanged and the seek listener also read and
                // clear them there.
                var barrages: MutableList<LiveBarrageEntity> = ArrayList()
                GlobalScope.launch(Dispatchers.Default) {
                    for (bullet in bullets) {
                        barrages.addAll(
                            LiveRoomDialogs.createBarrageEntityList(
                                bullet.id,
                                bullet.room_id,
                                bullet.user?.username,
                                bullet.user?.tags?.groups?.get(0)?.text,
                                bullet.content,
                                null,
                                null,
                                bullet.user?.uid,
                            ),
                        )
                    }
                    // Pairs each bullet with the entity at the same index and files it under its
                    // second; play_time 65400 ms goes to key 65, and a missing time goes to key 0.
                    withContext(Dispatchers.Main) {
                        // 按秒归档，回看播放到该秒时显示（play_time为毫秒）
                        bullets.forEachIndexed { i, bullet -> bulletsByTime.getOrPut((bullet.play_time ?: 0L) / 1000L) { ArrayList() }.add(barrages[i]) }
                        player?.playLive(playStreamUrl)
                    }
                }
            }

            override fun onOtherRet(data: BaseEntity<LiveBulletBean>?, ret: Int) {
                player?.playLive(playStreamUrl)
            }

            override fun onFail(call: Call<BaseEntity<LiveBulletBean>>?, error: Throwable?, code: Int) {
                player?.playLive(playStreamUrl)
            }

            override fun onAfter() {
            }
        })
    }

    /**
     * Request code used when opening the overlay settings and matched in onActivityResult.
     */
    companion object {
        const val REQUEST_OVERLAY_PERMISSION = 100
    }
}
