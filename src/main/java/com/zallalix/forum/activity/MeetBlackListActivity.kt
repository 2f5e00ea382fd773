/*
 * Shows a paged block list. init sets up the list, swipe refresh and a scroll trigger at the
 * bottom of the list, then shows the loading view and requests page 1. getData calls
 * DatingApi.getBlackList for the current pageIndex. Its callback replaces the adapter's rows for
 * page 1 or appends them for later pages, then sets hasMore and the footer state from the page
 * size. The shared state is pageIndex, hasMore and loadFinished: refresh resets pageIndex to 1,
 * and the scroll listener and the adapter's first callback increment it before fetching.
 */
package com.zallalix.forum.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DatingApi
import network.ApiClient
import com.zallalix.forum.activity.adapter.MeetBlackListAdapter
import com.zallalix.forum.databinding.ActivityMeetblacklistBinding
import com.zallalix.forum.entity.MeetBlackListEntity
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call

/**
 * 屏蔽名单
 */
class MeetBlackListActivity : BaseActivity() {

    /**
     * The first read of binding in init inflates the layout, runs initExtraViews and only then
     * makes the root the content view.
     */
    private val binding: ActivityMeetblacklistBinding by lazy {
        ActivityMeetblacklistBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: MeetBlackListAdapter
    /**
     * Next page to request, starting at 1; it is incremented before each follow-up fetch and reset
     * to 1 on refresh.
     */
    var pageIndex: Int = 1
    /**
     * Set from the size of the last non-null list returned, and left unchanged when a response has
     * no list.
     */
    var hasMore: Boolean = true
    /**
     * False while a getData request is pending and true once its onAfter runs; the scroll trigger
     * only fires when it is true.
     */
    var loadFinished: Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        adapter = MeetBlackListAdapter(
            mContext,
            {
                // The adapter's first callback fetches the next page.
                pageIndex++
                getData()
            },
            {
                // The second callback shows the empty view only when it is passed true.
                if (it) {
                    mLoadingView.showEmpty(true)
                }
            }
        )
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the position into a count: with 10 rows and row 9 fully visible,
                // 10 equals itemCount, so the list is at its end.
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisibleItem == adapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE && loadFinished) {
                    if (hasMore) {
                        // No further page is requested while the empty view is showing.
                        if (!mLoadingView.isShowingEmpty()) {
                            adapter.setFooterState(1103)
                            pageIndex++
                            getData()
                        }

                    }
                }
            }
        })
        mLoadingView.showLoading(true)
        getData()
    }

    override fun setAppTheme() {}

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRefreshRequested() {
        pageIndex = 1
        getData()
    }

    private fun onRetryClicked(view: View) {
        getData()
    }

    fun getData() {
        // Cleared before enqueueing so that the scroll listener ignores the bottom of the list
        // until this request ends.
        loadFinished = false
        ApiClient.getInstance().create(DatingApi::class.java).getBlackList(pageIndex)?.enqueue(object : ApiCallback<BaseEntity<MeetBlackListEntity>>() {
            override fun onAfter() {
                loadFinished = true
            }

            override fun onFail(call: Call<BaseEntity<MeetBlackListEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity>?, ret: Int) {
                showFail(ret)
            }

            override fun onSuc(response: BaseEntity<MeetBlackListEntity>?) {
                if (mLoadingView != null) {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView()
                    }
                }
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                // Page 1 replaces the rows and shows the empty view for a null or zero-length
                // list; later pages only append lists that are not empty.
                if (pageIndex == 1) {

                    if (response?.data?.list == null) {
                        //显示空界面
                        mLoadingView.showEmpty(true)
                    }
                    response?.data?.list?.run {
                        if (this.size > 0) {
                            adapter.setData(this)
                        } else {
                            //显示空界面
                            mLoadingView.showEmpty(true)
                        }
                    }
                } else {
                    response?.let { it ->
                        it.data?.list?.let {
                            if (it.size > 0) adapter.addData(it)
                        }
                    }
                }

                response?.let { it ->
                    it.data?.list?.let {
                        // More than 6 rows counts as a full page: 7 rows sets hasMore and footer
                        // 1104, while 6 or fewer clears it and sets footer 1105.
                        if (it.size > 6) {
                            hasMore = true
                            adapter.setFooterState(1104)
                        } else {
                            hasMore = false
                            adapter.setFooterState(1105)
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the failure view with the HTTP or ret code; its retry reloads the same pageIndex
     * without resetting it.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            onRetryClicked(it)
        }
    }
}
