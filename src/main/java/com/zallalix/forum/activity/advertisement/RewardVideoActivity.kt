/*
 * Runs one rewarded video ad and reports its outcome when the screen closes. If the intent says
 * the video was preloaded, the screen waits for bus events carrying its wap_tag to show the video
 * and to get the outcome. Otherwise it asks HomeService for an ad, parses it into a GdtAdEntity
 * and loads it through RewardVideoLoader with a listener. Every outcome goes through handleResult,
 * which stores result and nonce, then either finishes or shows an error dialog. onDestroy posts
 * those stored values in a CheckResult and unregisters from the bus.
 */
package com.zallalix.forum.activity.advertisement

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import com.zallalix.forum.MyApplication
import com.zallalix.forum.databinding.ActivityRewardVideoBinding
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter
import com.cyrofen.base.apiservice.HomeService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.reward.InspireVideoStateEvent
import com.cyrofen.base.entity.event.reward.PreloadSuccessEvent
import com.cyrofen.base.entity.gdt.GdtAdEntity
import com.cyrofen.base.entity.gdt.RewardVideoEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity
import com.cyrofen.base.gdt.GDTRewardListener

import ad.RewardVideoLoader
import callback.ApiCallback
import welsatix.DevToolTask
import app.dialog.MessageDialog
import network.ApiClient
import retrofit2.Call
import app.model.CheckResult

class RewardVideoActivity : BaseActivity() {
    private var dialog: MessageDialog? = null
    /**
     * Sent as the only argument to getRewardAd; it is 0 when the intent lacks sign_type.
     */
    private var signType = 0
    /**
     * When true, no request is made here. The video comes from PreloadSuccessEvent and the outcome
     * from InspireVideoStateEvent.
     */
    private var hasPreload = false
    /**
     * Compared with the tag of each incoming event. A null tag matches only events whose tag is
     * also null.
     */
    private var wapTag: String? = null
    /**
     * Stays 0 until handleResult runs, becomes 1 after onReward and 2 on any failure, and is
     * posted in CheckResult from onDestroy.
     */
    private var result = 0
    private var nonce: String? = null

    /**
     * The first access inflates the layout, calls initExtraViews and sets the content view. In
     * init this happens at the progress bar line, before any other view is used.
     */
    private val binding: ActivityRewardVideoBinding by lazy {
        val viewBinding = ActivityRewardVideoBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {}


    override fun init(savedInstanceState: Bundle?) {
        if (!MyApplication.getBus().isRegistered(this)) { // 如果没有注册就注册
            MyApplication.getBus().registerSticky(this)
        }
        if (intent != null) {
            signType = intent.getIntExtra("sign_type", 0)
            wapTag = intent.getStringExtra("wap_tag")
            hasPreload = intent.getBooleanExtra("has_preload", false)
        }
        binding.progressBar.visibility = View.VISIBLE
        // A debug entry that only finishes the screen, because the back key is swallowed.
        addDebugFunction(object : DevToolTask("关闭") {
            override fun call(): String? {
                finish()
                return null
            }
        })
        if (!hasPreload) {
            loadRewardAd()
        }
    }

    fun onEvent(event: InspireVideoStateEvent)/*激励视频状态*/ {
        val handler = Handler()
        // After 500 ms, the outcome reaches handleResult only for a matching tag on a preloaded
        // run. Without a preload, the listener in loadRewardAd reports the outcome instead.
        handler.postDelayed({
            if (event.mTag == wapTag && hasPreload) {
                handleResult(
                    event.result,
                    event.nonce,
                    event.loaclError,
                    event.errorReseaon
                )
            }
        }, 500)
    }

    fun onEventMainThread(event: PreloadSuccessEvent)/*激励视频预加载成功*/ {
        val handler = Handler()
        // After 500 ms, and only for a matching tag on a preloaded run, the spinner is hidden and
        // the preloaded video is shown.
        handler.postDelayed({
            if (event.tag == wapTag && hasPreload) {
                binding.progressBar.visibility = View.GONE
                RewardVideoLoader.getInstance()
                    .showRewardVideoAD(event.inspreVideo, this@RewardVideoActivity)
            }
        }, 500)
    }

    override fun onDestroy() {
        // This is posted on every destroy, so receivers get result 0 and a null nonce if no
        // outcome ever arrived.
        MyApplication.getBus()
            .post(CheckResult(result, nonce, wapTag))
        MyApplication.getBus().unregister(this)
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * The screen can close only through finish calls in handleResult, the dialog button or the
     * debug task.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键不做任何处理
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Stores result and nonce first, so onClose and onDestroy see the latest values. Codes 0 and 1
     * close at once. Code 2 keeps the screen open, reveals the toolbar and shows the dialog. Any
     * other code only hides the spinner.
     */
    private fun handleResult(result: Int, nonce: String?, message: String?, code: String?) {
        this.result = result
        this.nonce = nonce
        binding.progressBar.visibility = View.GONE
        when (result) {
            0 -> {
                finish()
            }
            1 -> {
                finish()
            }
            2/*加载或播放失败*/ -> {
                binding.toolBar.visibility = View.VISIBLE
                setBaseBackToolbar(binding.toolBar, "激励视频")
                // The dialog is built once, using the first failure's code: an HTTP 404 shows the
                // message followed by (404). Later failures show that same dialog again.
                if (dialog == null && mContext != null && !isDestroyed) {
                    dialog = MessageDialog(mContext)
                    dialog!!.setCanceledOnTouchOutside(false)
                    dialog!!.setMessage("", unavailableMsg, "知道了")
                    dialog!!.messageText.append("($code)")
                    // Confirming closes the screen, and onDestroy then posts result 2.
                    dialog!!.getConfirmButton().setOnClickListener { finish() }
                }
                if (dialog != null) {
                    dialog!!.show()
                }
            }
        }
    }

    private val unavailableMsg = "未找到合适视频资源，请稍后再试"

    private fun loadRewardAd() {
        ApiClient.getInstance()
            .create(HomeService::class.java)
            .getRewardAd(signType)
            .enqueue(object : ApiCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
                override fun onSuc(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                    // Both data and its ad must be present; otherwise handleResult gets code 2
                    // with a null nonce.
                    if (response!!.data != null && response!!.data!!.ad != null) {
                        // The nonce is kept so that every listener callback can pass it on to
                        // handleResult.
                        val nonce = response.data!!.nonce
                        val data: GdtAdEntity? =
                            BaseQfDelegateAdapter.getInfoFlowEntity(
                                response.data!!.ad.data,
                                GdtAdEntity::class.java
                            )
                        // A failed parse ends here with code 2, before any video load.
                        if (data == null) {
                            handleResult(2, null, "接口请求失败", "广告数据解析失败")
                            return
                        }
                        RewardVideoLoader.getInstance()
                            .loadRewardVideoAD(mContext, this@RewardVideoActivity, data.android_ad_id,
                                object : GDTRewardListener {
                                    override fun onReward() {
                                        handleResult(1, nonce, "", "")
                                    }

                                    override fun onADLoad(rewardVideo: Any) {}
                                    override fun onVideoCached(rewardVideo: Any) {}
                                    override fun onVideoComplete() {}
                                    override fun onClick() {}
                                    // On close, the stored result is passed again. After onReward
                                    // it is 1, so the screen finishes with 1; with no reward it is
                                    // still 0, so it finishes with 0; after an earlier error, 2
                                    // shows the dialog again.
                                    override fun onClose() {
                                        handleResult(this@RewardVideoActivity.result, nonce, "", "")
                                    }

                                    // The error's message becomes the code shown in the dialog.
                                    override fun onError(error: Error) {
                                        handleResult(
                                            2,
                                            nonce,
                                            "暂无合适的视频资源,请稍后再试",
                                            error.message
                                        )
                                    }
                                },
                                true, false
                            )
                    } else {
                        handleResult(2, null, "接口请求失败", "广告数据为空")
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    // The HTTP status becomes the shown code, so 500 appears as (500).
                    handleResult(
                        2, null,
                        "接口请求失败", java.lang.String.valueOf(httpCode)
                    )
                }

                override fun onAfter() {}
                override fun onOtherRet(result: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                    // The code joins ret with the response text, so ret 3 and text busy give
                    // 3busy.
                    handleResult(
                        2, null,
                        "接口请求失败", "$ret" + result?.text
                    )
                }
            })
    }
}
