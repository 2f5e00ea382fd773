/*
 * Shows a video detail fragment full screen, building it from launch parameters or restoring it
 * after the activity is recreated. init first decides whether back should lead to the main screen,
 * then reads the mode, target, cursor and scenario extras, then calls jumpFragment. The loading
 * view stays up until the fragment reports that it has finished loading. onSaveInstanceState
 * stores the fragment under the same tag that jumpFragment reads back on restore.
 */
package com.zallalix.forum.activity.Pai

import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.R
import com.zallalix.forum.fragment.pai.NewDetailVideoFragment
import com.cyrofen.base.BaseFragment
import com.zallalix.forum.base.BaseActivity
import com.miterix.utilslibrary.LogUtils
import ui.StatusBarHelper

class VideoDetailActivity : BaseActivity() {
    //返回按钮是否跳转到主页
    private var goToMain = false

    private var fragment: NewDetailVideoFragment? = null
    private var fragmentTag = ""

    private var mode = 2
    private var targetType = 1
    private var targetId = "0"
    private var relateId = 0
    private var cursor = "0"
    private var scenario: String? = null

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        setSlideBack { panel, _ ->
            panel.close(true)
            onBackPressed()
        }
        var action = intent.action
        try {
            if (Intent.ACTION_VIEW == action) {
                intent.data?.let {
                    // For a view link, back leads to the main screen only when this activity is
                    // the root of its task, so there is no earlier screen to return to.
                    goToMain = isTaskRoot
                    scenario = it.getQueryParameter("scenario")
                }
            } else {
                intent.extras?.let { goToMain = it.getBoolean("isGoToMain", false) }
            }
        } catch (ignored: Exception) {
        }
        mLoadingView.showLoading()
        mLoadingView.fitsSystemWindows = false
        intent?.let {
            // These defaults (mode 3, target type 0) replace the field initialisers whenever an
            // intent is present, so a missing mode extra gives 3, not 2.
            mode = it.getIntExtra("mode", 3)
            targetType = it.getIntExtra("first_target_type", 0)
            targetId = it.getStringExtra("first_target_id") ?: "0"
            relateId = it.getIntExtra("first_relate_id", 0)
            cursor = it.getStringExtra("mCursor") ?: "0"
            // The extra, when present, takes precedence over the scenario read from the link
            // query.
            scenario = it.getStringExtra("SCENARIO") ?: scenario
        }

        jumpFragment(savedInstanceState)

    }

    fun jumpFragment(savedInstanceState: Bundle?) {

        fragmentTag = "video_detail"
        StatusBarHelper.setImmersive(this)
        // The lookup uses the tag written in onSaveInstanceState; if nothing was saved, the
        // reference is null and no transaction is made.
        if (savedInstanceState != null) {
            fragment =
                supportFragmentManager.getFragment(savedInstanceState, fragmentTag) as NewDetailVideoFragment?
        } else {
            // Missing rectangle extras default to 0 and are passed to the fragment unchanged.
            val x = intent.getIntExtra("target_x", 0)
            val y = intent.getIntExtra("target_y", 0)
            val width = intent.getIntExtra("target_width", 0)
            val heght = intent.getIntExtra("target_height", 0)
            fragment = NewDetailVideoFragment.newInstance(
                mode,
                targetType,
                targetId,
                relateId,
                cursor,
                0,
                false,
                false,
                null,
                x,
                y,
                width,
                heght,
                scenario,
            )
        }
        // On restore, the loading view is dismissed at once rather than waiting for the
        // load-finished callback.
        if (savedInstanceState != null) {
            mLoadingView?.dismissLoadingView()
        }
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, it).commit()
            // commit() only schedules the transaction, so this listener is attached before the
            // fragment runs.
            it.setOnLoadFinishListener { onFragmentLoaded() }
        }
    }

    private fun onFragmentLoaded() {
        LogUtils.d("Fragment加载结束")
        mLoadingView?.dismissLoadingView()
    }

    override fun setAppTheme() {
    }

    override fun onBackPressed() {
        if (goToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        fragment?.let {
            // putFragment throws for a fragment that is not attached to the manager, so only an
            // added fragment is saved.
            if (it.isAdded) {
                supportFragmentManager.putFragment(outState, fragmentTag, it)
            }
        }
        super.onSaveInstanceState(outState)
    }
}
