/*
 * Shows a paged follow feed that first requests column module data and, when the server returns
 * none or sets no_feed, switches to a paged list of recommended active users. Loads start from
 * first show, pull-to-refresh, the scroll pre-loader, retry and bus events such as login, logout
 * and channel tag changes. loadData cancels in-flight calls and restarts from page one, while
 * refresh picks a request by feedMode. Both request paths share page, cursors, hasMoreData and
 * isLoading. Each request is stamped with requestSeq so only the newest one clears isLoading. The
 * bus is registered on first show and unregistered in onDestroy.
 */
package com.zallalix.forum.fragment.home

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import api.FollowRecommendApi
import app.entity.TabState
import network.ApiClient
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFollowDelegateAdapter
import com.zallalix.forum.databinding.FragmentFollowInfoFlowBinding
import com.zallalix.forum.fragment.channel.ChannelFragment
import com.zallalix.forum.util.ColumnModuleHelper
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.zallalix.forum.followinfoflow.InfoFlowFollowRecommendAdapter
import com.cyrofen.base.apiservice.HomeService
import com.cyrofen.base.base.BindingLifecycleOwner
import com.cyrofen.base.base.binding
import com.cyrofen.base.base.fragment.BaseColumnFragment
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.MyFriendsEntity
import com.zallalix.forum.fragment.channel.ChannelAuthEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.LoginOutEvent
import com.cyrofen.base.entity.follow.FollowRecommendEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.module.base.ModuleDivider
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module
import com.miterix.utilslibrary.LogUtils
import app.entity.DisplayOptions
import app.entity.FollowState
import app.entity.LevelRecord
import app.channel.ChannelTagEvent
import preference.PreferenceHelper
import user.UserManager
import callback.ApiCallback
import retrofit2.Call

/**
 * 关注信息流页面
 */
class FollowInfoFlowFragment :
    BaseColumnFragment(),
    BindingLifecycleOwner {
    private var adapter: InfoFollowDelegateAdapter? = null
    /**
     * Set by refresh and cleared in onAfter of the newest request; the scroll pre-loader skips
     * loading while it is true.
     */
    private var isLoading = false
    /**
     * Incremented on every refresh; each request captures the value so a late callback from an
     * older request cannot clear isLoading.
     */
    private var requestSeq = 0
    /**
     * Next page to request in either feed mode; starts at 1 and is advanced after a response.
     */
    private var page = 1
    /**
     * Read by the scroll pre-loader to decide whether to fetch another page; set from each
     * response.
     */
    private var hasMoreData = false
    /**
     * Cursor from the last module-data page, sent with the next one; reset to "0" together with
     * page. The recommend request does not send it.
     */
    private var cursors = "0"
    private var layoutManager: VirtualLayoutManager? = null
    /**
     * Kept so loadData can cancel an in-flight request before starting a new one.
     */
    private var columnDataCall: Call<BaseEntity<ModuleDataEntity.DataEntity>>? = null
    private var followRecommendCall: Call<BaseEntity<FollowRecommendEntity>>? = null
    private var feedMode: Int = 1 // 1：请求信息流模块数据；0：请求热门活跃用户推荐

    /**
     * Reloads only on column pages whose channelAuth is set and whose tag equals the event tag;
     * other fragments ignore the event.
     */
    fun onEventMainThread(channelTagEvent: ChannelTagEvent) {
        if (!isColumnPage) {
            return
        }
        if (channelAuth == null) {
            return
        }
        if (channelTagEvent.tag == channelAuth!!.tag) {
            loadData()
        }
    }

    override fun onModuleChanged(module: Module?) {}

    override fun getScrollableView(): View {
        // In placeholder mode the binding is not touched and a new empty View is returned.
        return if (!isPlaceholder) {
            binding.qfsFollow
        } else {
            View(hostContext)
        }
    }

    override fun getHeaderHeight(): Int {
        return if (!isPlaceholder) {
            binding.qfsFollow
                .measuredHeight
        } else {
            0
        }
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    private val binding: FragmentFollowInfoFlowBinding by binding()

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_info_flow
    }

    private fun initView() {
        // 初始化分页参数。
        resetPaging()
        layoutManager = VirtualLayoutManager(hostContext)
        layoutManager!!.setRecycleChildrenOnDetach(true)
        // The adapter receives the RecyclerView's recycled pool, the layout manager and the child
        // fragment manager, so it is built after the layout manager.
        adapter = InfoFollowDelegateAdapter(
            hostContext,
            binding.recyclerView.recycledViewPool,
            layoutManager,
            getChildFragmentManager()
        )

        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        // The divider reads the adapter's sub-adapters, so it is added after the adapter exists.
        binding.recyclerView.addItemDecoration(ModuleDivider(hostContext, adapter?.adapters))

        val itemAnimator = binding.recyclerView.getItemAnimator()
        if (itemAnimator != null) {
            // A zero change duration makes item updates redraw without the default change
            // animation.
            itemAnimator.changeDuration = 0
        }
        binding.qfsFollow
            .setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light
            )
        binding.qfsFollow
            .setOnRefreshListener {
                onRefreshListener()
            }
        // When embedded inside a channel, pull-to-refresh is disabled.
        if (isColumnPage) {
            binding.qfsFollow.isEnabled = !ChannelFragment.isInChannel(this)
        }

        // Pre-loads once the list is within 4 items of its end, unless a load is running or
        // hasMoreData is false; it keeps the current feedMode, page and cursors, so it fetches the
        // next page of whichever feed is active.
        binding.recyclerView.addOnScrollListener(RecyclerViewMoreLoader(object : InfLoaderExecutor() {
            override fun getPreLoadOffset(): Int {
                return 4
            }

            override fun openPreLoad(): Boolean {
                return true
            }

            override fun isLoading(): Boolean {
                return this@FollowInfoFlowFragment.isLoading
            }

            override fun hasMoreData(): Boolean {
                return hasMoreData
            }

            override fun getMoreData() {
                if (adapter != null) {
                    // Footer state 1103 is set before the request; the callbacks later replace it
                    // with 1104 or 1105.
                    adapter!!.setFooterState(1103)
                }
                refresh()
            }
        }))
    }

    companion object {
        private val TAG: String = javaClass.simpleName

        /**
         * 创建关注信息流 Fragment 实例。
         */
        @JvmStatic
        fun newInstance(
            tabId: Int = 1000,
            channelId: Int,
            isInChannel: Boolean,
            channelAuth: ChannelAuthEntity?
        ): FollowInfoFlowFragment {
            // Arguments are stored in a Bundle under these keys; channelAuth goes in as a
            // Serializable.
            val fragment = FollowInfoFlowFragment()
            val args = Bundle()
            args.putInt("tab_id", tabId)
            args.putInt("channel_id", channelId)
            args.putBoolean("is_in_channel", isInChannel)
            args.putSerializable("channel_auth", channelAuth)
            fragment.arguments = args
            return fragment
        }
    }

    private fun refresh() {
        // isLoading is raised and the sequence bumped before dispatch, so the request started here
        // captures the new sequence and the pre-loader does not start a duplicate.
        this.isLoading = true
        requestSeq++
        if (feedMode == 1) {
            requestModuleData()
        } else {
            requestFollowRecommend()
        }
    }

    private fun onRefreshListener() {
        if (adapter != null) {
            // Unlike loadData, pull-to-refresh does not cancel in-flight calls; it calls
            // destoryNativeExpressADView and restarts from page one of the module feed.
            adapter!!.destoryNativeExpressADView()
        }
        // 下拉刷新时切回信息流模块数据请求。
        feedMode = 1
        resetPaging()
        refresh()
    }

    /**
     * 重置翻页状态。
     */
    private fun resetPaging() {
        page = 1
        cursors = "0"
    }

    private fun loadData() {
        // Placeholders never load.
        if (isPlaceholder) {
            return
        }
        // The refresh spinner is shown except on a column page embedded in a channel.
        if (isColumnPage) {
            if (!ChannelFragment.isInChannel(this)) {
                binding.qfsFollow.isRefreshing = true
            }
        } else {
            binding.qfsFollow.isRefreshing = true
        }
        // A cancelled module call reaches onFail, where it only logs.
        if (columnDataCall != null) {
            columnDataCall!!.cancel()
        }
        if (followRecommendCall != null) {
            followRecommendCall!!.cancel()
        }
        // 重新加载时清空旧的分页游标，保证本次加载从第一页开始请求。
        resetPaging()
        refresh()
        // Example: if the first visible item is 35, the list jumps to 20 and then to 0; at 10, or
        // with no layout manager, it goes straight to 0.
        val top = if (layoutManager != null) layoutManager!!.findFirstVisibleItemPosition() else null
        if (top != null && top > 20) {
            binding.recyclerView.scrollToPosition(20)
        }
        binding.recyclerView.scrollToPosition(0)
    }

    fun onEventMainThread(loginEvent: LoginEvent) {
        // Login, logout and the state events below all reset the status view, return to module
        // data and reload from page one.
        statusView.resetStatus()
        // 登录后切回信息流模块数据请求。
        feedMode = 1
        loadData()
    }

    fun onEventMainThread(loginOutEvent: LoginOutEvent) {
        statusView.resetStatus()
        feedMode = 1
        loadData()
    }

    fun onEventMainThread(tabState: FollowState) {
        // Only a value of 1 triggers a reload here and in the two handlers below; other values are
        // ignored.
        if (tabState.type == 1) {
            statusView.resetStatus()
            feedMode = 1
            loadData()
        }
    }

    fun onEventMainThread(channelState: DisplayOptions) {
        if (channelState.type == 1) {
            statusView.resetStatus()
            feedMode = 1
            loadData()
        }
    }

    fun onEventMainThread(channelState: LevelRecord) {
        if (channelState.followState == 1) {
            statusView.resetStatus()
            feedMode = 1
            loadData()
        }
    }

    override fun onChannelHidden() {
    }

    override fun onDestroyViewBinding(destroyingBinding: ViewBinding) {
        if (destroyingBinding is FragmentFollowInfoFlowBinding) {
        }
    }

    override fun onFirstShow() {
        // Guarded so a second call does not register the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        statusView.showLoading(false)
        // Views are set up on first show, before the first refresh whose callbacks write to the
        // adapter and refresh layout.
        initView()
        if (adapter != null) {
            adapter!!.destoryNativeExpressADView()
        }
        // 首次可见时先尝试拉取信息流内容。
        feedMode = 1
        resetPaging()
        refresh()
    }

    override fun reloadData() {
        loadData()
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * 请求主信息流分页数据。
     */
    private fun requestModuleData() {
        // The sequence is captured now; onAfter compares it with requestSeq, which any later
        // refresh will have increased.
        val seq = requestSeq
        columnDataCall = ApiClient
            .getInstance()
            .create(HomeService::class.java)
            .getColumData(
                tabId,
                channelId,
                page,
                cursors,
                PreferenceHelper.getInstance().getString("select_name", ""),
                ColumnModuleHelper.getSelectCityAdcode()
            )
        columnDataCall?.enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onSuc(dataEntityBaseEntity: BaseEntity<ModuleDataEntity.DataEntity>?) {
                // Worked case: a page with module data sets footer 1104 and hasMoreData true;
                // otherwise 1105 and false, which stops the pre-loader.
                hasMoreData = when {
                    dataEntityBaseEntity!!.data.hasModuleData() -> {
                        adapter?.setFooterState(1104)
                        true
                    }

                    else -> {
                        adapter?.setFooterState(1105)
                        false
                    }
                }
                if (page == 1) {
                    handleFirstPageData(dataEntityBaseEntity.data)
                    // An empty first page switches to the recommend feed. Logged-out users get the
                    // empty view and return early, skipping setData, the cursor update and
                    // dismissLoadingView. Logged-in users trigger loadData, which resets page to 1
                    // and, with feedMode 0, requests recommended users; that bumps requestSeq, so
                    // this request's onAfter leaves isLoading set for the new one.
                    if (!dataEntityBaseEntity.data.hasModuleData()) {
                        feedMode = 0
                        statusView.resetStatus()
                        if (!UserManager.getInstance().isLogin()) {
                            if (isColumnPage) {
                                if (!ChannelFragment.isInChannel(this@FollowInfoFlowFragment)) {
                                    statusView.showEmpty(false)
                                    statusView.setOnEmptyClickListener { loadData() }
                                }
                            } else {
                                statusView.showEmpty(false)
                                statusView.setOnEmptyClickListener { loadData() }
                            }
                            return
                        } else {
                            loadData()
                        }
                    } else {
                        // After a non-empty first page the next request asks for page 2, and a
                        // TabState for this tab is posted.
                        page++
                        MyApplication.getBus().post(TabState(0, tabId))
                        val ext = dataEntityBaseEntity.data.ext
                        if (ext != null) {
                            shareUrl = ext.share_url ?: ""
                            shareTitle = ext.share_title ?: ""
                            shareModel = dataEntityBaseEntity.data.ext.share_model
                            // A non-zero no_feed also switches to recommended users through
                            // loadData, yet the module data below is still set on the adapter.
                            if (dataEntityBaseEntity.data.ext.no_feed == 0) {
                                feedMode = 1
                            } else {
                                feedMode = 0
                                statusView.resetStatus()
                                loadData()
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter!!.setData(dataEntityBaseEntity.data)
                    }
                } else {
                    // Later pages append rather than replace.
                    if (adapter != null) {
                        adapter!!.addData(dataEntityBaseEntity.data)
                    }
                    page++
                }
                // Runs after any loadData above, so cursors holds this response's value even
                // though loadData reset it.
                cursors = dataEntityBaseEntity.data.cursors
                statusView.dismissLoadingView()
            }

            override fun onOtherRet(dataEntityBaseEntity: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                statusView.showFailed(ret)
                statusView.setOnFailedClickListener { loadData() }
            }

            override fun onFail(
                request: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                t: Throwable?,
                errCode: Int
            ) {
                // A cancelled call only logs, so cancelling in loadData does not flash a failure
                // view.
                if (request != null && !request.isCanceled) {
                    statusView.showFailed(errCode)
                    statusView.setOnFailedClickListener { loadData() }
                } else {
                    LogUtils.e("Call", "call is canceled")
                }
            }

            // This runs after success or failure. isLoading is cleared only when no newer request
            // has started since, so the pre-loader can fire again.
            override fun onAfter() {
                if (seq == requestSeq) {
                    this@FollowInfoFlowFragment.isLoading = false
                }
                // finishLoading and hiding the spinner run for every response, including
                // superseded ones.
                finishLoading()
                if (!isPlaceholder) {
                    binding.qfsFollow.isRefreshing = false
                }
            }
        })
    }

    /**
     * 请求热门活跃用户列表。
     */
    private fun requestFollowRecommend() {
        val seq = requestSeq
        // Requests 20 users for the current page.
        followRecommendCall = ApiClient.getInstance().create(FollowRecommendApi::class.java)
            .getRecommendUsers(page, 20, 1)
        followRecommendCall?.enqueue(object : ApiCallback<BaseEntity<FollowRecommendEntity>>() {
            override fun onSuc(responseData: BaseEntity<FollowRecommendEntity>?) {
                val mList: List<MyFriendsEntity.FeedBean>? = responseData?.data?.list
                // An empty or missing list ends paging with footer 1105 but leaves the loading
                // view and adapter untouched.
                if (mList.isNullOrEmpty()) {
                    LogUtils.e(TAG, "热门活跃用户列表获取失败")
                    adapter?.setFooterState(1105)
                    hasMoreData = false
                } else {
                    adapter?.setFooterState(1104)

                    val users = FollowRecommendAdapter.convertToPersonList(responseData?.data?.list, true, 1)
                    hasMoreData = !responseData?.data?.list.isNullOrEmpty()
                    // Page 1 replaces the recommended users; later pages append to the adapter
                    // from findRecommendAdapter, and nothing is added if that returns null.
                    if (page == 1) {
                        adapter?.updateRecommendUsers(users)
                    } else {
                        var recommendAdapter: InfoFlowFollowRecommendAdapter? = adapter?.findRecommendAdapter()
                        recommendAdapter?.addUsers(users)
                    }
                    adapter?.notifyDataSetChanged()
                    statusView.dismissLoadingView()
                }
                // page advances even when the list was empty.
                page++
            }

            // Server error codes and failures are only logged; this feed shows no failure view.
            override fun onOtherRet(listBaseEntity: BaseEntity<FollowRecommendEntity>?, ret: Int) {
                LogUtils.e(TAG, "热门活跃用户列表获取失败")
            }

            override fun onFail(call: Call<BaseEntity<FollowRecommendEntity>>?, t: Throwable?, errCode: Int) {
                if (call != null && call.isCanceled) {
                    LogUtils.e("Call", "call is canceled")
                }
                LogUtils.e(TAG, "热门活跃用户列表获取失败")
            }

            override fun onAfter() {
                if (seq == requestSeq) {
                    this@FollowInfoFlowFragment.isLoading = false
                }
                // isRequested is set after each recommend response, success or not, where the
                // module path calls finishLoading instead.
                this@FollowInfoFlowFragment.isRequested = true
                if (!isPlaceholder) {
                    binding.qfsFollow.isRefreshing = false
                }
            }
        })
    }

    override fun onDestroy() {
        // The bus is unregistered before super.onDestroy, matching the registration in
        // onFirstShow.
        if (adapter != null) {
            adapter!!.destoryNativeExpressADView()
        }
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }
}
