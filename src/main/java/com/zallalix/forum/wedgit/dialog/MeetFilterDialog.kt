/*
 * Shows a bottom-anchored filter sheet for matching. It has two lists of option groups, a general
 * one and a VIP one that is shown only when loginvip is 1, plus a residence entry fed by device
 * location. Construction parses the last filter JSON into selectedValMap, marks the matching
 * options through applyInitialSelection, then initView builds the adapters and bindData starts the
 * location permission check. Adapter callbacks feed picks into optionsArr through
 * addSelectedOption, keyed by option name, while selectedIndexList tracks which slots hold a
 * no-limit pick. The reset and complete buttons drive resetFlag and commitResult, which hands the
 * list and its JSON form to resultListeners.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.TextAppendUtil
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.util.PermissionUtils
import com.zallalix.forum.wedgit.adapter.MeetFilterAdapter
import com.cyrofen.base.entity.LocationResultEntity
import com.cyrofen.base.entity.my.MakeFriendsData
import com.cyrofen.base.entity.my.MakeFriendsData.OptionsEntity
import com.cyrofen.base.map.LocationListener
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.StringUtils
import location.LocationManager2

/**
 * initSelected, when not null, must parse as a JSON array of objects, and only each object's name
 * and val are kept. resultListeners receives the chosen options and their JSON text, or an empty
 * string when a reset is still pending at commit.
 */
class MeetFilterDialog(
        context: Context,
        /**
         * 当前用户是否 vip 1是 0否
         */
        private var loginvip: Int,
        base_options: List<MakeFriendsData.ListOptionsEntity>,
        vip_options: List<MakeFriendsData.ListOptionsEntity>?,
        initSelected: String?,
        private var resultListeners: (List<OptionsEntity>, String) -> Unit
) : Dialog(context, R.style.MeetFilterDialogTheme), View.OnClickListener {
    private var mContext: Context = context
    private lateinit var rootView: View
    private lateinit var baseRv: RecyclerView
    private lateinit var vipRv: RecyclerView
    private lateinit var rll_openvip: LinearLayout
    private lateinit var tv_reset: TextView
    /**
     * Set only when an adapter reports a tap on its location text; until then a location fix
     * updates the defaults but no view.
     */
    private var tv_location: TextView? = null
    private lateinit var tv_complete: TextView
    private lateinit var baseAdapter: MeetFilterAdapter
    private lateinit var vipAdapter: MeetFilterAdapter
    /**
     * 是否是点击了重置
     */
    private var resetFlag = false
    private var baseOptions: List<MakeFriendsData.ListOptionsEntity>? = base_options
    private var vipOptions: List<MakeFriendsData.ListOptionsEntity>? = vip_options
    /**
     * Both start as the no-limit string in init and are overwritten by a successful location fix;
     * the adapters receive the values current when initView runs.
     */
    private lateinit var defaultProvince: String
    private lateinit var defaultCity: String
    /**
     * Residence entry, filled in bindData and by adapter address callbacks; it never goes through
     * addSelectedOption and is only inserted into optionsArr by commitResult.
     */
    private val addrEntity: OptionsEntity = OptionsEntity()
    /**
     * Picked options in pick order, at most one per name, because addSelectedOption overwrites an
     * entry with the same name in place.
     */
    private val optionsArr: MutableList<OptionsEntity> = ArrayList()
    // 选择过的数字标志
    var selectedIndexList: MutableList<Int> = ArrayList()

    // 内存中存储的 筛选项 纯粹用来打开弹窗时 展示上次过滤项用
    // < 字段名, 过滤值 >
    val selectedValMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Refreshes the VIP section visibility immediately, using the views that initView assigned
     * during construction.
     */
    fun setLoginVip(loginvip: Int) {
        this.loginvip = loginvip
        updateVipLayout()
    }



    /**
     * Hands the option groups to both adapters and resets the residence entry to defaultProvince
     * under the name habitation. It then asks for location permission, so building the dialog
     * already triggers the permission check and, if permission is granted, a location request.
     */
    fun bindData() {
        baseAdapter.setData(baseOptions)
        vipAdapter.setData(vipOptions)
        addrEntity.text = defaultProvince
        addrEntity.`val` = defaultProvince
        addrEntity.name = "habitation"
        addrEntity.desc = mContext.getString(R.string.habbit)
        addrEntity.enable = 1
        requestLocationPermission()
    }

    /**
     * 根据上次的筛选值设置各选项的选中状态
     */
    fun applyInitialSelection() {
        // Example: a group named age with stored value 3 enables only the option whose val is 3,
        // stamps it with the name age and records it. A group with no stored value enables only
        // its no-limit option. A stored value that matches no option leaves the whole group
        // disabled.
        for (i in 0 until (baseOptions?.size ?: 0)) {
            val options = baseOptions?.get(i)?.options
            val key = baseOptions?.get(i)?.name
            val defaultDataText = selectedValMap[key]
            for (j in 0 until (options?.size ?: 0)) {
                val bean = options?.get(j)
                if (StringUtils.isEmpty(defaultDataText)) {
                    if (bean?.text == mContext.getString(R.string.nolimit)) {
                        bean?.enable = 1
                    } else {
                        bean?.enable = 0
                    }
                    continue
                }
                if (defaultDataText == bean?.`val`) {
                    bean?.enable = 1
                    // The group key is written into the option so addSelectedOption can find and
                    // replace it when another option of the same group is picked.
                    bean?.name = key
                    // 初始化用户上次过滤的点的值传入result
                    addSelectedOption(bean)
                } else {
                    bean?.enable = 0
                }
            }
        }
        // Same pass over the VIP groups; their restored picks land in optionsArr even when the VIP
        // list is hidden.
        for (i in 0 until (vipOptions?.size ?: 0)) {
            val options = vipOptions?.get(i)?.options
            val key = vipOptions?.get(i)?.name
            val defaultDataText = selectedValMap[key]
            for (j in 0 until (options?.size ?: 0)) {
                val bean = options?.get(j)
                if (StringUtils.isEmpty(defaultDataText)) {
                    if (bean?.text == mContext.getString(R.string.nolimit)) {
                        bean?.enable = 1
                    } else {
                        bean?.enable = 0
                    }
                    continue
                }
                if (defaultDataText == bean?.`val`) {
                    bean?.enable = 1
                    bean?.name = key
                    // 初始化用户上次过滤的点的值传入result
                    addSelectedOption(bean)
                } else {
                    bean?.enable = 0
                }
            }
        }

    }

    /**
     * 更新vip
     */
    fun updateVipLayout() {
        if (loginvip == 1) {
            rll_openvip.visibility = View.GONE
            vipRv.visibility = View.VISIBLE
        } else {
            rll_openvip.visibility = View.VISIBLE
            vipRv.visibility = View.GONE
        }
    }

    fun initView() {
        val mInflater = LayoutInflater.from(mContext)
        // setContentView must run before the layout params are read, so rootView has params to
        // widen to the screen width.
        rootView = mInflater.inflate(R.layout.dialog_meet_filter, null)
        setContentView(rootView)
        val dialogWindow = this.window
        //1.修改宽度充满全屏
        val p = rootView.layoutParams as ViewGroup.MarginLayoutParams
        val display = mContext.resources.displayMetrics
        p.width = display.widthPixels
        rootView.layoutParams = p
        //2.设置弹窗位置为底部
        dialogWindow?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        baseRv = rootView.findViewById(R.id.rv_base_meet_filter)
        vipRv = rootView.findViewById(R.id.rv_vip_meet_filter)
        rll_openvip = rootView.findViewById(R.id.rll_openvip_meet_filter)
        tv_reset = rootView.findViewById(R.id.tv_reset_meet_filter)
        tv_complete = rootView.findViewById(R.id.tv_complete_meet_filter)
        // Runs before the adapters exist; it only touches the views found above.
        updateVipLayout()
        baseRv.layoutManager = LinearLayoutManager(mContext)
        // Both adapters share one listener shape. An address pick writes straight into addrEntity,
        // an option pick goes through addSelectedOption, and a location tap remembers the tapped
        // TextView and restarts the permission check.
        baseAdapter = MeetFilterAdapter(mContext, defaultProvince, defaultCity, object : MeetFilterAdapter.MeetFilterListener {
            override fun onAddressSelected(addr: String) {
                addrEntity.text = addr
                addrEntity.`val` = addr
            }

            override fun onOptionSelected(bean: OptionsEntity?) {
                addSelectedOption(bean)
            }

            override fun onLocationTextClicked(tvLocation: TextView) {
                tv_location = tvLocation
                requestLocationPermission()
            }
        })
        baseRv.adapter = baseAdapter
        vipRv.layoutManager = LinearLayoutManager(mContext)
        vipAdapter = MeetFilterAdapter(mContext, defaultProvince, defaultCity, object : MeetFilterAdapter.MeetFilterListener {
            override fun onAddressSelected(addr: String) {
                addrEntity.text = addr
                addrEntity.`val` = addr
            }

            override fun onOptionSelected(bean: OptionsEntity?) {
                addSelectedOption(bean)
            }

            override fun onLocationTextClicked(tvLocation: TextView) {
                tv_location = tvLocation
                requestLocationPermission()
            }
        })
        vipRv.adapter = vipAdapter
        rll_openvip.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
        tv_complete.setOnClickListener(this)
        // Runs last because it uses both adapters.
        bindData()
    }

    private fun showGpsSettingsDialog() {
        // Offers to open system settings when locating fails or permission is refused.
        val dialog = Custom2btnDialog(
                mContext,
                R.style.DialogTheme
        )
        dialog.setInfo(
                mContext.getString(R.string.check_gps),
                mContext.getString(R.string.go_set),
                mContext.getString(R.string.cancel)
        )

        dialog.positiveButton.setOnClickListener {
            mContext.startActivity(Intent(Settings.ACTION_SETTINGS))
        }

        dialog.negativeButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    // 定位
    private fun locateUser() {
        // On success with a non-null result, the province and city replace the defaults and are
        // written into the location TextView if one is known; addrEntity is not changed here.
        LocationManager2.getInstance().getLocation(
                mContext,
                object : LocationListener {
                    override fun locationError(error: String?) {
                        showGpsSettingsDialog()
                    }

                    override fun locationSuccess(resultEntity: LocationResultEntity?) {
                        if (resultEntity != null) {
                            defaultProvince = resultEntity.province
                            defaultCity = resultEntity.city
                            tv_location?.let {
                                val builder = StringBuilder()
                                TextAppendUtil.appendTextAndSet(builder.append(defaultProvince), defaultCity, it)
                            }
                        }
                    }
                },
                true
        )
    }

    // 申请方法
    private fun requestLocationPermission() {
        // Hosts the permission request on the top activity of the stack rather than on mContext.
        PermissionUtils.checkLocationPermission(
                ActivityStackUtils.getTopActivity(),
                "交友匹配提供位置信息",
                object : PermissionUtils.PermissionCallback {
                    override fun hasPermission() {
                        locateUser()
                    }

                    override fun noPermission() {
                        showGpsSettingsDialog()
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rll_openvip_meet_filter -> {
                mContext.startActivity(
                        Intent(
                                mContext,
                                PayMakeFriendsActivity::class.java
                        )
                )
                dismiss()
            }
            R.id.tv_reset_meet_filter -> {
                // Reset restores the last committed selection rather than clearing it.
                // applyInitialSelection re-adds every stored pick, and because addSelectedOption
                // sets resetFlag back to false, the flag stays true only when no stored value
                // matched.
                resetFlag = true
                selectedIndexList.clear()
                optionsArr.clear()
                // 按上次的筛选值重新设置选中状态
                applyInitialSelection()
                // Both adapters are refreshed because applyInitialSelection changed the enable
                // flags in their data.
                baseAdapter.notifyDataSetChanged()
                vipAdapter.notifyDataSetChanged()
                // The residence entry and the visible location text go back to no limit, so
                // commitResult will not insert addrEntity.
                tv_location?.text = mContext.getString(R.string.nolimit)
                addrEntity.text = mContext.getString(R.string.nolimit)
                addrEntity.`val` = mContext.getString(R.string.nolimit)
            }
            R.id.tv_complete_meet_filter -> {
                dismiss()
                commitResult()
            }
        }
    }

    fun commitResult() {
        if (!resetFlag) {
            // 为选择了 不限 的项在 text 前拼接 desc
            if (selectedIndexList.isNotEmpty()) {
                // This must run before addrEntity is inserted at index 0 below, because the stored
                // indices point at optionsArr positions before that shift. Example: no-limit picks
                // at 0 and 2 with descs D0 and D2 get texts D0 and D2 each followed by the
                // no-limit string. The prefix is written into the entities themselves.
                for (i in 0 until selectedIndexList.size) {
                    val ii = selectedIndexList[i]
                    optionsArr[ii].text = optionsArr[ii].desc.plus(optionsArr[ii].text)
                }
            }

            // 确认要手动把addrEntity补上
            if (!optionsArr.contains(addrEntity)) {
                // Residence is sent only when it differs from the no-limit default, and it then
                // goes first in the list.
                if (!addrEntity.text.startsWith(mContext.getString(R.string.nolimit))) {
                    optionsArr.add(0, addrEntity)
                }
            }
            selectedIndexList.clear()

            // 当optionsArr仅有一个 nolimit的名头 认定此时没选
            if (optionsArr.size == 1 && optionsArr[0].text == mContext.getString(R.string.nolimit)) {
                optionsArr.clear()
            }
            // The fastjson round trip produces a JSON array string of the entities' serialized
            // fields.
            val allResults = JSON.parseArray(JSON.toJSONString(optionsArr)).toJSONString()
            resultListeners.invoke(optionsArr, allResults)
        } else {
            // optionsArr is empty here, because any entry added after the reset would have cleared
            // resetFlag.
            resultListeners.invoke(optionsArr, "")
        }
        // optionsArr is kept after committing, so the next session builds on these entries.
        resetFlag = false
    }

    fun addSelectedOption(bean: OptionsEntity?) {
        if (bean != null) {
            // Appends by default, while a same-name entry is replaced in place so order is kept.
            // Example: with [age, height], a new height pick lands at index 1 and a new city pick
            // lands at index 2.
            var addPos = optionsArr.size
            // 如果这个选项之前选择过，则覆盖
            resetFlag = false
            for (i in 0 until optionsArr.size) {
                if (optionsArr[i].name == bean.name) {
                    optionsArr.removeAt(i)
                    addPos = i
                    break
                }
            }
            // This call removes by element, not by index, so it drops a stored position equal to
            // addPos.
            selectedIndexList.remove(addPos)
            optionsArr.add(addPos, bean)
            // 如果选择的是 不限 记录其位置
            if (mContext.getString(R.string.nolimit) == bean.text) {
                // Each "no limit" pick records its index once; any index left from the replaced
                // slot is dropped above.
                selectedIndexList.add(addPos)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Checked on focus because the decor view has a measured height only after layout.
        if (hasFocus) {
            // 限制弹窗最大高度为屏幕高度的 70%
            val maxHeight =
                    (DensityUtils.getScreenHeight(ActivityStackUtils.getTopActivity()) * 0.7).toInt()
            // Example: a 2000 px screen gives a 1400 px cap, so a 1600 px decor view is cut to
            // 1400 while a 1200 px one is left as is.
            val height = window?.decorView?.height ?: 0
            if (height > maxHeight) {
                val layoutParams = window?.attributes
                layoutParams?.height = maxHeight
                window?.attributes = layoutParams
            }
        }
    }

    init {
        // This block runs after every property initializer above, so mContext and selectedValMap
        // already exist here.
        defaultProvince = context.getString(R.string.nolimit)
        defaultCity = mContext.getString(R.string.nolimit)
        if (initSelected != null) {
            val parseArray = JSON.parseArray(initSelected)
            for (index in 0 until parseArray.size) {
                val parseObject = JSON.parseObject(
                        parseArray.getJSONObject(index).toJSONString(),
                        OptionsEntity::class.java
                )
                // 将上次筛选项存储起来
                selectedValMap[parseObject.name] = parseObject.`val`
            }
        }
        // Options are marked before initView so bindData hands already-flagged data to the
        // adapters; addSelectedOption needs no views, so it works this early.
        applyInitialSelection()
        initView()
    }
}
