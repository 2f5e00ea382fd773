/*
 * Builds a debug detail screen as a list of label and value rows, picked by the integer "type"
 * extra: 1 basic build info, 2 device info, 3 push status, 4 location. init sets up a vertical
 * RecyclerView with DebugDetailInfoAdapter, fills the shared list for types 1 to 3 in one pass,
 * then hands the list to the adapter. Type 4 adds nothing at first. Its rows come later from the
 * permission callback or the location callback, which append to the same list and call setData
 * again. Any other type leaves the list empty and the title unset.
 */
package com.zallalix.forum.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.DebugDetailInfoAdapter
import com.zallalix.forum.databinding.ActivityDebuginfoDetailBinding
import com.zallalix.forum.entity.DebugBean
import com.zallalix.forum.util.PermissionUtil
import com.zallalix.forum.util.UrlRouter
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.map.LocationListener
import com.cyrofen.base.util.DeviceUtil
import com.cyrofen.base.util.UmengId
import app.config2.AppConstants
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.NetworkUtils
import com.miterix.utilslibrary.ResUtils
import com.zallalix.forum.base.retrofit.HostManager
import app.config2.AppGlobals
import location.LocationManager2
import kotlin.properties.Delegates

/**
 * 调试信息详情，按 type 展示不同类别的信息
 */
class DebugDetailInfoActivity : BaseActivity() {
    private val binding: ActivityDebuginfoDetailBinding by binding<ActivityDebuginfoDetailBinding>()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before init assigns it from
     * the intent.
     */
    var type: Int by Delegates.notNull()
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * Shared by init and the later location callbacks. Rows are only appended and never cleared,
     * so each setData call passes every row added so far.
     */
    var list: MutableList<DebugBean> = ArrayList()
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolBarDebuginfoDetail.setContentInsetsAbsolute(0, 0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvDebuginfoDetail.layoutManager = linearLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.rvDebuginfoDetail.adapter = infoAdapter
        // A missing extra falls back to 1, the basic info screen.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitleDebuginfoDetail.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", UrlRouter.getChannelName()))
                list.add(DebugBean("当前host地址:", HostManager.HOST))
                list.add(DebugBean("当前聊天服务:", "千信"))
                // Any resource value other than 0, 1 or 2 keeps "All". For example, 3 shows "All".
                var tip = "All"
                when (resources.getInteger(R.integer.cloud_content_open)) {
                    0 -> tip = "无"
                    1 -> tip = "云小说"
                    2 -> tip = "云视频-云内容"
                }
                list.add(DebugBean("当前穿山甲集成:", tip))
            }
            2 -> {
                binding.tvTitleDebuginfoDetail.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceUtil.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceUtil.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtils.is64Bit().toString()))
                list.add(DebugBean("设备号：", AppGlobals.getDeviceId()))
                list.add(DebugBean("UMID：", UmengId.getUmid()))
            }
            3 -> {
                binding.tvTitleDebuginfoDetail.text = "友盟信息"
                val umDeviceToken = AppConstants.pushToken
                list.add(DebugBean("友盟的DeviceToken:", umDeviceToken, true))
                val umDeviceToken2 = AppConstants.pushToken
                // The second token row has an empty label and empty value and passes the token
                // only as the fourth constructor argument.
                list.add(DebugBean("", "", false, umDeviceToken2))

                var tip = false
                // tip ends true only when push is on and system notifications are enabled.
                // pushStatus true with notifications off shows "关闭 ==>手机系统通知权限未开启  " plus
                // pushErrStr. pushStatus false with notifications on shows "关闭 ==>" plus
                // pushErrStr.
                var umengPushInitErrMsg = if (MyApplication.pushStatus) {
                    "开启"
                } else {
                    MyApplication.pushErrStr
                }
                if (MyApplication.pushStatus && NetworkUtils.isNotificationEnabled(mContext)) {
                    tip = true
                }
                if (!NetworkUtils.isNotificationEnabled(mContext)) {
                    umengPushInitErrMsg = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                    tip = false
                }
                list.add(DebugBean("设备推送开启状态:", if (tip) "开启" else "关闭 ==>$umengPushInitErrMsg"))

                // A non-empty third-party token adds three rows. Otherwise there is one row, where
                // "" + turns a null error into the text "null".
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "" + MyApplication.thirdPushTokenErr))
                }
            }
            4 -> {
                // No rows are added here, so the setData below may still receive an empty list for
                // this type.
                requestLocation()
            }
        }
        // Runs for every type, including 4, where the rows arrive later through another setData
        // call.
        infoAdapter?.setData(list)
    }

    private fun requestLocation() {
        // The permission result decides the path: granted loads the location, and denied adds a
        // single explanatory row.
        PermissionUtil.checkLocationPermission(this, "", object : PermissionUtil.PermissionCallback {
            override fun hasPermission() {
                loadLocation()
            }

            override fun noPermission() {
                showNoLocationPermission()
            }

        })

    }

    private fun loadLocation() {
        binding.tvTitleDebuginfoDetail.text = "百度定位"
        LocationManager2.getInstance().getLocation(mContext, object : LocationListener {
            override fun locationSuccess(result: LocationResultEntity?) {
                if (list != null) {
                    // The safe calls inside the template print "null" when result is null, for
                    // example "经度Longitude=>null".
                    list.add(DebugBean("经纬度:", "经度Longitude=>${result?.longitude}\n纬度Latitude=>${result?.latitude}", true))
                    list.add(DebugBean("地址Address", "" + result?.address, true))
                }
                if (infoAdapter != null) {
                    infoAdapter?.setData(list)
                }
            }

            // An error adds no row, so the screen keeps only its title and any earlier rows.
            override fun locationError(message: String?) {
            }

        }, true)
    }

    private fun showNoLocationPermission() {
        binding.tvTitleDebuginfoDetail.text = "百度定位"
        // A single row with an empty value, pushed to the adapter straight away.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.setData(list)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setAppTheme() {
    }

    /**
     * Dispatches by view id. Only the finish row is handled, and any other id, or a null view,
     * does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }
}
