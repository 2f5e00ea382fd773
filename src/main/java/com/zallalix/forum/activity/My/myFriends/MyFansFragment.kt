/*
 * Shows the user's fans in a paged list with swipe-to-refresh and load-more at the bottom.
 * MyFansViewModel does the loading. The fragment calls loadData through fetchData and observes two
 * LiveData: listData replaces the adapter's items, and loadState drives the loading view, the
 * refresh spinner, the footer and the loading flag. Reloads come from the swipe gesture, from
 * MSG_REFRESH on the handler passed to the adapter, from the failed view's retry, and from
 * UpdateMyFollowEvent on the application bus. The bus is registered in initView and unregistered
 * in onDestroy.
 */
package com.zallalix.forum.activity.My.myFriends

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.RecyclerViewUtil
import com.zallalix.forum.activity.adapter.MyFansAdapter
import com.zallalix.forum.databinding.FragmentMyFansBinding
import com.zallalix.forum.base.databinding.BaseBindingFragment
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.MyFriendsEntity
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent
import com.cyrofen.base.viewmodel.my.MyFansViewModel
import com.miterix.utilslibrary.LogUtils

class MyFansFragment : BaseBindingFragment<FragmentMyFansBinding, MyFansViewModel>() {
    companion object {
        const val PAGE_SIZE: Int = 10
        const val MSG_REFRESH: Int = 1
    }

    lateinit var adapter: MyFansAdapter
    /**
     * Blocks repeated bottom-of-list fetches. It is set when a load-more starts and cleared by the
     * Loading, Empty and Error states. Complete sets it again, which keeps load-more off until one
     * of the other states arrives.
     */
    var loading: Boolean = false
    /**
     * Makes only the first Complete state call showLoading(false).
     */
    var firstLoad: Boolean = true

    /**
     * Handles only MSG_REFRESH, which calls fetchData without changing page. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_REFRESH -> fetchData()
            }
            return false
        }
    })

    private fun fetchData() {
        viewModel.loadData()
    }

    private fun initView() {
        // The check stops a second initView call from registering twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(
                R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light
            )
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A swipe refresh starts over: page goes back to 1 and the view model is reset
                    // before loading.
                    viewModel.page = 1
                    viewModel.reset()
                    fetchData()
                }
            })
        }

        adapter = MyFansAdapter(context, handler)

        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        RecyclerViewUtil.setDefaultAnimator(binding.recyclerView)
        binding.recyclerView.setNestedScrollingEnabled(false)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated on every scroll so the idle check sees where
            // scrolling stopped.
            var lastVisiblePosition = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops on the last item. For example, with
                    // itemCount 11, position 10 must be the last one visible.
                    if (lastVisiblePosition + 1 == adapter.itemCount) {
                        if (!loading) {
                            loading = true
                            fetchData()
                            LogUtils.e("onScrollStateChanged==》", "到底啦")
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // 数据
        val listLiveData = viewModel.listData
        listLiveData.observe(
            this,
            Observer { data: List<MyFriendsEntity.FeedBean>? ->
                adapter.replaceFeeds(data)
            })
        loadingView.setOnFailedClickListener(View.OnClickListener { view: View -> onFailedRetry(view) })
        // 状态
        val loadStateLiveData = viewModel.loadState
        loadStateLiveData.observe(this, Observer { loadState: LoadState? ->
            when (loadState) {
                is LoadState.Loading -> {
                    // The Loading state hides the loading view and the refresh spinner instead of
                    // showing a spinner.
                    loading = false
                    loadingView.dismissLoadingView()
                    binding.refreshLayout.isRefreshing = false
                }

                is LoadState.Empty -> {
                    loading = false
                    // On page 1 an empty result shows the whole-page empty view. On later pages
                    // only the footer changes, to state 2.
                    if (viewModel.page == 1) {
                        binding.refreshLayout.isRefreshing = false
                        loadingView.showEmpty(
                            R.mipmap.icon_empty,
                            "多发点自拍，粉丝就会多多哒~", false
                        )
                    } else {
                        adapter.setFooterState(2)
                    }
                }

                is LoadState.Error -> {
                    loading = false
                    // Errors split the same way as Empty: on page 1 the failed view shows the
                    // message, and on later pages the footer goes to state 3.
                    if (viewModel.page == 1) {
                        binding.refreshLayout.isRefreshing = false
                        loadingView.showFailed(false, loadState.message)
                    } else {
                        adapter.setFooterState(3)
                    }
                }

                is LoadState.Complete -> {
                    loading = true
                    if (firstLoad) {
                        loadingView.showLoading(false)
                        firstLoad = false
                    }
                    // Every Complete sets footer state 1, and Empty and Error later switch it to 2
                    // or 3.
                    adapter.setFooterState(1)
                }
            }
        })
    }

    private fun onFailedRetry(view: View) {
        fetchData()
    }


    private fun updateFooterState(size: Int) {
        // A full page of 10 or more gives footer state 1, and 0 to 9 gives 2 (for example, 7 gives
        // 2). A negative size leaves the footer unchanged.
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1)
        } else if (size in 0..<PAGE_SIZE) {
            adapter.setFooterState(2)
        }
    }

    override fun init() {
        initView()
        fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    // 粉丝刷新
    fun onEvent(event: UpdateMyFollowEvent?) {
        try {
            // Page goes back to 1, but unlike the swipe refresh, reset is not called. Any
            // exception from the reload is dropped.
            viewModel.page = 1
            fetchData()
        } catch (e: Exception) {
        }
    }
}
