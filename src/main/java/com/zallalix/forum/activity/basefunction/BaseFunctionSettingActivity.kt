/*
 * Lets the user switch base mode and, on leaving, routes to the screen that matches the new
 * choice. onCreate records the mode in effect on entry, and the toggle listener keeps the latest
 * choice and persists it under useBaseFunctionMode in MMKV. finish compares the two values to
 * decide whether a relaunch is needed. The on and off description layouts reflect only the entry
 * state, and an about-us row opens AboutUsActivity.
 */
package com.zallalix.forum.activity.basefunction

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zallalix.forum.activity.AboutUsActivity
import com.zallalix.forum.activity.StartActivity
import com.zallalix.forum.databinding.ActivityBaseFunctionSettingBinding
import com.tencent.mmkv.MMKV
import app.config2.AppGlobals
import ui.StatusBarHelper

/**
 * Turns base mode on or off. The toggle writes MMKV at once, while AppGlobals.useBaseFunctionMode
 * only changes when the screen finishes.
 */
class BaseFunctionSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBaseFunctionSettingBinding

    // 是否正在使用基建模式
    private var useBaseFunctionMode = false

    // 退出时选择的模式
    private var changedBaseFunctionMode = false

    private var youngModel = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBaseFunctionMode = AppGlobals.useBaseFunctionMode
        changedBaseFunctionMode = useBaseFunctionMode
        // 通知状态栏白底黑字
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setDarkIcons(this)
        binding = ActivityBaseFunctionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toggle starts at the entry state, and the description layouts below are chosen from
        // that state once, so they do not follow later toggles.
        binding.toggleBaseMode.setToggle(useBaseFunctionMode)
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.toggleBaseMode.setOnToggleChanged {
            changedBaseFunctionMode = it
            MMKV.defaultMMKV().encode("useBaseFunctionMode", changedBaseFunctionMode)
        }

        if (useBaseFunctionMode) {
            binding.baseModeOffLayout.visibility = View.GONE
            binding.baseModeOnLayout.visibility = View.VISIBLE
        } else {
            binding.baseModeOffLayout.visibility = View.VISIBLE
            binding.baseModeOnLayout.visibility = View.GONE
        }
        binding.aboutUsLayout.setOnClickListener {
            startActivity(Intent(this@BaseFunctionSettingActivity, AboutUsActivity::class.java))
        }
    }

    /**
     * Only a real change triggers a relaunch. Off to on starts StartActivity, and on to off starts
     * BaseFunctionActivity with restart_app, which that activity's onNewIntent turns into a
     * StartActivity launch. Toggling and then toggling back does neither. CLEAR_TOP removes
     * activities above an existing instance of the target in the task.
     */
    override fun finish() {
        super.finish()
        AppGlobals.useBaseFunctionMode = changedBaseFunctionMode

        if (!useBaseFunctionMode && changedBaseFunctionMode) {
            val intent = Intent(this@BaseFunctionSettingActivity, StartActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else if (useBaseFunctionMode && !changedBaseFunctionMode) {
            val intent = Intent(this@BaseFunctionSettingActivity, BaseFunctionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("restart_app", true)
            startActivity(intent)
        }
    }

}
