/*
 * Shows a paged feed of column modules in a swipe-to-refresh list, loaded from
 * HomeService.getColumData by page number and server cursor. init registers on the app event bus,
 * builds the list, resets paging and sends the first request. Pull-to-refresh, refresh(), failed
 * or empty clicks, login and logout events and matching channel tag events all go through
 * resetPaging and then requestData. While loading is false and hasMore is true, the scroll
 * listener asks for later pages. requestData and resetPaging share loading, pageNum, cursor and
 * dataCall, and a reset cancels the pending call before a new one starts.
 */
package com.zallalix.forum.fragment.home

import android.os.Bundle
import android.view.View
import network.ApiClient
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.databinding.FragmentCommonChannelChildBinding
import com.zallalix.forum.fragment.adapter.column.ChannelChildDelegateAdapter
import com.zallalix.forum.fragment.channel.ChannelFragment
import com.zallalix.forum.util.ColumnModuleHelper
import com.cyrofen.base.apiservice.HomeService
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.base.fragment.BaseColumnFragment
import com.cyrofen.base.entity.BaseEntity
import com.zallalix.forum.fragment.channel.ChannelAuthEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.LoginOutEvent
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.module.base.ModuleDivider
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module
import com.miterix.utilslibrary.LogUtils
import callback.ApiCallback
import app.config2.AppConstants
import preference.PreferenceHelper
import retrofit2.Call
import app.channel.ChannelTagEvent
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter

class CommonChannelChildFragment : BaseColumnFragment() {
    /**
     * Holds the latest request so that resetPaging can cancel it before a reset.
     */
    private var dataCall: Call<BaseEntity<ModuleDataEntity.DataEntity?>?>? = null
    private val binding by FragmentBindingDelegate { FragmentCommonChannelChildBinding.bind(viewRoot) }
    private lateinit var delegateAdapter: ChannelChildDelegateAdapter
    private lateinit var virtualLayoutManager: VirtualLayoutManager
    /**
     * loading blocks overlapping requests, and hasMore is taken from the last page, whether or not
     * it had module data.
     */
    private var loading = false
    private var hasMore = false
    /**
     * pageNum 1 means the next response replaces the list, while a higher number appends to it.
     * cursor is the value returned by the server for the next request, and "0" is sent on a first
     * page.
     */
    private var pageNum = 1
    private var cursor = "0" //游标

    override fun getLayoutId(): Int = R.layout.fragment_common_channel_child

    override fun init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        loadingView.showLoading(false)
        initView()
        resetPaging()
        requestData()
    }

    override fun refreshColumn() {
        refresh()
    }

    override fun onReload() {
        refresh()
    }

    override fun applyModule(module: Module?) {}

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getScrollableView(): View {
        return View(context)
    }

    fun updateHeader() {}

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun getContentHeight(): Int {
        // Returns 0 once the view is gone, so the binding is never read after destruction.
        return if (isViewDestroyed || viewRoot == null) 0 else binding.qfsFollow.measuredHeight
    }

    override fun onDestroy() {
        // The adapter is set only in initView, so this guard covers a destroy that happens before
        // init has run.
        if (::delegateAdapter.isInitialized) {
            delegateAdapter.destoryNativeExpressADView()
        }
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(event: ChannelTagEvent) {
        // Only children inside a channel that have auth react. A matching tag reloads from page 1,
        // and the spinner shows only when ChannelFragment.isInChannel is false for this fragment.
        if (isInChannel && channelAuth != null) {
            if (event.tag == channelAuth!!.tag) {
                refresh(!ChannelFragment.isInChannel(this))
            }
        }
    }

    fun onEventMainThread(event: LoginOutEvent) {
        // Login and logout are handled the same way: skip if the view is gone, otherwise hide the
        // loading view and reload from page 1.
        if (isViewDestroyed || viewRoot == null) return
        loadingView.dismissLoadingView()
        refresh()
    }

    fun onEventMainThread(event: LoginEvent) {
        if (isViewDestroyed || viewRoot == null) return
        loadingView.dismissLoadingView()
        refresh()
    }

    private fun initView() {
        virtualLayoutManager = VirtualLayoutManager(mContext)
        virtualLayoutManager.setRecycleChildrenOnDetach(true)
        delegateAdapter = ChannelChildDelegateAdapter(mContext, binding.rlvFollowFlow.getRecycledViewPool(), virtualLayoutManager, childFragmentManager)
        binding.rlvFollowFlow.apply {
            layoutManager = virtualLayoutManager
            adapter = delegateAdapter
            // The divider is given the adapter's list of sub-adapters.
            addItemDecoration(ModuleDivider(mContext, delegateAdapter.adapters))
            val animator = getItemAnimator()
            if (animator != null) {
                // A change duration of 0 turns off the change cross-fade of the item animator, so
                // in-place updates redraw at once.
                animator.changeDuration = 0L
            }
        }
        binding.qfsFollow.apply {
            setColorSchemeResources(
                R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light
            )
            setOnRefreshListener { onRefresh() }
            if (isInChannel) {
                // Inside a channel, swipe is enabled only when ChannelFragment.isInChannel is
                // false for this fragment. Outside a channel, the default state is kept.
                isEnabled = !ChannelFragment.isInChannel(this@CommonChannelChildFragment)
            }
        }
        binding.rlvFollowFlow.addOnScrollListener(RecyclerViewMoreLoader(object : InfLoaderExecutor() {
            override fun isLoading(): Boolean {
                return loading
            }

            override fun hasMoreData(): Boolean {
                return hasMore
            }

            override fun getPreLoadOffset(): Int {
                return 4
            }

            // The footer is set to loading before the request, which requestData still drops if
            // one is in flight.
            override fun getMoreData() {
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING)
                requestData()
            }

            override fun openPreLoad(): Boolean {
                return true
            }
        }))
    }

    override fun onRefresh() {
        delegateAdapter.destoryNativeExpressADView()
        resetPaging()
        requestData()
    }

    private fun requestData() {
        // The guard drops a request while one is in flight; resetting the paging cancels a
        // pending request first, and onAfter clears the flag.
        if (loading) return
        loading = true
        // The stored select_name (empty by default) and the selected city adcode are sent with
        // each page request.
        val selectName = PreferenceHelper.getInstance().getString("select_name", "")
        val moduleDataEntityCall = ApiClient.getInstance().create(HomeService::class.java).getColumData(
            tabId,
            channelId,
            pageNum,
            cursor,
            selectName,
            ColumnModuleHelper.getSelectCityAdcode()
        )
        this@CommonChannelChildFragment.dataCall = moduleDataEntityCall
        dataCall?.enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity?>?>() {
            override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity?>?>?, t: Throwable?, httpCode: Int) {
                // A cancelled call is only logged, so a cancel from resetPaging never shows the
                // failure screen.
                if (call != null && !call.isCanceled()) {
                    loadingView.showFailed(httpCode)
                    loadingView.setOnFailedClickListener { refresh() }
                } else {
                    LogUtils.e("Call", "call is canceled")
                }
            }

            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity?>?) {
                // hasMore comes from whether this page has module data. For example, an empty page
                // 3 sets the footer to NO_MORE and hasMore to false, and the scroll listener then
                // stops asking for pages.
                hasMore = if (response!!.data!!.hasModuleData()) {
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE)
                    true
                } else {
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE)
                    false
                }
                // On page 1, onModuleDataLoaded gets the data even when it is empty. For an empty
                // first page, the empty view is shown outside a channel, or inside one when
                // ChannelFragment.isInChannel is false; otherwise the loading view is only
                // dismissed. The return skips the cursor update, so the cursor stays "0" and
                // pageNum stays 1.
                if (pageNum == 1) {
                    onModuleDataLoaded(response.data)
                    if (!response.data!!.hasModuleData()) {
                        loadingView.dismissLoadingView()
                        if (!isInChannel) {
                            loadingView.showEmpty(false)
                            loadingView.setOnEmptyClickListener { refresh() }
                        } else {
                            if (!ChannelFragment.isInChannel(this@CommonChannelChildFragment)) {
                                loadingView.showEmpty(false)
                                loadingView.setOnEmptyClickListener { refresh() }
                            } else {
                                loadingView.dismissLoadingView()
                            }
                        }
                        return
                    } else {
                        if (response.data?.ext != null) {
                            AppConstants.contentType = response.data!!.ext!!.content_type
                        }
                        // A non-empty first page replaces the old content, and pageNum becomes 2.
                        delegateAdapter.cleanDataWithNotify()
                        delegateAdapter.addData(response.data)
                        pageNum++
                    }
                } else {
                    // Later pages are appended, and each success moves pageNum up by one.
                    delegateAdapter.addData(response.data)
                    pageNum++
                }
                // The server's cursor is kept for the next request. Only successful, non-empty
                // first pages and later pages reach this line.
                cursor = response.data!!.cursors
                loadingView.dismissLoadingView()
            }

            override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity?>?, ret: Int) {
                loadingView.showFailed(ret)
                loadingView.setOnFailedClickListener { refresh() }
            }

            override fun onAfter() {
                // A cancelled call leaves loading alone, because a request started after the reset
                // may already own the flag.
                if (moduleDataEntityCall.isCanceled()) return
                loading = false
                onRequestFinished()
                // onAfter runs after success, failure and other-ret alike, so loading is cleared
                // here unless the call was cancelled; the view check avoids touching the binding
                // once the view is gone.
                if (!isViewDestroyed) binding.qfsFollow.isRefreshing = false
            }
        })
    }

    /**
     * A needRefresh of null or false skips the spinner but still reloads. When the first visible
     * position is above 20, for example 150, the list jumps to 20 and then to 0; otherwise it goes
     * straight to 0.
     */
    fun refresh(needRefresh: Boolean? = true) {
        if (needRefresh == true) {
            binding.qfsFollow.isRefreshing = true
        }
        resetPaging()
        requestData()
        if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
            binding.rlvFollowFlow.scrollToPosition(20)
        }
        binding.rlvFollowFlow.scrollToPosition(0)
    }

    /**
     * The pending call is cancelled before loading is cleared, so the requestData that follows is
     * not dropped by its guard.
     */
    private fun resetPaging() {
        dataCall?.cancel()
        loading = false
        pageNum = 1
        cursor = "0"
    }

    companion object {
        @JvmStatic
        fun newInstance(tabId: Int = 1000, channelId: Int, isInChannel: Boolean, channelAuth: ChannelAuthEntity?): CommonChannelChildFragment {
            val fragment = CommonChannelChildFragment()

            val args = Bundle()
            args.putInt("tab_id", tabId)
            args.putInt("channel_id", channelId)
            args.putBoolean("is_in_channel", isInChannel)
            args.putSerializable("channel_auth", channelAuth)
            fragment.setArguments(args)
            return fragment
        }

        private val TAG = javaClass.simpleName
    }
}
