/*
 * Loads a column's data from HomeService and splits it across three lists: top and head modules in
 * a virtual-layout list, feed items in a two-column grid, and search choices in a horizontal row.
 * A filter dialog is built from options the server returns. Every restart path (pull to refresh,
 * choose callback, filter confirm, retry, events) resets page to 1 and cursor to "0" before
 * calling loadData, while scrolling near the grid's end calls loadData with the current page and
 * cursor. Each accepted response supplies the next cursor and the ext options, and loadRequestId
 * makes sure only the newest request updates the screen. init must run initView before the first
 * loadData, because the adapters and the initial filter are set there.
 */
package com.zallalix.forum.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.entity.EmptyBeanB
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.databinding.FragmentJiaoyouBinding
import com.zallalix.forum.fragment.adapter.JiaoyouFragmentAdapter
import com.zallalix.forum.fragment.adapter.JiaoyouFragmentChooseAdapter
import com.zallalix.forum.fragment.adapter.JiaoyouFragmentTopAdapter
import com.zallalix.forum.fragment.channel.ChannelFragment
import com.zallalix.forum.util.DatingHiUtil
import com.zallalix.forum.util.ColumnModuleHelper
import com.zallalix.forum.wedgit.dialog.MeetFilterDialog
import com.zallalix.forum.wedgit.dialog.OneButtonDialog
import com.cyrofen.base.apiservice.HomeService
import com.cyrofen.base.base.binding
import com.cyrofen.base.base.fragment.BaseColumnFragment
import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.fragment.channel.ChannelAuthEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.pai.PaiGreetEvent
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.entity.my.MakeFriendsData
import com.cyrofen.base.module.base.ModuleDivider
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.StringUtils
import network.ApiClient
import callback.ApiCallback
import retrofit2.Call
import app.channel.ChannelTagEvent
import preference.PreferenceHelper

class TopJiaoYouFragment : BaseColumnFragment() {
    /**
     * True from the start of loadData until the newest request finishes; the more-loader reads it
     * so it does not start a second page load.
     */
    private var isLoading: Boolean = false
    /**
     * Set from whether the last accepted response had feed items; an empty feed stops the
     * more-loader.
     */
    private var hasMore = false

    private var layoutManager: VirtualLayoutManager? = null
    private var topAdapter: JiaoyouFragmentTopAdapter? = null


    /**
     * Filter options taken from the last response's ext; while this is null or empty the filter
     * button does nothing.
     */
    private var listOptions: MutableList<MakeFriendsData.ListOptionsEntity>? = null
    private var advancedOptions: MutableList<MakeFriendsData.ListOptionsEntity>? = null

    /**
     * VIP flag from ext, handed to the filter dialog when the dialog is first built.
     */
    private var loginVip = 0

    private var chooseAdapter: JiaoyouFragmentChooseAdapter? = null

    private var gridLayoutManager: GridLayoutManager? = null

    private var adapter: JiaoyouFragmentAdapter? = null

    private var filterDialog: MeetFilterDialog? = null
    /**
     * Extra query sent with every request while non-empty; replaced when the filter dialog
     * confirms.
     */
    internal var filterResult: String? = null

    /**
     * Filter passed in through the arguments; it is also given to the filter dialog as its
     * starting value.
     */
    private var initFilter: String? = null
    /**
     * Next page to request; 1 marks a fresh load, which replaces adapter data instead of appending
     * to it.
     */
    internal var page = 1
    /**
     * Server cursor for the next page, taken from each accepted response; it is "0" when starting
     * over or when the response carries none.
     */
    internal var cursor = "0"

    private var chooseOptions: MutableList<MakeFriendsData.OptionsEntity> = mutableListOf()

    /**
     * Incremented by every loadData call; a callback whose captured id no longer matches belongs
     * to a superseded request and is dropped.
     */
    private var loadRequestId = 0

    private val binding: FragmentJiaoyouBinding by binding()

    companion object {
        @JvmStatic
        fun newInstance(
            tabId: Int,
            channelId: Int,
            isInChannel: Boolean,
            channelAuth: ChannelAuthEntity,
            meet_filter_data: String
        ): TopJiaoYouFragment {
            // Stores ids and flags in the arguments so they survive fragment re-creation. The
            // filter key is only written when non-empty, which is what initView checks with
            // containsKey.
            val fragment = TopJiaoYouFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tabId)
            bundle.putInt("channel_id", channelId)
            bundle.putBoolean("is_in_channel", isInChannel)
            bundle.putSerializable("channel_auth", channelAuth)
            if (!StringUtils.isEmpty(meet_filter_data)) {
                bundle.putString("initFilter", meet_filter_data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_jiaoyou
    }

    private fun initView() {
        val arguments = arguments
        if (arguments != null) {
            // Copying the value into filterResult makes the very first request carry the passed-in
            // filter.
            if (arguments.containsKey("initFilter")) {
                initFilter = arguments.getString("initFilter")
                filterResult = initFilter
            }
        }

        layoutManager = VirtualLayoutManager(mContext)
        binding.rvTopJiaoyou.recyclerView.layoutManager = layoutManager
        val viewPool = binding.rvTopJiaoyou.recyclerView.recycledViewPool
        //顶部
        topAdapter = JiaoyouFragmentTopAdapter(mContext, viewPool, layoutManager, 0)
        // ModuleDivider receives the top adapter's sub-adapters, so the top adapter must be
        // created before this line.
        binding.rvTopJiaoyou.recyclerView.addItemDecoration(ModuleDivider(mContext, topAdapter?.getAdapters()))
        binding.rvTopJiaoyou.recyclerView.adapter = topAdapter

        binding.rvChooseJiaoyou.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        //筛选
        chooseAdapter = JiaoyouFragmentChooseAdapter(
            mContext
        ) {
            // The choose adapter's callback restarts paging from page 1 and drops the current
            // cursor before reloading.
            page = 1
            cursor = "0"
            loadData()
        }
        binding.rvChooseJiaoyou.adapter = chooseAdapter
        gridLayoutManager = GridLayoutManager(mContext, 2)
        binding.rvConJiaoyou.layoutManager = gridLayoutManager
        binding.rvConJiaoyou.addItemDecoration(GridDecoration())
        //瀑布流
        adapter = JiaoyouFragmentAdapter(mContext)
        // Retry reloads with the current page and cursor, so a failed later page is requested
        // again.
        adapter?.setListener(JiaoyouFragmentAdapter.TryAgainListener {
            loadData()
        })
        binding.rvConJiaoyou.adapter = adapter
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.holo_blue_bright,
            R.color.holo_green_light,
            R.color.holo_orange_light,
            R.color.holo_red_light
        )
        // Inside a channel, pull to refresh stays off while ChannelFragment.isInChannel reports
        // true, and the scroll listener below leaves it alone.
        if (inChannel) {
            binding.swipeRefreshLayout.isEnabled = !ChannelFragment.isInChannel(this)
        }
        binding.ivChooseJiaoyou.setOnClickListener { v -> onFilterClick(v) }
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        binding.rvConJiaoyou.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!inChannel) {
                    // canScrollVertically(-1) is false only at the top, so outside a channel pull
                    // to refresh works only when the grid is scrolled fully up.
                    val isTop = !binding.rvConJiaoyou.canScrollVertically(-1)
                    binding.swipeRefreshLayout.isEnabled = isTop
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.rvConJiaoyou.addOnScrollListener(RecyclerViewMoreLoader(object
            : InfLoaderExecutor() {
            // Pre-loading is on with an offset of 4; the loader asks for more only when isLoading
            // is false and hasMore is true.
            override fun openPreLoad(): Boolean {
                return true
            }

            override fun getPreLoadOffset(): Int {
                return 4
            }

            override fun isLoading(): Boolean {
                return this@TopJiaoYouFragment.isLoading
            }

            override fun hasMoreData(): Boolean {
                return this@TopJiaoYouFragment.hasMore
            }

            override fun getMoreData() {
                // Footer state 1103 is set before the request; the success callback later replaces
                // it with 1104 or 1105 depending on the feed.
                adapter?.setFooterState(1103)
                this@TopJiaoYouFragment.loadData()
            }
        }))
    }

    /**
     * Serves as the retry action of the first-page failure view and restarts from page 1.
     */
    private fun resetAndLoad(view: View) {
        page = 1
        cursor = "0"
        loadData()
    }

    private fun onFilterClick(v: View) {
        // With no server options there is nothing to filter by, so clicks before the first ext
        // arrives do nothing.
        if (null == listOptions || listOptions!!.isEmpty()) return
        // The dialog is built once, from the options, VIP flag and initial filter current at the
        // first click; later responses do not rebuild it.
        if (filterDialog == null) {
            filterDialog = MeetFilterDialog(
                mContext, loginVip, listOptions!!, advancedOptions, initFilter,
                { _, filterResult ->
                    run {
                        // A confirmed filter replaces filterResult and restarts paging, so the new
                        // filter applies from the first page.
                        this@TopJiaoYouFragment.filterResult = filterResult
                        page = 1
                        cursor = "0"
                        loadData()
                    }
                })
        }
        // The button toggles the dialog: a showing dialog is dismissed and a hidden one is shown.
        if (filterDialog != null && filterDialog!!.isShowing) {
            filterDialog!!.dismiss()
        } else filterDialog?.show()
    }

    override fun loadData() {
        isLoading = true
        // This request's callback captures the id and compares it against the field in each
        // handler.
        val requestId = ++loadRequestId
        val selectName = PreferenceHelper.getInstance().getString("select_name", "")

        val callColumData: Call<BaseEntity<ModuleDataEntity.DataEntity>>
        // The overload with the extra argument is used only for a non-empty filter; otherwise the
        // request leaves the filter out.
        if (filterResult == null || filterResult!!.length == 0) {
            callColumData = ApiClient.getInstance().create(HomeService::class.java).getColumData(
                tabId, channelId,
                page, cursor, selectName,
                ColumnModuleHelper.getSelectCityAdcode()
            )
        } else {
            callColumData = ApiClient.getInstance().create(HomeService::class.java).getColumData(
                tabId, channelId,
                page, cursor, selectName,
                ColumnModuleHelper.getSelectCityAdcode(),
                filterResult
            )
        }
        callColumData
            .enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                // The spinner and isLoading are cleared only for the newest request, so an older
                // reply cannot end a newer load; onRequestFinished still runs for every reply.
                override fun onAfter() {
                    if (requestId == loadRequestId) {
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        isLoading = false
                    }
                    onRequestFinished()
                }

                override fun onFail(
                    call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    // Stale failures are ignored so they cannot show an error over newer content.
                    if (requestId != loadRequestId) return
                    handleLoadError(httpCode)
                }

                // Non-success ret codes go through the same error path as HTTP failures, with ret
                // passed in place of the HTTP code.
                override fun onOtherRet(
                    response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int
                ) {
                    if (requestId != loadRequestId) return
                    handleLoadError(ret)
                }

                override fun onSuc(
                    response: BaseEntity<ModuleDataEntity.DataEntity>?
                ) {
                    if (requestId != loadRequestId) return
                    loadingView.dismissLoadingView()
                    val entity = response?.data
                    // The cursor is updated before the page check, so even an empty first page
                    // stores the server's cursor.
                    cursor = if (entity?.cursors != null) entity.cursors else "0"
                    // hasMore depends only on feed. For example, a later page with 0 feed items
                    // but some head modules still ends paging with footer 1105.
                    if (!entity?.feed.isNullOrEmpty()) {
                        adapter?.setFooterState(1104)
                        hasMore = true
                    } else {
                        adapter?.setFooterState(1105)
                        hasMore = false
                    }
                    if (page == 1) {
                        // An empty first page returns before page++ and ext handling, so page
                        // stays 1 and the choose row keeps its previous visibility. Inside a
                        // channel where isInChannel is true, the loading view is dismissed instead
                        // of showing empty.
                        if (response == null || entity == null || !entity.hasModuleData()) {
                            if (inChannel) {
                                if (!ChannelFragment.isInChannel(this@TopJiaoYouFragment)) {
                                    loadingView.showEmpty(false)
                                } else {
                                    loadingView.dismissLoadingView()
                                }
                            } else {
                                loadingView.showEmpty(false)
                            }
                            return
                        }
                        // An entity can pass hasModuleData yet have no head and no feed; this also
                        // shows the empty view, but unlike the branch above it goes on to page++
                        // and ext.
                        if (entity.head.size == 0 && entity.feed.size == 0) {
                            loadingView.showEmpty(false)
                        } else {
                            // On the first page, top replaces the top adapter's data and head is
                            // appended after it, while the grid receives the whole entity.
                            topAdapter?.setData(entity.top)
                            topAdapter?.addData(entity.head)
                            adapter?.setData(entity)
                        }
                    } else {
                        // Later pages append both top and head to the top adapter and append the
                        // entity to the grid.
                        topAdapter?.addData(entity?.top)
                        topAdapter?.addData(entity?.head)
                        adapter?.addData(entity)
                    }
                    // For example, page 1 succeeds with feed, page becomes 2, and the next
                    // scroll-triggered load sends page 2 with the new cursor.
                    page++
                    val ext = entity?.ext
                    // Ext drives the share fields and the filter UI; without ext the choose row is
                    // hidden, but listOptions keeps its last value.
                    if (ext != null) {
                        pageShareUrl = if (ext.share_url != null) ext.share_url else ""
                        pageShareTitle = if (ext.share_title != null) ext.share_title else ""
                        pageShareModel = ext.share_model
                        binding.rlChooseJiaoyou.visibility = View.VISIBLE
                        chooseOptions = ext.search_choose
                        chooseAdapter?.setData(chooseOptions)
                        listOptions = ext.search_options
                        advancedOptions = ext.search_advanced_options
                        loginVip = ext.login_vip
                    } else {
                        binding.rlChooseJiaoyou.visibility = View.GONE
                    }
                }

            })


    }

    /**
     * A first-page failure replaces the screen with the failed view and a retry. A later-page
     * failure only sets the footer to 1104 and keeps the loaded items, and since page was not
     * incremented, the same page is requested again.
     */
    private fun handleLoadError(httpCode: Int) {
        if (page == 1) {
            loadingView.showFailed(httpCode)
            loadingView.setOnFailedClickListener { v -> resetAndLoad(v) }
        } else {
            adapter?.setFooterState(1104)
        }
    }

    fun onEvent(event: LoginEvent) {
    }

    /**
     * Code shows the spinner only where pull to refresh can be on: outside a channel, or inside
     * one where isInChannel is false.
     */
    private fun refreshData() {
        if (inChannel) {
            if (!ChannelFragment.isInChannel(this)) {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        page = 1
        cursor = "0"
        loadData()
    }

    /**
     * page and cursor are set again after initView so the first load starts from page 1.
     */
    override fun init() {
        initView()
        page = 1
        cursor = "0"
        // The notice keeps appearing until its OK button stores false. Dismissing it runs the meet
        // name check, and when the notice is skipped the check runs right away.
        if (PreferenceHelper.getInstance().getBoolean("show_friend_alert", true)) {
            var disclaimerDialog = OneButtonDialog.create(mContext)
            disclaimerDialog.setCanceledOnTouchOutside(false)
            disclaimerDialog.setTitleText(resources.getString(R.string.disclaimer_liability))
                .setContentText(resources.getString(R.string.pai_friend_alert))
                .setOkText(resources.getString(R.string.iknow))
                .setOkClickListener { view ->
                    disclaimerDialog.dismiss()
                    PreferenceHelper.getInstance().putBoolean("show_friend_alert", false)
                }.show()
            disclaimerDialog.setOnDismissListener {
                DatingHiUtil.checkMeetNameChange()
            }
        } else {
             DatingHiUtil.checkMeetNameChange()
        }
        loadingView.showLoading(false)
        loadData()
        // The isRegistered check stops a repeated init from registering twice; onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    fun applyConfig() {

    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    override fun scrollToTopAndRefresh() {
        // The smooth scroll animates while the refresh starts at once; jumpToTopAndRefresh below
        // jumps without animation.
        binding.rvConJiaoyou.smoothScrollToPosition(0)
        refreshData()
    }

    fun jumpToTopAndRefresh() {

        binding.rvConJiaoyou.scrollToPosition(0)
        refreshData()
    }

    fun onEvent(event: EmptyBeanB) {}
    fun onEvent(event: ChannelTagEvent) {
        // Only the fragment whose channelAuth tag matches the event refreshes, so other tabs
        // ignore it.
        if (inChannel && channelAuth != null && event.tag == channelAuth?.tag) {
            refreshData()
        }
    }

    override fun getScrollableView(): View {
        return binding.rvConJiaoyou
    }

    override fun getContentHeight(): Int {
        // This is a measured height, so it is 0 before the first layout pass.
        return binding.swipeRefreshLayout.measuredHeight
    }

    override fun setModule(module: Module?) {

    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    fun onEvent(event: RewardSuccessEvent) {
        // Besides refreshing, a filter dialog that already exists gets VIP 1; a dialog built later
        // takes loginVip from the refreshed response instead.
        refreshData()
        filterDialog?.setLoginVip(1)
    }

    fun onEvent(event: PaiGreetEvent) {
        // Only events tagged for this class trigger the greeting call.
        if (event.tag == "TopJiaoYouFragment") {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }

    fun onEvent(event: String) {
        // This string event removes the notice section from the top list.
        if ("close_meet_notice" == event) {
            topAdapter?.removeNoticeAdapter()
        }
    }

    inner class GridDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // A view with no adapter position gives -1, and -1 % 2 is -1 in Kotlin, so it falls
            // into the else branch.
            val position = parent.getChildAdapterPosition(view)
            // even positions sit in the left column
            if (position % 2 == 0) {
                outRect.left = DensityUtils.dp2px(mContext, 14f)
                outRect.right = DensityUtils.dp2px(mContext, 5f)
            } else {
                // For example, adapter position 3 is odd, so it gets 5dp on the left and 14dp on
                // the right; both columns get a 10dp bottom gap.
                outRect.left = DensityUtils.dp2px(mContext, 5f)
                outRect.right = DensityUtils.dp2px(mContext, 14f)
            }
            outRect.bottom =
                DensityUtils.dp2px(mContext, 10f)
        }
    }

}
