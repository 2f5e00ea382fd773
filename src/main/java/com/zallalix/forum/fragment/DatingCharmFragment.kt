/*
 * Shows a paged ranking list from DatingApi.getRankList for the "type" argument, with
 * pull-to-refresh and load-on-scroll. init wires the views, adapter and listeners, shows the
 * loading view, then requests page 1. loadData sets isLoading and enqueues the call; on success
 * the callback replaces the list for page 1 or appends for later pages, then sets the footer state
 * and isNoMoreData from the page size. Refresh resets page to 1, while the adapter callback and
 * the scroll listener increment it before loading; errors hide the list and offer a retry.
 */
package com.zallalix.forum.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import network.ApiClient
import com.zallalix.forum.R
import com.zallalix.forum.entity.MeetListEntity
import com.zallalix.forum.fragment.adapter.DatingCharmAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call
import api.DatingApi

class DatingCharmFragment : BaseFragment() {
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: DatingCharmAdapter
    /**
     * Keeps the scroll listener from starting a second request while one is in flight; set in
     * loadData and cleared in onAfter.
     */
    private var isLoading = false
    // true while more pages can be loaded
    private var isNoMoreData = true
    /**
     * Read from the fragment arguments in init and sent unchanged with every request.
     */
    private var type = 0

    /**
     * Page 1 replaces the adapter data; any higher page is appended.
     */
    private var page = 1


    /**
     * 加载数据
     */
    private fun loadData() {
        isLoading = true
        //执行请求
        ApiClient.getInstance().create(DatingApi::class.java).getRankList(type, page)
            ?.enqueue(object : ApiCallback<BaseEntity<MeetListEntity>>() {
                override fun onSuc(response: BaseEntity<MeetListEntity>?) {
                    if (loadingView?.isShowing() == true) {
                        loadingView.dismissLoadingView()
                    }
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    swipeRefreshLayout.visibility = View.VISIBLE
                    // A null or empty first page hides the list and shows the empty state instead.
                    if (page == 1) {
                        val meetListEntityList = response?.data?.rank
                        if (meetListEntityList != null && meetListEntityList.size > 0) {
                            adapter.setNewData(meetListEntityList.toMutableList())
                        } else {
                            swipeRefreshLayout.visibility = View.GONE
                            loadingView.showEmpty(false)
                        }
                    } else {
                        adapter.addData(response?.data?.rank)
                    }
                    // If rank is null this block is skipped, so the footer and flag keep their
                    // last values. For example, 6 items gives state 1104 with the flag true, so
                    // the next scroll to the end loads again; 5 items gives 1105 with the flag
                    // false, so no further pages load.
                    response?.data?.rank?.size?.let {
                        if (it>5) {
                            adapter.setFooterState(1104)
                            isNoMoreData = true
                        } else {
                            adapter.setFooterState(1105)
                            isNoMoreData = false
                        }
                    }

                }

                override fun onOtherRet(response: BaseEntity<MeetListEntity>?, ret: Int) {
                    showError(ret)
                }

                override fun onAfter() {
                    isLoading = false
                }

                override fun onFail(
                    call: Call<BaseEntity<MeetListEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    showError(httpCode)
                }

            })
    }

    /**
     * 显示错误
     */
    private fun showError(ret: Int) {

        swipeRefreshLayout.visibility = View.GONE
        loadingView.showFailed(false, ret)
        // Retry reuses the current page value, which a load-more has already incremented before
        // its request.
        loadingView.setOnFailedClickListener { loadData() }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_datingcharm
    }

    override fun init() {
        swipeRefreshLayout = viewRoot.findViewById(R.id.sw_datingcharm)
        recyclerView = viewRoot.findViewById(R.id.rv_datingcharm)

        swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL,
            false
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // The adapter callback advances the page before loading, as the scroll listener does.
        adapter = DatingCharmAdapter(mContext) {
            page++
            loadData()
        }
        recyclerView.adapter = adapter

        // A missing argument falls back to type 0.
        type = arguments?.getInt("type", 0) ?: 0

        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Adding 1 turns the last fully visible index into a count. For example, index 9
                // with itemCount 10 means the end is reached.
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisiblePosition == adapter.itemCount
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    // Loads more only if no request is running, the flag allows it, and the
                    // failure view is not showing.
                    if (!isLoading && isNoMoreData && !loadingView.isShowFailed()) {
                        adapter.setFooterState(1103)
                        page++
                        loadData()
                    }
                }
            }
        })

        loadingView.showLoading(false)
        loadData()
    }

}
