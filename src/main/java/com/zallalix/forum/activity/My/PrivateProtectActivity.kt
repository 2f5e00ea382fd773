/*
 * Privacy-settings screen where the user can open a personal-info guide, revoke the privacy
 * agreement and exit the app, choose whether search and read history are kept, switch personalized
 * ads, and see whether four runtime permissions are granted. The two history toggles are read from
 * the default MMKV store when the screen opens and written back on every change. The ad toggle
 * reads and writes its state through the provider returned by RewardVideoLoader. Views exist only
 * after the lazy binding is first accessed, which happens in init before any listener is wired.
 */
package com.zallalix.forum.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityPrivateProtectBinding
import com.zallalix.forum.entity.my.PrivatePermissionEntity
import com.cyrofen.base.BaseView
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.gdt.IGDTViewProvider
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityStackUtils
import permission.PermissionRequest2
import preference.PreferenceHelper
import ad.RewardVideoLoader

class PrivateProtectActivity : BaseActivity() {

    private val binding by lazy {
        // The first access to binding inflates the layout, runs initExtraViews and then calls
        // setContentView, all exactly once, because the value is cached by lazy.
        ActivityPrivateProtectBinding.inflate(layoutInflater).let { b -> b.also { initExtraViews() } }.also { setContentView(it.root) }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()

        binding.backButton.setOnClickListener {
            finish()
        }

        initGuideButton()
        initRevokeButton()
        initHistoryToggles()
        initPersonalizedAd()
        initPermissionList()
    }

    private fun initGuideButton() {
        binding.personInfoGuideEntry.setOnClickListener {
            startActivity(Intent(this, PersonInfoGuideActivity::class.java))
        }
    }

    private fun initRevokeButton() {
        binding.revokeAgreementEntry.setOnClickListener {
            showRevokeDialog()
        }
    }

    private fun initHistoryToggles() {
        // The stored flags mean "do not save", so a toggle shown as on means history is not kept.
        // A missing key reads as false, so both toggles start off on first use.
        binding.searchHistoryToggle.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!)
        binding.searchHistoryToggle.setOnToggleChanged { setNotSaveSearchHistory(it) }

        binding.readHistoryToggle.setToggle(MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!)
        binding.readHistoryToggle.setOnToggleChanged { setNotSaveReadHistory(it) }
    }

    private fun initPersonalizedAd() {
        val dataSource = RewardVideoLoader.getGdtViewProvider()
        // This is a one-time default: the first visit sets the provider to state 1 (off) and
        // records the flag. If setPersonalizedState throws, runCatching drops the exception before
        // the flag is written, so the next visit tries again. A null provider skips the call but
        // still sets the flag.
        if (!MMKV.defaultMMKV().getBoolean("personalized_ad_initialized", false)) {
            runCatching {
                dataSource?.setPersonalizedState(1)
                MMKV.defaultMMKV().putBoolean("personalized_ad_initialized", true)
            }
        }
        // A null provider makes the expression yield null rather than the default, so the toggle
        // shows off. The default of 1 only applies when the call throws.
        val state = runCatching { dataSource?.getPersonalizedState() }.getOrDefault(1)
        binding.personalizedAdToggle.setToggle(state == 0)
        binding.personalizedAdToggle.setOnToggleChanged { isOn ->
            applyPersonalizedState(dataSource, isOn)
        }
    }

    private fun initPermissionList() {
        binding.permissionTitle.text = "允许\"${getString(R.string.app_name)}\""
        val permissions = ArrayList<PrivatePermissionEntity>()
        permissions.add(PrivatePermissionEntity("存储空间信息", "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息", Manifest.permission.READ_EXTERNAL_STORAGE))
        permissions.add(PrivatePermissionEntity("音视频信息（摄像头）", "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息", Manifest.permission.CAMERA))
        permissions.add(PrivatePermissionEntity("音视频信息（麦克风）", "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息", Manifest.permission.RECORD_AUDIO))
        permissions.add(PrivatePermissionEntity("精确位置信息", "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控", Manifest.permission.ACCESS_FINE_LOCATION))

        binding.permissionList.layoutManager = LinearLayoutManager(mContext)
        // Each row shows one permission entry. The list is fixed to the four entries built above.
        binding.permissionList.adapter = PermissionAdapter(this, permissions)
        binding.permissionList.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    private fun showRevokeDialog() {
        val dialog = Custom2btnDialog(this)
        dialog.showInfo("撤回个人信息保护政策同意，您将安全退出App，我们将停止在当前设备收集您的个人信息。",
            "撤回并退出", "取消")
        dialog.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.confirmButton.setTextColor(Color.RED)
        // The agreement flag and BaseSettingUtils.privacyAgreed are reset before exitApp, so both are
        // already cleared when the activity stack is torn down.
        dialog.confirmButton.setOnClickListener {
            dialog.dismiss()
            PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false)
            BaseSettingUtils.privacyAgreed = false
            ActivityStackUtils.exitApp()
        }
    }

    /**
     * The adapter is a nested class, not an inner one, so it receives the activity explicitly for
     * permission checks and inflation.
     */
    class PermissionAdapter(private val activity: Activity, private val permissions: List<PrivatePermissionEntity>): RecyclerView.Adapter<BaseView>() {
        override fun getItemCount() = permissions.size

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val entity = permissions[position]
            holder.setText(R.id.tv_name, entity.name)
            holder.setText(R.id.tv_des, entity.des)
            // Grant status is checked when a row is bound. A granted permission shows 已开启
            // ("enabled"), and any other result shows 去设置 ("go to settings").
            if (ContextCompat.checkSelfPermission(activity, entity.permission) == PackageManager.PERMISSION_GRANTED) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            holder.itemView.setOnClickListener {
                // Every row opens the same app settings page instead of requesting its own
                // permission.
                PermissionRequest2.goToAppSettings(activity)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            return BaseView(LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false))
        }
    }

    /**
     * Both branches together store exactly the toggle's new value, for example isOn true writes
     * true, so saving stops.
     */
    private fun setNotSaveSearchHistory(isOn: Boolean) {
        if (isOn) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    private fun setNotSaveReadHistory(isOn: Boolean) {
        if (isOn) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }

    // State 0 means personalized ads are on, 1 means off
    private fun applyPersonalizedState(provider: IGDTViewProvider?, isPremise: Boolean) {
        // For example, toggling on sends 0. Provider failures are swallowed, so the toggle can
        // show a state the provider never accepted.
        val value = if (isPremise) 0 else 1
        runCatching { provider?.setPersonalizedState(value) }
    }
}
