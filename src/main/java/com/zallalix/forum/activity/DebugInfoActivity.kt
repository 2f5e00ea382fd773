/*
 * Shows the debug menu and routes taps on its rows. viewClick maps each row id to
 * DebugDetailInfoActivity with a "type" extra of 1 to 4, which selects the matching branch of that
 * screen's when block. It opens X5SettingActivity for the X5 row, and closes on the finish row.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallalix.forum.R
import com.zallalix.forum.activity.Setting.help.X5SettingActivity
import com.zallalix.forum.databinding.ActivityDebuginfoBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding

/**
 * 调试信息列表
 */
class DebugInfoActivity : BaseActivity() {
    val binding: ActivityDebuginfoBinding by binding<ActivityDebuginfoBinding>()
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // Zero insets remove the toolbar's default start and end padding.
        binding.toolBarDebuginfo.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {
    }

    /**
     * Handles taps by view id. A null view or an unlisted id matches no branch and does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            // Each detail branch below differs only in the type value. A new category needs a
            // matching case in DebugDetailInfoActivity.init, or it opens with an empty list and no
            // title.
            R.id.rl_base_debuginfo -> {
                //基础信息
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 1)
                )
            }
            R.id.rl_device_debuginfo -> {
                //设备信息
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 2)
                )
            }
            R.id.rl_push_debuginfo -> {
                //友盟推送
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 3)
                )
            }
            R.id.rl_baidu_lbs_debuginfo -> {
                //百度定位
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java)
                        .putExtra("type", 4)
                )
            }

            R.id.rl_x5_setting -> {
                //X5内核
                startActivity(
                    Intent(this, X5SettingActivity::class.java)
                )
            }

        }
    }
}
