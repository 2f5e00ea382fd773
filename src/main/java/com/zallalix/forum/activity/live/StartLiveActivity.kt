/*
 * Runs the host side of a live broadcast in two stages. The first stage is a pre-live form, kept
 * as a portrait copy and a landscape copy, where the host sets the title, bulletin, cover,
 * location and goods, then either starts at once or reserves a time. The second is an in-live
 * panel with stats, barrage, gifts, music and camera controls. createLive authorizes and posts the
 * form, and handleLiveResponse either starts a reservation countdown or runs prepareStartLive,
 * then countDown, then LiveStreamEngine.startStreaming. One Handler turns timer ticks, location
 * results and music progress into view updates, while a room WebSocket and the onEvent methods
 * feed stats, chat and gifts. finish and onDestroy release the streams, timers, socket and stored
 * goods.
 */
package com.zallalix.forum.activity.live

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import user.UserManager
import api.LiveApi
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.LeaderboardAdapter
import com.zallalix.forum.activity.adapter.LiveBarrageAdapter
import com.zallalix.forum.databinding.ActivityStartliveBinding
import com.zallalix.forum.entity.live.LiveBean
import com.zallalix.forum.entity.live.LiveBulletEntity
import com.zallalix.forum.entity.live.LiveEntity
import com.zallalix.forum.entity.live.LiveGiftEntity
import com.zallalix.forum.entity.live.LiveOtherEntity
import com.zallalix.forum.newforum.activity.ChooseMusicActivity
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.util.PermissionUtil
import com.zallalix.forum.activity.Forum.UserUtils
import com.zallalix.forum.wedgit.CameraGLSurfaceView
import com.zallalix.forum.wedgit.dialog.live.BottomAddGoodsDialog
import com.zallalix.forum.wedgit.dialog.live.BottomMenuDialog
import com.zallalix.forum.wedgit.dialog.live.BottomMusicDialog
import com.zallalix.forum.wedgit.dialog.live.BottomPopularityDialog
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.entity.forum.newforum.MusicModel
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.cyrofen.base.map.LocationListener
import com.cyrofen.base.util.UmengConfig
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.ClickUtil
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.dbhelper.model.SongEntity
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.ResUtils
import network.ApiClient
import imageloader.ImageLoader
import imageloader.ImageOptions
import app.live.AudioPlayer as BackgroundMusicPlayer
import app.live.LiveRoomDialogs
import app.live.LiveSocketManager
import livecore.LiveStreamEngine
import app.live.liveCheckUrl
import app.live.liveCreateUrl
import app.live.liveUpdateUrl
import app.live.liveViewUrl
import app.live.productCreateUrl
import app.live.TickCallback
import app.live.TimerScheduler
import location.LocationManager2
import callback.ApiCallback
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.apache.commons.lang3.time.DurationFormatUtils
import org.json.JSONArray
import org.json.JSONException
import preference.PreferenceHelper
import retrofit2.Call
import app.dialog.ForumShareDialog
import app.util.date.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.Timer

/**
 * Implements CameraGestureCallback so taps on the camera surface become focus requests. The fields
 * below are shared between click handling, network callbacks, the handler and the stream
 * listeners.
 */
class StartLiveActivity : BaseActivity(), CameraGLSurfaceView.CameraGestureCallback {

    /**
     * Server id of the room. It stays -1 until initLiveData reads it from the live data, and
     * uploadGoods sends it with the chosen goods.
     */
    private var mLiveId = -1
    private var mProgressDialog: ProgressDialog? = null
    private var mLiveBean: LiveBean? = null
    private var mCustomLiveAdapter: LiveBarrageAdapter? = null
    private var mLeaderboardAdapter: LeaderboardAdapter? = null
    private var mlayoutManager: LinearLayoutManager? = null
    private var timePickerView: TimePickerView? = null
    /**
     * Decides in createLive whether a reserve time is sent, and in handleLiveResponse whether
     * streaming starts. When a reservation countdown ends, it is forced back to 0.
     */
    private var liveMode = 0 // 0为快速开播，1为预约直播

    private var pushStream: String? = null // 直播推流地址
    private var expireTime: String? = null // 直播间推流地址失效时间
    /**
     * Lowered by 1000 on each 101 tick; at or below zero the reservation is launched as a quick
     * live.
     */
    private var tiemNum: Long? = null // 预约直播剩余时间（毫秒）
    /**
     * mTimer drives the 100 tick that counts live time, and mCountTimer drives the 101 reservation
     * countdown. finish cancels both.
     */
    private var mTimer: Timer? = null
    private var mCountTimer: Timer? = null

    /**
     * Handler codes for location results; the handler also uses 100, 101 and 102 directly as
     * numbers.
     */
    private val msgLocationOk = 2
    private val msgLocationFail = 1
    private var addressStr: String = ""
    private var isScreenReady = false // 录屏直播是否可以开始流
    /**
     * mFengmianUrl is what the cover image views load, either a local crop path or the server
     * cover. fengmianPath is the value sent to the server. createLive and updateLiveInfo copy
     * mFengmianUrl into fengmianPath when the latter is empty.
     */
    private var mFengmianUrl: String? = null
    private var fengmianPath: String? = null
    private var cityStr: String? = null
    private var mMusicPath: String? = null
    private var musicModel: MusicModel? = null
    private var hasMusic = false
    private var lon = 0.0
    private var lat = 0.0
    /**
     * Shown live time in seconds; countDown starts it at startOffset, and the 100 tick adds one
     * per second.
     */
    private var sencondCount = 0
    private var preTiem: String? = null
    private var startOffset = 0 // 开播时间到开始推流经过的秒数
    /**
     * Start value for the on-screen countdown; countDown lowers it by one per animation.
     */
    private var tempCount = 3L // 开播前倒计时秒数
    private var shareType = 3
    private var durationStr: String? = null
    /**
     * LinkedHashMap keeps insertion order. The same map instance goes to LeaderboardAdapter and is
     * updated by LiveRoomDialogs.updateLeaderboardOnUiThread when gifts arrive.
     */
    private var leaderboardMap: MutableMap<Int, Int> = LinkedHashMap()

    private var needResume = false // 推流中断后，再次就绪时需要重新推流
    private var maxZoom = 0
    /**
     * Set when the camera pipeline reports state 1 and cleared in onStop. countDown only starts
     * streaming, and onSingleTapUp only focuses, while it is true.
     */
    private var isPrepare = false
    /**
     * Once true, the reservation timer stops posting 101, even if a tick fires before its cancel
     * takes hold.
     */
    private var isReserveCountdownOver = false
    /**
     * Whether a location is held. It makes the address icon act as a toggle: a tap clears the
     * location instead of asking again.
     */
    private var isLocated = false
    private var isStartSelectedHidden = false
    private var isFirstShowMusicDialog = true
    private var isFinished = false
    private var isLiveStopped = false
    private var isLiveFinished = false

    /**
     * The first access inflates the layout and installs it as the content view. The hierarchy
     * therefore exists from whichever call touches binding first; init reaches it through
     * initView.
     */
    val binding: ActivityStartliveBinding by lazy {
        ActivityStartliveBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. Timer ticks,
     * location callbacks and music progress all post here, so their view changes run in one place.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Shows the city in both orientation layouts. getLocation has already stored the
                // coordinates and address before posting.
                msgLocationOk -> {
                    isLocated = true
                    cityStr = msg.data.getString(LOCATION_CITY)
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.tvAddressStartliveBeforeLand.text = cityStr
                    binding.layoutBeforePort.tvAddressStartliveBeforePort.text = cityStr
                }
                // Both a failed lookup and a deliberate cancel from onViewClick wipe every
                // location value. createLive then sends an empty city and address with zero
                // coordinates.
                msgLocationFail -> {
                    isLocated = false
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.setImageResource(R.mipmap.location_startlive_off)
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.setImageResource(R.mipmap.location_startlive_off)
                    cityStr = ""
                    addressStr = ""
                    lon = 0.0
                    lat = 0.0
                    binding.layoutBeforeLand.tvAddressStartliveBeforeLand.text = ""
                    binding.layoutBeforePort.tvAddressStartliveBeforePort.text = ""
                }
                // Elapsed-time tick. sencondCount starts at startOffset, so the clock shows time
                // since the server start time rather than since streaming began.
                100 -> {
                    //直播时间
                    sencondCount++
                    durationStr = TimerScheduler.formatElapsed(sencondCount * 1000)
                    binding.layoutProcessing.layoutTop.tvDurationTopStartliveProcessing.text = durationStr
                    // elapsed is the ticks since streaming started plus 10. Example: with
                    // startOffset 5 and expireTime "3600", sencondCount reaches 3595, elapsed =
                    // 3595 - 5 + 10 = 3600, and refreshLiveInfo runs about ten seconds before the
                    // expiry count is reached.
                    val elapsed = (sencondCount - startOffset).toLong() + 10
                    // 推流地址即将失效时刷新
                    if (elapsed >= (expireTime ?: "0").toLong()) {
                        refreshLiveInfo()
                    }
                }
                // Reservation countdown tick. Example: tiemNum 2500 becomes 1500, then 500, and
                // both are shown. It then becomes -500, which clears and hides the labels,
                // switches to quick mode and calls createLive.
                101 -> {
                    //预约直播倒计时
                    tiemNum = (tiemNum ?: 0L) - 1000
                    val s = if ((tiemNum ?: 0L) > 0L) {
                        DurationFormatUtils.formatDuration(tiemNum ?: 0L, "")
                    } else {
                        ""
                    }
                    binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text = s
                    binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text = s
                    if ((tiemNum ?: 0L) <= 0L) {
                        mCountTimer?.cancel()
                        isReserveCountdownOver = true
                        binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text = ""
                        binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text = ""
                        binding.layoutBeforePort.llReserveTimeStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.llReserveTimeStartliveBeforeLand.visibility = View.GONE
                        liveMode = 0
                        createLive()
                    }
                }
                // Refreshes the music dialog from the local player. Positions are multiplied by
                // 1000 to match the dialog scale that the engine's onProgress writes directly. The
                // message re-posts itself only while no headset is plugged.
                102 -> {
                    //刷新背景音乐播放进度
                    val dialog = mBottomMusicDialog
                    if (dialog != null) {
                        dialog.setProgressAndMax(
                            BackgroundMusicPlayer.getCurrentPosition() * 1000,
                            BackgroundMusicPlayer.getDuration() * 1000
                        )
                        if (!isHeadsetPlugged) {
                            sendEmptyMessage(102)
                        }
                    }
                }
            }
        }
    }
    /**
     * Room socket listener. Text frames go to LiveSocketManager.dispatchMessage. A successful open
     * restores the reconnect budget to 5, and a failure calls closeWebSocket(true), which
     * reconnects while budget remains.
     */
    private val mWebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (getRetryCount() != 5) {
                setRetryCount(5)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            LiveSocketManager.dispatchMessage(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            LogUtils.d("=====", "$code\n$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            closeWebSocket(true)
        }
    }

    /**
     * Reconnect attempts left. onOpen and onResume reset it to 5, and closeWebSocket lowers it by
     * one per reconnect.
     */
    private var mRetryCount = 5

    /**
     * Room socket. initLiveData opens it once, closeWebSocket replaces it on reconnect, and only
     * closeWebSocket(false) sets it to null.
     */
    private var mWebSocket: WebSocket? = null

    /**
     * Sends the goods chosen before the room existed. The "goods" preference must hold a JSON
     * array of integers, e.g. "[3,7]" becomes ids {3, 7}; a malformed value throws JSONException
     * to the caller, and a missing value sends nothing. On success both goods preferences are
     * cleared, and a goods dialog already built is pointed at the new live id and reloaded. On
     * failure the preference stays.
     */
    @Throws(JSONException::class)
    fun uploadGoods() {
        // 直播间商品处理
        val goods = PreferenceHelper.getInstance().getString("goods", null)
        if (goods != null) {
            val jsonArray = JSONArray(goods)
            val ids = IntArray(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                ids[i] = jsonArray.getInt(i)
            }
            ApiClient.getInstance().create(LiveApi::class.java)
                .addLiveGoods(productCreateUrl, mLiveId, ids)
                .enqueue(object : ApiCallback<BaseEntity<String>>() {
                    override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
                    override fun onSuc(response: BaseEntity<String>?) {
                        PreferenceHelper.getInstance().putString("goods", null)
                        PreferenceHelper.getInstance().putString("goodsList", null)
                        val dialog = goodsDialog
                        if (dialog != null) {
                            dialog.setLiveIdValue(getLiveId())
                            dialog.loadGoods()
                        }
                    }

                    override fun onFail(
                        call: Call<BaseEntity<String>>?,
                        t: Throwable?,
                        httpCode: Int
                    ) {

                    }

                    override fun onAfter() {

                    }
                })
        }
    }

    /**
     * Kotlin binds && tighter than ||, so the request runs when the live panel is visible and the
     * live is not yet stopped, or whenever isReOpen is true. Any successful reply marks the live
     * stopped and finishes the activity. Failures and other return codes leave it running.
     */
    fun checkLive(isReOpen: Boolean) {
        if (binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE && !isLiveStopped || isReOpen) {
            ApiClient.getInstance().create(LiveApi::class.java)
                .getLiveDetail(liveCheckUrl)
                .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
                    override fun onSuc(response: BaseEntity<LiveEntity>?) {
                        isLiveStopped = true
                        finish()
                    }

                    override fun onFail(
                        call: Call<BaseEntity<LiveEntity>>?,
                        t: Throwable?,
                        httpCode: Int
                    ) {

                    }

                    override fun onAfter() {

                    }

                    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

                    }

                })
        }
    }

    /**
     * Called from onConfigurationChanged. While live, both pre-live forms stay hidden; otherwise
     * only the form matching the orientation is shown. Title and bulletin are copied from the
     * other orientation's editors so edits survive rotation, and setText also fires the shared
     * watchers, which keeps hints and counters in step.
     */
    fun updateOrientation(isVertical: Boolean) {
        val liveDataLayoutParams =
            binding.layoutProcessing.rvBarrageBottomStartliveProcessing.layoutParams
        binding.layoutProcessing.llContentStartliveProcessing.findViewById<View>(R.id.view_margintop_startlive_processing).visibility =
            if (isVertical) View.VISIBLE else View.GONE
        if (binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutBeforePort.llContentStartliveBeforePort.visibility = View.GONE
            binding.layoutBeforeLand.llContentStartliveBeforeLand.visibility = View.GONE
        } else {
            binding.layoutBeforePort.llContentStartliveBeforePort.visibility = if (isVertical) View.VISIBLE else View.GONE
            binding.layoutBeforeLand.llContentStartliveBeforeLand.visibility = if (isVertical) View.GONE else View.VISIBLE
        }
        // The music bar only appears once a track has started playing.
        if (musicActive) {
            binding.rlMusicTopPort.visibility = if (isVertical) View.VISIBLE else View.GONE
            binding.rlMusicTopLand.visibility = if (isVertical) View.GONE else View.VISIBLE
        }
        // The cover editor's spacers are only kept in portrait.
        if (binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.psapce_title_startlive_processing).visibility =
                if (isVertical) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.psapce_bulletin_startlive_processing).visibility =
                if (isVertical) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.psapce_reserve_startlive_processing).visibility =
                if (isVertical) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing).visibility =
                if (isVertical) View.VISIBLE else View.GONE
        }
        if (isVertical) {
            binding.layoutBeforePort.etTitleStartliveBeforePort.setText(binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString())
            binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString())
        } else {
            binding.layoutBeforeLand.etTitleStartliveBeforeLand.setText(binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString())
            binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString())
        }
        // The barrage list is 180dp tall in portrait and 120dp in landscape.
        liveDataLayoutParams.height =
            if (isVertical) DensityUtils.dp2px(mContext, 180f) else DensityUtils.dp2px(mContext, 120f)
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.layoutParams = liveDataLayoutParams
    }

    /**
     * One watcher is attached to all three title editors. A change in any one of them sets the
     * hint visibility of all three from that editor's length.
     */
    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val h = s?.length ?: 0
            binding.layoutBeforePort.tvTitleHintStartliveBeforePort.visibility = if (h > 0) View.GONE else View.VISIBLE
            binding.layoutBeforeLand.tvTitleHintStartliveBeforeLand.visibility = if (h > 0) View.GONE else View.VISIBLE
            binding.layoutCoverProcessing.tvTitleHintStartliveProcessing.visibility = if (h > 0) View.GONE else View.VISIBLE
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Shared by the three bulletin editors, so every "n/60" counter shows the length of whichever
     * editor changed last. It only displays the count and does not shorten the text.
     */
    private val bulletinTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            binding.layoutBeforeLand.tvBulletinNumStartliveBeforeLand.text = "$length/60"
            binding.layoutBeforePort.tvBulletinNumStartliveBeforePort.text = "$length/60"
            binding.layoutCoverProcessing.tvBulletinNumStartliveProcessing.text = "$length/60"
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * A granted permission goes straight to getLocation. A refusal posts the failure message,
     * which resets the location fields, and opens the location dialog.
     */
    private fun checkLocationPermission() {
        PermissionUtil.checkLocationPermission(this, "", object : PermissionUtil.PermissionCallback {
            override fun hasPermission() {
                getLocation()
            }

            override fun noPermission() {
                handler.sendEmptyMessage(msgLocationFail)
                showLocationDialog()
            }
        })

    }

    /**
     * Getters and setters for the watchers, the live id and the retry count expose this state to
     * other classes.
     */
    fun getTitleTextWatcher(): TextWatcher {
        return titleTextWatcher
    }

    fun getBulletinTextWatcher(): TextWatcher {
        return bulletinTextWatcher
    }

    fun getLiveId(): Int {
        return mLiveId
    }

    fun setLiveId(liveId: Int) {
        mLiveId = liveId
    }

    private var closeDialog: Custom2btnDialog? = null
    private var mLocationDialog: Custom2btnDialog? = null

    /**
     * The dialog is built once through createDialog and reused; its buttons only dismiss it.
     */
    fun showLocationDialog() {
        if (mLocationDialog == null) {
            mLocationDialog = createDialog("location")
        }
        mLocationDialog?.showInfo(
            "请检查是否开启GPS或Wifi及地理位置权限",
            "",
            ""
        )
    }

    /**
     * Opens a date-time wheel for a reservation. Nothing is stored until the host confirms, and
     * confirming immediately creates the reserved live.
     */
    fun showReserveTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //时间选择器 ，自定义布局
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
        // Calendar months are zero-based, so 11 is December. The range runs from today to 31
        // December of the current year, and both ends keep the current time of day.
        endDate.set(selectedDate.get(Calendar.YEAR), 11, 31)
        // The choice is kept as epoch milliseconds in string form. The caller has already set
        // liveMode to 1, so createLive sends this value as the reserve time.
        val builder = TimePickerBuilder(mContext, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (date != null) {
                    preTiem = "" + date.time
                    createLive()
                }
            }
        })
        builder.setDate(selectedDate)
        // The wheels show month, day, hour and minute; year and seconds are hidden. The custom
        // layout supplies its own finish button, and the range set here stops the host from
        // picking a past day or a day after this year.
        val pickerView = builder.setRangDate(startDate, endDate).setLayoutRes(
            R.layout.layout_datetime,
            object : CustomListener {
                override fun customLayout(v: View?) {
                    val tvSubmit = v?.findViewById<TextView>(R.id.tv_finish)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Orientation 1 is portrait: the wheel area is 300dp tall there and 160dp in
                    // landscape.
                    if (resources?.configuration?.orientation == 1) {
                        layoutParams.height = DensityUtils.dp2px(mContext, 300f)
                    } else {
                        layoutParams.height = DensityUtils.dp2px(mContext, 160f)
                    }
                    v?.findViewById<LinearLayout>(R.id.timepicker)?.layoutParams = layoutParams
                    // returnData fires the OnTimeSelectListener above with the current wheel value
                    // before the picker closes. timePickerView is read at click time, after the
                    // assignment below.
                    tvSubmit?.setOnClickListener {
                        timePickerView?.returnData()
                        timePickerView?.dismiss()
                    }
                }
            }
        )
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(20)
            .setType(booleanArrayOf(false, true, true, true, true, false))
            .setLabel("", "", "", "", "", "")
            .isCyclic(false)
            .setTextColorCenter(Color.parseColor(""))
            .build()
        timePickerView = pickerView
        pickerView?.show()
    }

    /**
     * Creates the room only after LiveStreamEngine reports the account as authorized (status 1).
     * The reply goes to handleLiveResponse with isUpdateUrl false, which starts either the
     * countdown or the stream.
     */
    fun createLive() {
        LiveStreamEngine.authorization(object : AuthenticationResultCallback {
            override fun authenticationResult(status: Int) {
                if (status == 1) { //已认证
                    val placeStr: String
                    val title: String
                    // The editors of the current orientation supply the data. An empty title stops
                    // the method before any request; an empty bulletin is sent as an empty place
                    // string.
                    if (resources?.configuration?.orientation == 1) {
                        if (!LiveRoomDialogs.hasText(binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString())) {
                            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
                            return
                        }
                        title = binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString()
                        placeStr = if (LiveRoomDialogs.hasText(binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString())) {
                            binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString()
                        } else {
                            ""
                        }
                    } else {
                        if (!LiveRoomDialogs.hasText(binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString())) {
                            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
                            return
                        }
                        title = binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString()
                        placeStr = if (!LiveRoomDialogs.hasText(binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString())) {
                            ""
                        } else {
                            binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString()
                        }
                    }
                    // With no freshly uploaded cover, the existing cover URL is sent instead. That
                    // URL comes from server data or from the last crop.
                    if (!LiveRoomDialogs.hasText(fengmianPath) && LiveRoomDialogs.hasText(mFengmianUrl)) {
                        fengmianPath = mFengmianUrl
                    }
                    val reserveTime: String
                    // In reserve mode, preTiem must hold epoch milliseconds. It is sent as a
                    // "yyyy-MM-dd HH:mm:ss" string; quick mode sends an empty reserve time.
                    if (liveMode == 1) { //预约直播
                        if (!LiveRoomDialogs.hasText(preTiem)) {
                            Toast.makeText(mContext, "请选择预约时间", Toast.LENGTH_SHORT).show()
                            return
                        }
                        reserveTime = DateUtils.formatTimestamp(
                            preTiem?.toLong(),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    } else {
                        reserveTime = ""
                    }
                    // The start controls in both layouts are disabled before the request, so
                    // repeated taps cannot send a second create call.
                    binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = false
                    binding.layoutBeforePort.ivStartSelectedStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.ivStartSelectedStartliveBeforeLand.isEnabled = false
                    showProgressDialog("")
                    // The device token from UmengConfig is sent as the last field, or an empty
                    // string when it is null.
                    val extraInfo = UmengConfig.deviceToken
                    ApiClient.getInstance().create(LiveApi::class.java)
                        .createLive(
                            liveCreateUrl,
                            title,
                            fengmianPath ?: "",
                            placeStr,
                            cityStr ?: "",
                            addressStr,
                            lon,
                            lat,
                            liveMode,
                            reserveTime,
                            extraInfo ?: ""
                        )
                        .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
                            // The spinner is dismissed in onAfter whatever the outcome.
                            override fun onAfter() {
                                mProgressDialog?.dismiss()
                            }

                            override fun onFail(
                                call: Call<BaseEntity<LiveEntity>>?,
                                t: Throwable?,
                                httpCode: Int
                            ) {
                            }

                            override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

                            @Throws(JSONException::class)
                            override fun onSuc(response: BaseEntity<LiveEntity>?) {
                                handleLiveResponse(response?.data, false)
                            }
                        })
                } else { //未认证
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Shared by createLive (isUpdateUrl false) and refreshLiveInfo (true). Status 0 stores the
     * push expiry and the live data, then branches on liveMode. Statuses 1 to 3 show the server's
     * message. A null response is ignored.
     */
    @Throws(JSONException::class)
    fun handleLiveResponse(response: LiveEntity?, isUpdateUrl: Boolean) {
        if (response == null) {
            return
        }
        val status = response.status
        if (status == 0) {
            expireTime = response.push_stream_expire
            mLiveBean = response.live
            if (isUpdateUrl) {
                // Example: now 1,000,100 s with start_time "1000000" gives startOffset 100. The
                // 100 tick then measures refresh timing against this new offset.
                val nowSeconds = System.currentTimeMillis() / 1000
                startOffset = (nowSeconds - (mLiveBean?.data?.start_time ?: "0").toLong()).toInt()
            }
            // A reservation only fills the pre-live form and starts its countdown; nothing is
            // streamed.
            if (liveMode == 1) { //预约直播
                initLiveData(0)
            } else {
                pushStream = response.push_stream
                // Only the first response starts the on-screen countdown; a refresh only swaps
                // URLs.
                if (!isUpdateUrl) {
                    prepareStartLive()
                }
                initLiveData(1)
                // Both the camera and screen pipelines get the URL, so switching between them
                // keeps the current address.
                LiveStreamEngine.setUrl(
                    pushStream ?: ""
                )
                LiveStreamEngine.updateScreenStreamingUrl(
                    pushStream ?: ""
                )
                // Goods are uploaded once per new room. On refresh, a running screen stream is
                // restarted so it picks up the new URL.
                if (!isUpdateUrl) {
                    uploadGoods()
                } else if (LiveStreamEngine.isScreenStreaming()) {
                    LiveStreamEngine.startScreenStreaming()
                }
            }
        } else if (status == 1) {
            // Status 1 shows a plain message dialog, and statuses 2 and 3 show a service dialog
            // with the permission data. Other values are ignored.
            LiveRoomDialogs.showMessageDialog(mContext, response.message ?: "")
        } else if (status == 2) {
            LiveRoomDialogs.showServiceDialog(
                mContext,
                response.message ?: "", 2, response.permission
            )
        } else if (status == 3) {
            LiveRoomDialogs.showServiceDialog(
                mContext,
                response.message ?: "", 3, response.permission
            )
        }
    }

    /**
     * Loads the track into both the local player and the engine's audio mixer, then plays it
     * through whichever path the headset state selects. type only changes the failure toast.
     */
    fun playMusic(type: Int, path: String) {
        BackgroundMusicPlayer.prepare(path)
        LiveStreamEngine.setAudioFile(path, true, object : AudioMixListener {
            override fun onProgress(pro: Long, max: Long) {
                // The engine reports positions 1000 times larger than the local player's units.
                // Dividing here keeps musicPosition in player units for later seeks.
                musicPosition = (pro / 1000).toInt()
                val dialog = mBottomMusicDialog
                if (dialog != null && dialog.isShowing) {
                    dialog.setProgressAndMax(pro.toInt(), max.toInt())
                }
            }

            override fun onStatusChanged() {
                updateMusicState(LiveStreamEngine.isAudioPlaying())
            }
        })
        val status: Boolean
        // With a headset, pauseOrPlayAudio switches the engine mix on at volume 50, and success is
        // read from the engine. Without one, the local player starts, and success is read from the
        // player.
        if (isHeadsetPlugged) { //插入耳机
            LiveStreamEngine.pauseOrPlayAudio()
            LiveStreamEngine.setVolume(50)
            status = LiveStreamEngine.isAudioPlaying()
        } else { //取出耳机
            BackgroundMusicPlayer.start()
            status = BackgroundMusicPlayer.isPlaying() //是否播放成功
        }
        // musicActive is set only when playback starts, so after a failed attempt the host can
        // still pick a track.
        if (status) { //播放成功
            musicActive = true
            val isVertical = resources?.configuration?.orientation == 1
            binding.rlMusicTopPort.visibility = if (isVertical) View.VISIBLE else View.GONE
            binding.rlMusicTopLand.visibility = if (isVertical) View.GONE else View.VISIBLE
        } else { //播放失败
            Toast.makeText(mContext, if (type == 0) "" else "", Toast.LENGTH_SHORT).show()
        }
        updateMusicState(status)
    }

    /**
     * True once a track has played. It controls the music bar, the one-track limit and headset
     * route switching.
     */
    private var musicActive = false

    /**
     * Called on every play or pause change. The icon is R.mipmap.play_music while playing and
     * pause_music while paused.
     */
    fun updateMusicState(isPlaying: Boolean) {
        Toast.makeText(
            mContext,
            if (isPlaying) "正在播放背景音乐" else "背景音乐已暂停",
            Toast.LENGTH_SHORT
        ).show()
        binding.ivPlayMusicTopPort.setImageResource(if (isPlaying) R.mipmap.play_music else R.mipmap.pause_music)
        binding.ivPlayMusicTopLand.setImageResource(if (isPlaying) R.mipmap.play_music else R.mipmap.pause_music)
    }

    /**
     * Runs the pre-stream countdown by restarting itself from each animation's end callback. Live
     * time only starts once the count reaches zero.
     */
    fun countDown() {
        binding.tvCountTimerBefore.text = tempCount.toString()
        LiveRoomDialogs.startScaleAnimation(
            binding.tvCountTimerBefore,
            1000L,
            object : LiveRoomDialogs.AnimationEndCallback {
                override fun onFinished() {
                    // Each animation end lowers the counter. From 3, it shows 3, 2 and 1 for
                    // 1000ms each, then opens the live panel.
                    tempCount--
                    if (tempCount > 0L) {
                        countDown()
                    } else {
                        binding.tvCountTimerBefore.visibility = View.GONE
                        binding.layoutProcessing.llContentStartliveProcessing.visibility = View.VISIBLE
                        // If the camera has not reported ready, neither streaming nor the elapsed
                        // timer is started here.
                        if (isPrepare) {
                            LogUtils.d("===push_stream", (pushStream != null).toString())
                            LiveStreamEngine.startStreaming()
                            val nowSeconds = System.currentTimeMillis() / 1000
                            // startOffset is the seconds since the server start time. sencondCount
                            // starts there, so the shown duration counts from the server start;
                            // the 100 tick's refresh check subtracts it again.
                            startOffset = (nowSeconds - (mLiveBean?.data?.start_time ?: "0").toLong()).toInt()
                            sencondCount = startOffset
                            // The tick only posts message 100; the handler does the view work.
                            mTimer = TimerScheduler.schedule(
                                1000L,
                                object : TickCallback {
                                    override fun onTick() {
                                        handler.sendEmptyMessage(100)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Called only for a fresh quick live. It hides both forms, then waits one second before
     * showing the countdown.
     */
    fun prepareStartLive() {
        binding.layoutBeforePort.llContentStartliveBeforePort.visibility = View.GONE
        binding.layoutBeforeLand.llContentStartliveBeforeLand.visibility = View.GONE
        handler.postDelayed({
            binding.tvCountTimerBefore.visibility = View.VISIBLE
            countDown()
        }, 1000L)
    }

    /**
     * Holds the last ACTION_HEADSET_PLUG state, which decides whether music goes through the
     * engine mix or the local player.
     */
    private var isHeadsetPlugged = false
    /**
     * Music position in the local player's units. Engine and dialog values are 1000 times this, as
     * the 102 tick and the seek bar handler show.
     */
    private var musicPosition = 0
    private var headsetPlugReceiver: HeadsetPlugReceiver? = null

    /**
     * Camera preview resumes unless the screen is being streamed, since screen mode keeps the
     * camera paused. The reconnect budget is refilled each time the activity returns.
     */
    override fun onResume() {
        super.onResume()
        if (!LiveStreamEngine.isScreenStreaming()) {
            LiveStreamEngine.resume()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mRetryCount != 5) {
            mRetryCount = 5
        }
    }

    /**
     * isPrepare is cleared because the engine is paused. The camera must report ready again before
     * taps focus or streaming starts.
     */
    override fun onStop() {
        super.onStop()
        isPrepare = false
        LiveStreamEngine.pause()
        // 检查是否在直播且不在前台
        if (binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE && !ActivityStackUtils.isAppForeground()) {
            LiveRoomDialogs.showLiveNotification(this)
        }
        // 移除屏幕常亮标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Passes whether the new orientation is portrait, so the matching form and bar copies are
     * shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * type 0 fills the pre-live form from an existing reservation and starts or skips its
     * countdown. type 1 fills the in-live panel. Both record the room id and open the room socket
     * if none exists.
     */
    private fun initLiveData(type: Int) {
        val live = mLiveBean?.data
        if (live != null) {
            // The id falls back to -1 when the server sends none.
            mLiveId = live.id ?: -1
            if (type == 0) {
                mFengmianUrl = live.cover
                // The cover only goes into the layout of the current orientation.
                if (LiveRoomDialogs.hasText(mFengmianUrl)) {
                    Uri.parse(mFengmianUrl)
                    if (resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                        ImageLoader.loadUrlWith(
                            binding.layoutBeforePort.ivCoverStartliveBeforePort,
                            mFengmianUrl ?: "",
                            ImageOptions.placeholder(R.color.color_666666).also {
                                it.errorId = R.color.color_666666
                                it.errorDrawable = null
                                it.centerCrop = true
                            }.build()
                        )
                        binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
                        binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                    } else { //横屏
                        ImageLoader.loadUrlWith(
                            binding.layoutBeforeLand.ivCoverStartliveBeforeLand,
                            mFengmianUrl ?: "",
                            ImageOptions.placeholder(R.color.color_666666).also {
                                it.errorId = R.color.color_666666
                                it.errorDrawable = null
                                it.centerCrop = true
                            }.build()
                        )
                        binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
                        binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                    }
                }
                if (LiveRoomDialogs.hasText(live.title)) {
                    binding.layoutBeforePort.etTitleStartliveBeforePort.setText(live.title)
                    binding.layoutBeforeLand.etTitleStartliveBeforeLand.setText(live.title)
                    binding.layoutBeforePort.tvTitleHintStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.tvTitleHintStartliveBeforeLand.visibility = View.GONE
                }
                if (LiveRoomDialogs.hasText(live.introduce)) {
                    binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(live.introduce)
                    binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(live.introduce)
                    binding.layoutBeforePort.tvBulletinNumStartliveBeforePort.text = "${(live.introduce?.length ?: 0)}/60"
                    binding.layoutBeforeLand.tvBulletinNumStartliveBeforeLand.text = "${(live.introduce?.length ?: 0)}/60"
                }
                // A goods count that is empty or "0" keeps the badge hidden.
                if (LiveRoomDialogs.hasText(live.product_num) && "0" != live.product_num) {
                    if (resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                        binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = "" + live.product_num
                        binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = View.VISIBLE
                    } else { //横屏
                        binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = "" + live.product_num
                        binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = View.VISIBLE
                    }
                }
                preTiem = live.start_time
                //预约直播，开始时间-当前时间
                val remain = (live.start_time?.toLong() ?: 0L) * 1000L - System.currentTimeMillis()
                if (remain < 0L) {//若当前时间大于开始直播时间，无需倒计时
                    binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text = ""
                    binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text = ""
                    binding.layoutBeforePort.llReserveTimeStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.llReserveTimeStartliveBeforeLand.visibility = View.GONE
                    liveMode = 0
                    createLive()
                    setEditable(true)
                } else {
                    binding.layoutBeforePort.llReserveTimeStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.llReserveTimeStartliveBeforeLand.visibility = View.VISIBLE
                    tiemNum = remain //倒计时时间戳
                    mCountTimer = TimerScheduler.schedule(
                        1000L,
                        object : TickCallback {
                            override fun onTick() {
                                // isReserveCountdownOver stops further ticks once the 101 handler
                                // has ended the countdown.
                                if (!isReserveCountdownOver) {
                                    handler.sendEmptyMessage(101)
                                }
                            }
                        }
                    )
                    // The title, bulletin and cover stay locked while the reservation counts down.
                    setEditable(false)
                }
            } else if (type == 1) {
                // The in-live header shows the host's avatar and name, then the stats, gift
                // leaderboard, goods badge, cover and bulletin.
                AvatarLoader.loadAvatar(
                    binding.layoutProcessing.layoutTop.ivMasterTopStartliveProcessing,
                    Uri.parse(mLiveBean?.data?.user?.avatar),
                    R.mipmap.icon_default_avatar_female
                )
                binding.layoutProcessing.layoutTop.tvNameTopStartliveProcessing.text = live.user?.username
                // Stats only change when the server sent a value, so absent fields keep the
                // previous text.
                showData(live.online_num, binding.layoutProcessing.tvOnlineTopStartliveProcessing, (live.online_num ?: "0").plus(""))
                showData(live.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, (live.like_num ?: "0").plus(""))
                showData(live.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, (live.view_num ?: "0").plus(""))
                showData(live.hot, binding.layoutProcessing.layoutTop.tvLeaderboardTopStartliveProcessing, live.hot ?: "")
                mLeaderboardAdapter?.setUsers(live.gift?.users)
                if (LiveRoomDialogs.hasText(live.product_num) && "0" != live.product_num) {
                    binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.visibility = View.VISIBLE
                    binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.text = live.product_num
                }
                mFengmianUrl = live.cover
                ImageLoader.loadUrlWith(
                    binding.layoutCoverProcessing.ivCoverStartliveProcessing,
                    mFengmianUrl ?: "",
                    ImageOptions.placeholder(R.color.color_666666).also {
                        it.errorId = R.color.color_666666
                        it.errorDrawable = null
                        it.centerCrop = true
                    }.build()
                )
                binding.layoutProcessing.tvBulletinStartliveProcessing.text =
                    if (LiveRoomDialogs.hasText(live.introduce)) "" + live.introduce else ""
                binding.layoutProcessing.tvBulletinStartliveProcessing.visibility =
                    if (LiveRoomDialogs.hasText(live.introduce)) View.VISIBLE else View.GONE
            }
        }
        //尚未连接时建立直播间长连接
        if (mWebSocket == null) {
            // The null check keeps at most one socket per activity; only closeWebSocket(false)
            // clears it.
            mWebSocket = LiveSocketManager.createWebSocket(mLiveBean?.data?.room_url ?: "", mWebSocketListener)
        }
    }

    /**
     *
     * @param data 要展示的数据
     * @param tv 要展示的控件
     * @param showData 展示数据加文字说明
     */
    fun showData(data: String?, tv: TextView, showData: String) {
        // Absent or empty data leaves the TextView's previous text in place, so a missing stat
        // never blanks a counter.
        if (LiveRoomDialogs.hasText(data)) {
            tv.text = showData
        }
    }

    /**
     * Asks LocationManager2 for a position and reports through the handler. An error or a null
     * result posts the failure message and opens the location dialog.
     */
    fun getLocation() {
        LocationManager2.getInstance().getLocation(
            this,
            object : LocationListener {
                override fun locationError(errorMessage: String?) {
                    handler.sendEmptyMessage(msgLocationFail)
                    showLocationDialog()
                }

                // The coordinates and address are stored directly. Only the city travels through
                // the handler, inside a Bundle under LOCATION_CITY.
                override fun locationSuccess(resultEntity: LocationResultEntity?) {
                    if (resultEntity != null) {
                        addressStr = resultEntity.address
                        lon = resultEntity.longitude.toDouble()
                        lat = resultEntity.latitude.toDouble()
                        val msg = Message()
                        val data = Bundle()
                        data.putString(LOCATION_CITY, resultEntity.city)
                        msg.data = data
                        msg.what = msgLocationOk
                        handler.sendMessage(msg)
                    } else {
                        handler.sendEmptyMessage(msgLocationFail)
                        showLocationDialog()
                    }
                }
            }, true
        )
    }

    /**
     * Built once and reused. Any exception from creating or showing it is swallowed, so a spinner
     * that cannot appear never interrupts the caller.
     */
    fun showProgressDialog(msg: String) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog(this)
                mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            val dialog = mProgressDialog
            if (dialog != null) {
                dialog.setMessage(msg)
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Enables or disables the title, bulletin and cover controls in both orientation layouts
     * together.
     */
    fun setEditable(isEnable: Boolean) {
        binding.layoutBeforePort.etTitleStartliveBeforePort.setEnabled(isEnable)
        binding.layoutBeforeLand.etTitleStartliveBeforeLand.setEnabled(isEnable)
        binding.layoutBeforePort.etBulletinStartliveBeforePort.setEnabled(isEnable)
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setEnabled(isEnable)
        binding.layoutBeforePort.ivAddCoverStartliveBeforePort.setEnabled(isEnable)
        binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.setEnabled(isEnable)
        binding.layoutBeforePort.ivCoverStartliveBeforePort.setEnabled(isEnable)
        binding.layoutBeforeLand.ivCoverStartliveBeforeLand.setEnabled(isEnable)
    }

    /**
     * Prepares the engine, event bus, views and headset receiver before the stream pipelines. The
     * pipelines need the views (glSurfaceView) and the push URL from the intent. The intent's
     * status then decides which starting state to show.
     */
    override fun init(savedInstanceState: Bundle?) {
        LiveStreamEngine.initEngine(mContext, UserUtils.getUserId())
        MyApplication.getBus().register(this)
        initView()
        registerHeadsetReceiver()
        pushStream = intent.getStringExtra("push_stream")
        // The screen pipeline is set up at 480×848 with the intent's push URL, or an empty string
        // when there is none. State 1 marks screen streaming as startable, and state 14 shows a
        // capture failure.
        LiveStreamEngine.initScreen(mContext, pushStream ?: "", 480, 848, object : StreamStateChangedListener {
            override fun streamingStateChange(type: Int) {
                if (type == 1) {
                    isScreenReady = true
                } else if (type == 14) {
                    Toast.makeText(
                        mContext,
                        "Request screen capturing fail",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }, { }, ResUtils.getString(R.string.debug))
        // Camera pipeline. State 1 marks the camera ready and reads its maximum zoom.
        LiveStreamEngine.initCamera(
            this,
            binding.glSurfaceView,
            pushStream ?: "",
            object : StreamStateChangedListener {
                override fun streamingStateChange(type: Int) {
                    if (type == 1) {
                        isPrepare = true
                        maxZoom = LiveStreamEngine.getMaxZoom()
                        // State 13 sets needResume. The next ready state restarts the stream only
                        // if the live panel is showing; it then reposts the notification and, when
                        // mixing through a headset, turns playback back on.
                        if (needResume && binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE) {
                            LogUtils.d("", "")
                            LiveStreamEngine.startStreaming()
                            LiveRoomDialogs.showLiveNotification(mContext)
                            if (musicActive && LiveStreamEngine.isAudioPlaying() && isHeadsetPlugged) {
                                LiveStreamEngine.setPlayback()
                            }
                        }
                    } else if (type == 13) {
                        needResume = true
                    }
                }
            },
            { }, ResUtils.getString(R.string.debug)
        )
        expireTime = intent.getStringExtra("expireTime")
        mLiveBean = intent.getSerializableExtra("live") as LiveBean?
        val status = intent.getIntExtra("status", 2)
        // Intent status 0 resumes an existing reservation in reserve mode. Status 1 warns of a
        // live already running elsewhere, and the dialog's cancel leaves the page. The default 2
        // leaves a blank form.
        if (status == 0) {
            liveMode = 1
            initLiveData(0)
        } else if (status == 1) {
            if (livingDialog == null) {
                livingDialog = createDialog("living")
            }
            livingDialog?.showInfo(
                "您有一个直播正在进行\n\n" +
                        "取消直播将退出此页面，不影响其他设备直播，重新开始直播将关闭其他设备直播",
                "",
                ""
            )
        }
    }

    /**
     * Fetches the live details again, and handleLiveResponse(…, true) installs the new push URL
     * and start offset without restarting the countdown. The 100 tick calls it as the push URL
     * nears expiry.
     */
    fun refreshLiveInfo() {
        ApiClient.getInstance().create(LiveApi::class.java)
            .getLiveDetail(liveViewUrl)
            .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
                override fun onAfter() {

                }

                @Throws(JSONException::class)
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    handleLiveResponse(response?.data, true)
                }

                override fun onFail(
                    call: Call<BaseEntity<LiveEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {

                }

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

                }
            })

    }

    private var goodsDialog: BottomAddGoodsDialog? = null
    private var mPopularityDialog: BottomPopularityDialog? = null

    /**
     * Builds the static parts of both stages: status-bar spacers, underlined links, the gift
     * leaderboard and the barrage list. It then wires listeners and unlocks the form.
     */
    private fun initView() {
        statusBarLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The spacers take the status bar height so the content starts below it; the same params
        // object is reused for every spacer.
        statusBarLayoutParams!!.height = ClickUtil.getStatusBarHeight(this)
        binding.layoutBeforeLand.viewTopStartliveBeforeLand.layoutParams = statusBarLayoutParams
        binding.layoutBeforePort.viewTopStartliveBeforePort.layoutParams = statusBarLayoutParams
        binding.layoutProcessing.llContentStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing)
            .layoutParams = statusBarLayoutParams
        binding.layoutBeforeLand.tvPrivacyStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvPrivacyStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforeLand.tvAdminStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvAdminStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        //礼物榜横向倒序排列
        val livegiftLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        // The gift list is horizontal with reverseLayout true, so the first entry sits at the
        // right end.
        livegiftLayoutManager.stackFromEnd = false
        binding.layoutProcessing.layoutTop.rvGiftTopStartliveProcessing.layoutManager = livegiftLayoutManager
        mLeaderboardAdapter = LeaderboardAdapter(mContext, leaderboardMap, false)
        // The popularity dialog is built once with the live id known at that moment, or -1, and
        // later id changes do not reach it. The gift button in onViewClick shares the same
        // instance.
        mLeaderboardAdapter!!.setClickListener {
            if (mPopularityDialog == null) {
                mPopularityDialog = BottomPopularityDialog(
                    mContext,
                    0,
                    mLiveBean?.data?.id ?: -1
                )
            }
            mPopularityDialog?.loadRankData()
            mPopularityDialog?.show()
        }
        binding.layoutProcessing.layoutTop.rvGiftTopStartliveProcessing.adapter = mLeaderboardAdapter
        mlayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mlayoutManager!!.isSmoothScrollbarEnabled = true
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.layoutManager = mlayoutManager
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.itemAnimator = DefaultItemAnimator()
        mCustomLiveAdapter = LiveBarrageAdapter(this)
        mCustomLiveAdapter!!.setOnItemClickListener { }
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.adapter = mCustomLiveAdapter
        initListener()
        setEditable(true)
    }

    private var bottomMenuDialog: BottomMenuDialog? = null

    /**
     * Builds the settings menu once and reuses it. Each choice dismisses the menu and then acts on
     * the engine or the layout.
     */
    fun showBottomMenuDialog() {
        if (bottomMenuDialog == null) {
            bottomMenuDialog = BottomMenuDialog(mContext)
            bottomMenuDialog!!.setOnMenuClickListener { itemId: Int ->
                bottomMenuDialog?.dismiss()
                when (itemId) {
                    R.id.ll_fengmian_bottom_menu -> {
                        // Switches to the cover editor: the live panel and music bars are hidden,
                        // and the editor is prefilled from mLiveBean.
                        binding.layoutProcessing.llContentStartliveProcessing.visibility = View.GONE
                        binding.rlMusicTopPort.visibility = View.GONE
                        binding.rlMusicTopLand.visibility = View.GONE
                        binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.VISIBLE
                        binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing)
                            .layoutParams = statusBarLayoutParams
                        binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility =
                            if (LiveRoomDialogs.hasText(mFengmianUrl)) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility =
                            if (LiveRoomDialogs.hasText(mFengmianUrl)) View.GONE else View.VISIBLE
                        if (LiveRoomDialogs.hasText(mLiveBean?.data?.title)) {
                            binding.layoutCoverProcessing.etTitleStartliveProcessing.setText(mLiveBean?.data?.title)
                            binding.layoutCoverProcessing.tvTitleHintStartliveProcessing.visibility = View.GONE
                        }
                        binding.layoutCoverProcessing.etBulletinStartliveProcessing.setText(
                            if (LiveRoomDialogs.hasText(mLiveBean?.data?.introduce)) mLiveBean?.data?.introduce else ""
                        )
                        // The counter uses the editor length after setText, e.g. a 12-character
                        // bulletin shows "12/60".
                        binding.layoutCoverProcessing.tvBulletinNumStartliveProcessing.text =
                            if (LiveRoomDialogs.hasText(mLiveBean?.data?.introduce)) {
                                binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.length.toString() + "/60"
                            } else {
                                "0/60"
                            }
                        val isVertical = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        binding.layoutCoverProcessing.psapceReserveStartliveProcessing.visibility = if (isVertical) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.psapceTitleStartliveProcessing.visibility = if (isVertical) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.psapceBulletinStartliveProcessing.visibility = if (isVertical) View.VISIBLE else View.GONE
                        binding.layoutCoverProcessing.llCoverStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing)
                            .visibility = if (isVertical) View.VISIBLE else View.GONE
                    }

                    R.id.ll_filter_camera_bottom_menu -> {
                        LiveStreamEngine.setFilter(!LiveStreamEngine.isFilterOn())
                    }

                    R.id.ll_mirror_live_camera_bottom_menu -> {
                        LiveStreamEngine.setMirror(!LiveStreamEngine.isMirror())
                    }

                    R.id.ll_screen_bottom_menu -> {
                        hideKeyboard()
                        LiveStreamEngine.toggleOrientation(this)
                    }

                    R.id.ll_screen_live_camera_bottom_menu -> {
                        // Screen streaming is only allowed after the screen pipeline reported
                        // ready. Going to screen mode pauses the camera and stops its stream
                        // first, and coming back resumes the camera before restarting its stream;
                        // the menu then refreshes its label.
                        if (isScreenReady) {
                            if (LiveStreamEngine.isScreenStreaming()) {
                                binding.layoutProcessing.llScreenLiveStartliveProcessing.visibility = View.GONE
                                LiveStreamEngine.resume()
                                LiveStreamEngine.stopScreenStreaming()
                                LiveStreamEngine.startStreaming()
                            } else {
                                binding.layoutProcessing.llScreenLiveStartliveProcessing.visibility = View.VISIBLE
                                LiveStreamEngine.pause()
                                LiveStreamEngine.stopStreaming()
                                LiveStreamEngine.startScreenStreaming()
                            }
                            bottomMenuDialog?.updateScreenState()
                        } else {
                            Toast.makeText(
                                mContext,
                                "需要在READY状态之后才能开始屏幕直播！！！",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    R.id.ll_splash_bottom_menu -> {
                        if (LiveStreamEngine.isFlashOn()) {
                            LiveStreamEngine.setFlash(false)
                        } else {
                            LiveStreamEngine.setFlash(true)
                        }
                    }

                    R.id.ll_switch_camera_bottom_menu -> {
                        if (LiveStreamEngine.isScreenStreaming()) {
                            Toast.makeText(
                                mContext,
                                "屏幕直播中暂不支持切换",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The camera cannot be switched during screen streaming.
                            LiveStreamEngine.switchCamera()
                            // 切换完成后按保存的设置恢复镜像状态
                            handler.postDelayed({
                                // One second after the switch, mirroring is kept only if the
                                // "liveCamera" preference is 1 and the engine still reports
                                // mirroring; otherwise it is turned off. The menu's mirror state
                                // is updated to match.
                                if (PreferenceHelper.getInstance().getInt("liveCamera", 0) == 1 && LiveStreamEngine.isMirror()) {
                                    LiveStreamEngine.setMirror(true)
                                    bottomMenuDialog?.updateLiveState(false)
                                } else {
                                    LiveStreamEngine.setMirror(false)
                                    bottomMenuDialog?.updateLiveState(true)
                                }
                            }, 1000L)
                        }
                    }

                    R.id.ll_voice_camera_bottom_menu -> {
                        LiveStreamEngine.setMute(!LiveStreamEngine.isMute())
                    }
                }
            }
        }
        val dialog = bottomMenuDialog
        if (dialog != null) {
            // The menu text is refreshed from the orientation on every show, and 1 is used when
            // resources are null.
            dialog.setScreenText(resources?.configuration?.orientation ?: 1)
            dialog.show()
        }
    }

    /**
     * Hides the soft keyboard from the focused view before an orientation toggle, unless the
     * window's soft input mode is already SOFT_INPUT_STATE_HIDDEN or nothing has focus.
     */
    private fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            val focusView = currentFocus
            if (focusView != null) {
                manager.hideSoftInputFromWindow(
                    focusView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    private fun initListener() {
        // The same two watchers go on every title and bulletin editor, so all counters and hints
        // track together.
        binding.glSurfaceView.setListener(this)
        binding.layoutBeforeLand.etTitleStartliveBeforeLand.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforePort.etTitleStartliveBeforePort.addTextChangedListener(titleTextWatcher)
        binding.layoutCoverProcessing.etTitleStartliveProcessing.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.addTextChangedListener(bulletinTextWatcher)
        binding.layoutBeforePort.etBulletinStartliveBeforePort.addTextChangedListener(bulletinTextWatcher)
        binding.layoutCoverProcessing.etBulletinStartliveProcessing.addTextChangedListener(bulletinTextWatcher)
    }

    /**
     * Listens for ACTION_HEADSET_PLUG to move music between the local player and the engine mix.
     * The broadcaster must hold the package-scoped permission string given here, and onDestroy
     * unregisters the receiver.
     */
    fun registerHeadsetReceiver() {
        headsetPlugReceiver = HeadsetPlugReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(
            headsetPlugReceiver,
            filter,
            packageName + ".permission.PROTECTED_RECEIVER",
            null
        )
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Tap-to-focus is handled only while the camera is ready, and the event is consumed only then.
     */
    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        if (isPrepare) {
            LiveStreamEngine.singleTapUp(
                event,
                binding.liveFocus.rotateLayout,
                binding.liveFocus.focusView
            )
            return true
        }
        return false
    }

    /**
     * Zoom gestures are not consumed here.
     */
    override fun onZoomValueChanged(factor: Float): Boolean {
        return false
    }

    private var statusBarLayoutParams: LinearLayout.LayoutParams? = null

    private var musicDialog: Custom2btnDialog? = null

    /**
     * Builds a two-button dialog whose behaviour depends on type. "music", "closelive" and
     * "living" get the dark text style, and all except "living" get a bold confirm. Cancel always
     * dismisses and also finishes for "living"; confirm dismisses and, for "closelive", ends the
     * live through checkLive(true).
     */
    fun createDialog(type: String): Custom2btnDialog {
        val dialog = Custom2btnDialog(this, R.style.DialogTheme)
        if ("music" == type
            || "closelive" == type
            || "living" == type
        ) {
            dialog.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            dialog.btnCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm))
            if ("living" != type) dialog.btnConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            dialog.btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm))
        }
        dialog.btnCancel.setOnClickListener {
            dialog.dismiss()
            // 取消直播将退出此页面
            if ("living" == type) {
                finish()
            }
        }
        dialog.btnConfirm.setOnClickListener {
            dialog.dismiss()
            if ("closelive" == type) {
                checkLive(true)
            }
        }
        return dialog
    }

    /**
     * Opens the music picker. hasMusic and musicModel tell it whether a track is already loaded.
     * type 1 replaces the current track, so the engine audio is stopped and the player destroyed
     * before the new path plays; type 0 is the first pick.
     */
    fun chooseMusic(type: Int) {
        hasMusic = mMusicPath != null
        ChooseMusicActivity.Instance.navToActivity(mContext, hasMusic, musicModel, Position.LIVE, object : GetDataListener<SongEntity> {
            override fun getData(data: SongEntity?) {
                if (data != null) {
                    musicPosition = 0
                    if (type == 1) //选择音乐
                    {
                        LiveStreamEngine.stopAudio()
                        BackgroundMusicPlayer.destroy()
                    }
                    mMusicPath = data.filePath
                    musicModel = MusicModel()
                    musicModel?.name = data.title
                    musicModel?.url = mMusicPath
                    binding.tvMusicNamePort.text = "" + data.title
                    binding.tvMusicNameTopLand.text = "" + data.title
                    binding.tvMusicAuthorTopPort.text = "" + data.singer
                    binding.tvMusicAuthorTopLand.text = "" + data.singer
                    playMusic(type, data.filePath)
                }
            }
        }
        )
    }

    fun setRetryCount(retryCount: Int) {
        mRetryCount = retryCount
    }

    fun getRetryCount(): Int {
        return mRetryCount
    }

    fun getMWebSocketListener(): WebSocketListener {
        return mWebSocketListener
    }

    /**
     * Closes the socket with code 1000, the normal-closure code of the WebSocket standard. With
     * isReCon false the reference is dropped. With true, a new socket to the same room URL is
     * opened while attempts remain: from 5, five failures without a successful open use up the
     * budget, and after that nothing reconnects.
     */
    fun closeWebSocket(isReCon: Boolean) {
        mWebSocket?.close(1000, "")
        if (!isReCon) {
            mWebSocket = null
        } else if (mRetryCount > 0) {
            mWebSocket = LiveSocketManager.createWebSocket(mLiveBean?.data?.room_url ?: "", mWebSocketListener)
            mRetryCount--
        }
    }

    var livingDialog: Custom2btnDialog? = null

    /**
     * Single click dispatcher for both stages. Paired portrait and landscape ids share one branch,
     * so each action updates both layouts.
     */
    fun onViewClick(view: View?) {
        when (view?.id) {
            // When a location is held, the tap clears it through the failure message; otherwise
            // the tap asks for permission and locates.
            R.id.iv_address_startlive_before_port, R.id.iv_address_startlive_before_land, R.id.ll_location_success_startlive_before_port, R.id.ll_location_success_startlive_before_land -> {
                // 已定位时再次点击取消定位
                if (isLocated) {
                    handler.sendEmptyMessage(msgLocationFail)
                } else {
                    checkLocationPermission()
                }
            }
            R.id.iv_screen_startlive_before_port, R.id.iv_screen_startlive_before_land -> { //屏幕相关操作
                hideKeyboard()
                LiveStreamEngine.toggleOrientation(this)
            }
            R.id.iv_switch_startlive_before_land, R.id.iv_switch_startlive_before_port -> LiveStreamEngine.switchCamera()
            R.id.iv_finish_startlive_before_port, R.id.iv_finish_startlive_before_land -> finish()
            // Picks one cropped image. The uploaded file name is what the server receives, while
            // the crop path only drives local previews in all three cover views. An empty
            // selection only shows a toast.
            R.id.iv_add_cover_startlive_before_port, R.id.iv_add_cover_startlive_before_land, R.id.iv_cover_startlive_before_port, R.id.iv_cover_startlive_before_land, R.id.iv_add_cover_startlive_processing, R.id.iv_cover_startlive_processing ->
                PictureSelector.obtain()
                    .setMode(0)
                    .setMaxNum(1)
                    .setCrop(true)
                    .setPosition(Position.LIVE)
                    .select { list ->
                        if (list.size > 0) {
                            val entity = list[0]
                            fengmianPath = entity.fileResponse.name //封面地址
                            mFengmianUrl = entity.cropPath
                            Toast.makeText(
                                mContext,
                                "封面上传成功",
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                            binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                            binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility = View.GONE
                            binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
                            binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
                            binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility = View.VISIBLE
                            Uri.parse(entity.cropPath)

                            ImageLoader.loadUrlWith(binding.layoutBeforePort.ivCoverStartliveBeforePort, mFengmianUrl ?: "", ImageOptions.placeholder(R.color.color_666666).also {
                                it.errorId = R.color.color_666666
                                it.errorDrawable = null
                                it.centerCrop = true
                            }.build())

                            ImageLoader.loadUrlWith(binding.layoutBeforeLand.ivCoverStartliveBeforeLand, mFengmianUrl ?: "", ImageOptions.placeholder(R.color.color_666666).also {
                                it.errorId = R.color.color_666666
                                it.errorDrawable = null
                                it.centerCrop = true
                            }.build())

                            ImageLoader.loadUrlWith(binding.layoutCoverProcessing.ivCoverStartliveProcessing, mFengmianUrl ?: "", ImageOptions.placeholder(R.color.color_666666).also {
                                it.errorId = R.color.color_666666
                                it.errorDrawable = null
                                it.centerCrop = true
                            }.build())
                        } else {
                            Toast.makeText(
                                mContext,
                                "",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
            R.id.iv_title_startlive_before_land -> binding.layoutBeforeLand.etTitleStartliveBeforeLand.setFocusable(true)
            R.id.iv_title_startlive_before_port -> binding.layoutBeforePort.etTitleStartliveBeforePort.setFocusable(true)
            R.id.ll_filter_startlive_before_port, R.id.ll_filter_startlive_before_land -> {
                // Each tap flips the filter, and both labels and icons are set from the engine's
                // new state.
                LiveStreamEngine.setFilter(!LiveStreamEngine.isFilterOn())
                binding.layoutBeforePort.tvFilterStartliveBeforePort.text = if (LiveStreamEngine.isFilterOn()) "" else ""
                binding.layoutBeforeLand.tvFilterStartliveBeforeLand.text = if (LiveStreamEngine.isFilterOn()) "" else ""
                binding.layoutBeforePort.ivFilterStartliveBeforePort.setImageResource(if (LiveStreamEngine.isFilterOn()) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter)
                binding.layoutBeforeLand.ivFilterStartliveBeforeLand.setImageResource(if (LiveStreamEngine.isFilterOn()) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter)
            }
            R.id.rl_start_startlive_before_land, R.id.rl_start_startlive_before_port -> {
                // Starting now forces quick mode and clears any reserve time before createLive.
                liveMode = 0
                preTiem = ""
                createLive()
            }
            R.id.iv_start_startlive_before_land, R.id.iv_start_startlive_before_port -> {
                // Only flips the visibility of the selection marks in both layouts.
                isStartSelectedHidden = !isStartSelectedHidden
                binding.layoutBeforeLand.ivStartSelectedStartliveBeforeLand.visibility = if (isStartSelectedHidden) View.INVISIBLE else View.VISIBLE
                binding.layoutBeforePort.ivStartSelectedStartliveBeforePort.visibility = if (isStartSelectedHidden) View.INVISIBLE else View.VISIBLE
            }
            R.id.rl_reserve_startlive_before_port, R.id.rl_reserve_startlive_before_land -> {
                // A reservation is refused while both countdown labels show text. Otherwise
                // reserve mode is set and the picker opens.
                if (LiveRoomDialogs.hasText(binding.layoutBeforePort.tvReserveTimeStartliveBeforePort.text.toString()) &&
                    LiveRoomDialogs.hasText(binding.layoutBeforeLand.tvReserveTimeStartliveBeforeLand.text.toString())
                ) {
                    Toast.makeText(mContext, "您已经预约过了", Toast.LENGTH_LONG).show()
                } else {
                    liveMode = 1
                    showReserveTimePicker()
                }
            }
            R.id.rl_goods_startlive_before_port, R.id.rl_goods_startlive_before_land -> showGoodsDialog()
            R.id.tv_privacy_startlive_before_port, R.id.tv_privacy_startlive_before_land -> {
                NavigationUtils.openServicePolicy(mContext)
            }
            R.id.tv_admin_startlive_before_port, R.id.tv_admin_startlive_before_land -> {  //联系客服
                LiveRoomDialogs.openAdminChat(this)
            }
            R.id.iv_finish_top_startlive_processing -> {
                showCloseLiveDialog()
            }
            R.id.tv_music_close_top_startlive_processing_port, R.id.tv_music_close_top_startlive_processing_land -> {
                if (musicDialog == null) {
                    musicDialog = createDialog("music")
                }
                musicDialog?.showInfo(
                    "",
                    "",
                    ""
                )
            }
            R.id.iv_play_music_top_startlive_processing_port, R.id.iv_play_music_top_startlive_processing_land -> {
                // With a headset, the engine mix is toggled and sought to musicPosition, scaled by
                // 1000. Without one, the local player is paused, or resumed and sought, and the
                // 102 refresh starts.
                if (isHeadsetPlugged) {
                    LiveStreamEngine.pauseOrPlayAudio()
                    LiveStreamEngine.seekAudio(musicPosition * 1000, BackgroundMusicPlayer.getDuration() * 1000)
                    updateMusicState(LiveStreamEngine.isAudioPlaying())
                } else {
                    if (BackgroundMusicPlayer.isPlaying()) {
                        BackgroundMusicPlayer.pause()
                        updateMusicState(false)
                    } else {
                        BackgroundMusicPlayer.start()
                        // If no position was saved yet, the player's own position is taken, so
                        // seekTo does not rewind to the start.
                        if (musicPosition == 0 && BackgroundMusicPlayer.getCurrentPosition() != 0) {
                            musicPosition = BackgroundMusicPlayer.getCurrentPosition()
                        }
                        BackgroundMusicPlayer.seekTo(musicPosition)
                        handler.sendEmptyMessage(102)
                        updateMusicState(true)
                    }
                }
            }
            R.id.rl_sound_effects_top_startlive_processing_port, R.id.rl_sound_effects_top_startlive_processing_land -> {
                bottomMenuDialog?.dismiss()
                // The music dialog is built once. The position bar seeks through whichever route
                // is active; the local player gets progress divided by 1000.
                if (mBottomMusicDialog == null) {
                    mBottomMusicDialog = BottomMusicDialog(mContext)
                    mBottomMusicDialog!!.setProgressChangeListener { viewId: Int, progress: Int, max: Int ->
                        when (viewId) {
                            R.id.seekBarM_dialog_live_bottom_music -> {
                                if (isHeadsetPlugged) {
                                    LiveStreamEngine.seekAudio(progress, max)
                                } else {
                                    musicPosition = progress / 1000
                                    BackgroundMusicPlayer.seekTo(musicPosition)
                                }
                            }
                            R.id.seekBarP_dialog_live_bottom_music -> {
                                if (isHeadsetPlugged) {
                                    LiveStreamEngine.setVolume(progress)
                                } else {
                                    // Player volume is progress × 0.01, e.g. 50 gives 0.5f; the
                                    // engine takes progress as it is.
                                    BackgroundMusicPlayer.setVolume(progress * 0.01f)
                                }
                            }
                        }
                    }
                }
                // Without a headset, the dialog is filled from the player and the 102 refresh is
                // started, because the local player has no progress callback.
                if (!isHeadsetPlugged) {
                    mBottomMusicDialog?.setProgressAndMax(
                        BackgroundMusicPlayer.getCurrentPosition() * 1000,
                        BackgroundMusicPlayer.getDuration() * 1000
                    )
                    handler.sendEmptyMessage(102)
                }
                mBottomMusicDialog?.show()
                // The dialog's progress is reset only on the first show.
                if (isFirstShowMusicDialog) {
                    isFirstShowMusicDialog = false
                    mBottomMusicDialog?.resetProgress()
                }
            }
            R.id.rl_select_music_top_startlive_processing_port, R.id.rl_select_music_top_startlive_processing_land -> {
                chooseMusic(1)
            }
            R.id.iv_gift_bottom_startlive_processing -> {
                if (mPopularityDialog == null) {
                    mPopularityDialog = BottomPopularityDialog(
                        mContext,
                        0,
                        mLiveBean?.data?.id ?: -1
                    )
                }
                mPopularityDialog?.loadRankData()
                mPopularityDialog?.show()
            }
            R.id.iv_share_bottom_startlive_processing -> {
                // Shares the live's server-supplied share data, with the live id as a string and
                // shareType 3. A missing share field becomes an empty string.
                val shareEntity = mLiveBean?.data?.share
                val builder = ForumShareDialog.Builder(mContext, shareType)
                builder.isGroup = true
                val shareDialog = builder.build()
                shareDialog.showShare(
                    ShareEntity(
                        (mLiveBean?.data?.id ?: 0).toString(),
                        shareEntity?.title ?: "",
                        shareEntity?.url ?: "",
                        shareEntity?.content ?: "",
                        shareEntity?.image ?: "",
                        shareType,
                        1,
                        shareEntity?.direct ?: "",
                        shareEntity?.url,
                        null, ""
                    )
                )
            }
            R.id.iv_setting_bottom_startlive_processing -> {
                showBottomMenuDialog()
                // Opening settings also clears the red dot.
                binding.layoutProcessing.viewSettingDot.visibility = View.GONE
            }
            // Only one track can be added this way; later tracks are changed through the music
            // bar's select button, which calls chooseMusic(1).
            R.id.iv_music_bottom_startlive_processing -> if (!musicActive) { //只能选择一个背景音乐
                chooseMusic(0)
            } else {
                Toast.makeText(mContext, "已添加背景音乐", Toast.LENGTH_SHORT).show()
            }
            R.id.iv_goods_bottom_startlive_processing -> showGoodsDialog()
            R.id.iv_back_cover_startlive_processing -> {
                // Leaving the cover editor restores the live panel and shows the music bar for the
                // current orientation only if a track is active.
                binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.GONE
                binding.layoutProcessing.llContentStartliveProcessing.visibility = View.VISIBLE
                if (musicActive) {
                    val isVertical = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                    binding.rlMusicTopPort.visibility = if (isVertical) View.VISIBLE else View.GONE
                    binding.rlMusicTopLand.visibility = if (isVertical) View.GONE else View.VISIBLE
                } else {
                    binding.rlMusicTopPort.visibility = View.GONE
                    binding.rlMusicTopLand.visibility = View.GONE
                }
            }
            R.id.rl_reserve_startlive_processing -> updateLiveInfo()
        }
    }

    /**
     * Saves the cover editor's title, cover and bulletin to the running live. An empty title stops
     * before any request, and the cover falls back to mFengmianUrl as in createLive.
     */
    fun updateLiveInfo() {
        if (!LiveRoomDialogs.hasText(binding.layoutCoverProcessing.etTitleStartliveProcessing.text.toString())) {
            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show()
            return
        }
        val title = binding.layoutCoverProcessing.etTitleStartliveProcessing.text.toString()
        val place = if (LiveRoomDialogs.hasText(binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString())) {
            binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString()
        } else {
            ""
        }
        if (!LiveRoomDialogs.hasText(fengmianPath) && LiveRoomDialogs.hasText(mFengmianUrl)) {
            fengmianPath = mFengmianUrl
        }
        showProgressDialog("")
        ApiClient.getInstance().create(LiveApi::class.java)
            .updateLiveInfo(
                liveUpdateUrl,
                title,
                fengmianPath ?: "",
                place
            )
            .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    // The server's live object replaces mLiveBean. The bulletin label is filled
                    // from the editor text, not from the reply.
                    mLiveBean = response?.data?.live
                    binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.GONE
                    binding.layoutProcessing.llContentStartliveProcessing.visibility = View.VISIBLE
                    val isTrue = LiveRoomDialogs.hasText(binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString())
                    binding.layoutProcessing.tvBulletinStartliveProcessing.visibility = if (isTrue) View.VISIBLE else View.GONE
                    binding.layoutProcessing.tvBulletinStartliveProcessing.text =
                        if (isTrue) "" + binding.layoutCoverProcessing.etBulletinStartliveProcessing.text else ""
                }

                override fun onFail(
                    call: Call<BaseEntity<LiveEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {

                }

                override fun onAfter() {
                    mProgressDialog?.dismiss()
                }

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
                }
            })
    }

    /**
     * The close confirmation is built once; its confirm ends the live through checkLive(true).
     */
    fun showCloseLiveDialog() {
        if (closeDialog == null) {
            closeDialog = createDialog("closelive")
        }
        closeDialog?.showInfo(
            "观众正在赶来的路上哦\n确认关闭直播吗",
            "", ""
        )
    }

    /**
     * While live, back asks for confirmation. In the cover editor, back returns to the live panel.
     * Only on the pre-live form does it leave.
     */
    override fun onBackPressed() {
        if (binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE) {
            showCloseLiveDialog()
        } else if (binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.llCoverStartliveProcessing.visibility = View.GONE
            binding.layoutProcessing.llContentStartliveProcessing.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only requests coded 124 are handled here, and only the first result is checked; an empty
        // result array counts as denied.
        if (requestCode == 124) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation()
            } else {
                handler.sendEmptyMessage(msgLocationFail)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Moves background music between routes when a headset is plugged or unplugged. musicPosition
     * carries the position across so playback continues where it was.
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent != null) {
                if (intent.hasExtra("state")) {
                    // On unplug, a playing engine mix is stopped and the local player takes over
                    // with the 102 refresh, seeking to the saved position.
                    if (intent.getIntExtra("state", 0) == 0) {
                        LogUtils.d("===", "headset not connected")
                        isHeadsetPlugged = false
                        if (musicActive) {
                            // 拔出耳机后改由播放器播放
                            if (LiveStreamEngine.isAudioPlaying()) {
                                LiveStreamEngine.pauseOrPlayAudio()
                                BackgroundMusicPlayer.start()
                                handler.sendEmptyMessage(102)
                            }
                            BackgroundMusicPlayer.seekTo(musicPosition)
                        }
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        // On plug-in, a playing local player is paused and its position saved. The
                        // engine mix starts and is sought to that position × 1000.
                        LogUtils.d("===", "headset  connected")
                        isHeadsetPlugged = true
                        if (musicActive) {
                            // 插入耳机后改由推流混音播放
                            if (BackgroundMusicPlayer.isPlaying()) {
                                musicPosition = BackgroundMusicPlayer.getCurrentPosition()
                                BackgroundMusicPlayer.pause()
                                LiveStreamEngine.pauseOrPlayAudio()
                                LiveStreamEngine.seekAudio(musicPosition * 1000, BackgroundMusicPlayer.getDuration() * 1000)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Room status events from the event bus. Only events for this room are handled, and view work
     * runs on the UI thread.
     */
    fun onEvent(event: LiveOtherEntity?) {
        if (event != null) {
            // equals with ignoreCase = false is an exact, case-sensitive match on the room id.
            if (event.room_id.equals(mLiveBean?.data?.room_id, ignoreCase = false)) {
                runOnUiThread {
                    if (event.status == 1) {
                        showData(event.hot, binding.layoutProcessing.layoutTop.tvLeaderboardTopStartliveProcessing, event.hot ?: "")
                        showData(event.online_num, binding.layoutProcessing.tvOnlineTopStartliveProcessing, (event.online_num ?: "0").plus(""))
                        showData(event.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, (event.like_num ?: "0").plus(""))
                        showData(event.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, (event.view_num ?: "0").plus(""))
                        if (LiveRoomDialogs.hasText(event.introduce)) {
                            // The new introduction is also written into mLiveBean, so the cover
                            // editor prefills the latest text.
                            mLiveBean?.data?.introduce = event.introduce
                            binding.layoutProcessing.tvBulletinStartliveProcessing.text = "" + event.introduce
                            binding.layoutProcessing.tvBulletinStartliveProcessing.visibility = View.VISIBLE
                        }
                        if (LiveRoomDialogs.hasText(event.product_num) && "0" != event.product_num) {
                            binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.text = event.product_num
                            binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.visibility = View.VISIBLE
                        }
                    } else if (event.status == 2 && !isLiveFinished
                        && ActivityStackUtils.getTopActivity() !is LiveLookFinishActivity
                    ) {
                        // Status 2 is skipped when isLiveFinished is set or a
                        // LiveLookFinishActivity is on top. checkLive(false) then only proceeds if
                        // the live panel is showing and the live is not already stopped.
                        Toast.makeText(this, "您的直播被后台管理员关闭了", Toast.LENGTH_LONG).show()
                        checkLive(false)
                    }
                }
            }
        }
    }

    /**
     * Unregisters the bus and the headset receiver, releases the player and closes the socket
     * without reconnecting, then runs finish's cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        unregisterReceiver(headsetPlugReceiver)
        BackgroundMusicPlayer.release()
        closeWebSocket(false)
        finish()
    }

    /**
     * Clears both goods preferences, releases the engine streams and cancels both timers. Any
     * exception is swallowed so super.finish always runs.
     */
    override fun finish() {
        try {
            //清空商品数据
            PreferenceHelper.getInstance().putString("goods", null)
            PreferenceHelper.getInstance().putString("goodsList", null)
            LiveStreamEngine.clearLiveStreams()
            LiveStreamEngine.releaseLiveStream()
            mTimer?.cancel()
            mTimer = null
            mCountTimer?.cancel()
            isFinished = true
        } catch (e: Exception) {
        }
        super.finish()
    }

    companion object {
        private const val LOCATION_CITY = "LOCATION_CITY"
    }

    /**
     * Chat events are shown only while the live panel is visible and only for this room. The
     * host's own messages are skipped, and a message id already in the adapter's list is ignored.
     */
    fun onEvent(bulletEntity: LiveBulletEntity?) {
        if (bulletEntity != null && binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE) {
            if (bulletEntity.room_id == mLiveBean?.data?.room_id) {
                val user = bulletEntity.user
                // 自己发的弹幕不再重复展示
                if (user != null && UserManager.getInstance().getUid() == user.uid) {
                    return
                }
                if (!LiveSocketManager.containsMsgId(bulletEntity.id, mCustomLiveAdapter?.barrageList)) {
                    // Only the first tag group's text is shown as the badge.
                    val barrageEntities = LiveRoomDialogs.createBarrageEntityList(
                        bulletEntity.id,
                        bulletEntity.room_id,
                        bulletEntity.user?.username,
                        bulletEntity.user?.tags?.groups?.get(0)?.text,
                        bulletEntity.content,
                        null,
                        null,
                        bulletEntity.user?.uid
                    )
                    LiveRoomDialogs.updateBarrageOnUiThread(
                        this,
                        barrageEntities,
                        mCustomLiveAdapter,
                        binding.layoutProcessing.rvBarrageBottomStartliveProcessing,
                        handler
                    )
                }
            }
        }
    }

    private var mBottomMusicDialog: BottomMusicDialog? = null

    /**
     * The goods dialog is built once with the live id known at that moment, or -1. Its count
     * updates all three badges; a count of zero hides them and leaves the old text.
     */
    private fun showGoodsDialog() {
        if (goodsDialog == null) {
            goodsDialog = BottomAddGoodsDialog(mContext, 0, mLiveBean?.data?.id ?: -1)
            goodsDialog!!.setOnGoodsNumListener(object : BottomAddGoodsDialog.GoodsNumListener {
                override fun onGoodsNumChanged(num: Int) {
                    if (num > 0) {
                        binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = num.toString()
                        binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = num.toString()
                        binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.text = num.toString()
                    }
                    binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = if (num > 0) View.VISIBLE else View.GONE
                    binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = if (num > 0) View.VISIBLE else View.GONE
                    binding.layoutProcessing.tvGoodsNumBottomStartliveProcessing.visibility = if (num > 0) View.VISIBLE else View.GONE
                }
            })
        }
        goodsDialog?.show()
    }

    /**
     * Gift events follow the same room, visibility and duplicate-id checks as chat. A new gift
     * shows the gift animation, then updates the leaderboard when the sender is known, then adds a
     * barrage entry carrying the count and cover.
     */
    @MainThread
    fun onEvent(entity: LiveGiftEntity?) {
        if (entity != null && binding.layoutProcessing.llContentStartliveProcessing.visibility == View.VISIBLE) {
            if (entity.room_id == mLiveBean?.data?.room_id) {
                runOnUiThread {
                    if (!LiveSocketManager.containsMsgId(entity.id, mCustomLiveAdapter?.barrageList)) {
                        LiveRoomDialogs.showGiftDisplay(
                            entity.send_user?.avatar,
                            entity.send_hint?.replace("", ""),
                            entity.send_user?.username,
                            entity.cover,
                            entity.num?.toInt(),
                            supportFragmentManager
                        )
                        val sendUser = entity.send_user
                        if (sendUser != null) {
                            LiveRoomDialogs.updateLeaderboardOnUiThread(this, sendUser, leaderboardMap, mLeaderboardAdapter)
                        }
                        val barrageEntities = LiveRoomDialogs.createBarrageEntityList(
                            entity.id,
                            entity.room_id,
                            entity.send_user?.username,
                            entity.send_user?.tags?.groups?.firstOrNull()?.text,
                            entity.send_hint,
                            entity.num,
                            entity.cover,
                            entity.send_user?.uid
                        )
                        LiveRoomDialogs.updateBarrageOnUiThread(
                            this,
                            barrageEntities,
                            mCustomLiveAdapter,
                            binding.layoutProcessing.rvBarrageBottomStartliveProcessing,
                            handler
                        )
                    }
                }
            }
        }
    }
}
