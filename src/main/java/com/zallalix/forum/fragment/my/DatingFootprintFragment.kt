/*
 * The fragment shows a paged list of visitor records for a type read from its arguments. It
 * fetches each page with DatingApi.getVisitors and hands the results to DatingFootprintAdapter.
 * Loads start from init, pull-to-refresh, reaching the bottom of the list while idle, messages the
 * adapter posts to the handler, and a reward-success bus event; all of these share the page,
 * loading and hasMore fields. For type 1, a response whose login_vip is 0 hides the list and shows
 * a tip that opens the pay activity. The fragment registers on the application bus in init and
 * unregisters in onDestroy.
 */
package com.zallalix.forum.fragment.my

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DatingApi
import callback.ApiCallback
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.databinding.FragmentDatingFootprintBinding
import com.zallalix.forum.entity.MeetRecordEntity
import com.zallalix.forum.fragment.adapter.DatingFootprintAdapter
import com.zallalix.forum.util.DatingHiUtil
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.pai.PaiGreetEvent
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import network.ApiClient
import retrofit2.Call

/**
 * description ：相亲 足迹
 */
class DatingFootprintFragment : BaseFragment() {
    /**
     * Sent both to the request and to the adapter; it is 0 when the argument is absent.
     */
    private var type = 0

    private lateinit var mAdapter: DatingFootprintAdapter

    /**
     * Counts from 1: page 1 replaces the adapter's data, and any higher page is appended to it.
     */
    private var page = 1
    /**
     * Set when a request starts and cleared in onAfter; the scroll listener loads nothing while it
     * is true.
     */
    private var loading = false
    private var hasMore = true
    val binding: FragmentDatingFootprintBinding by FragmentBindingDelegate { FragmentDatingFootprintBinding.bind(viewRoot) }

    override fun getLayoutId(): Int = R.layout.fragment_dating_footprint

    override fun init() {
        MyApplication.getBus().register(this)
        type = arguments?.getInt("type") ?: 0

        // 刷新进度圈的颜色
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        )

        // mLayoutManager is a lateinit field declared further down, so it must be assigned here
        // before the scroll listener reads it.
        mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.datingFootprintList.layoutManager = mLayoutManager
        // The adapter receives the handler, whose messages 1104 and 1106 request the next page.
        mAdapter = DatingFootprintAdapter(mContext, type, handler)
        binding.datingFootprintList.adapter = mAdapter

        binding.openVipTip.setOnClickListener {
            openMakeFriends(it)
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshFirstPage()
        }

        binding.datingFootprintList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the index into a count: with 10 items, the last fully visible
                // index 9 gives 10, which matches itemCount.
                val lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisibleItem == mAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loading && hasMore && !mLoadingView.isShowFailed()) {
                        // The footer state is set before page is incremented and the next page is
                        // requested.
                        mAdapter.setFooterState(1103)
                        page++
                        loadData()
                    }
                }
            }
        })

        mLoadingView.showLoading(false)
        loadData()
    }

    fun loadData() {
        loading = true
        ApiClient.getInstance().create(DatingApi::class.java).getVisitors(type, page)?.enqueue(object : ApiCallback<BaseEntity<MeetRecordEntity>>() {
            override fun onSuc(response: BaseEntity<MeetRecordEntity>?) {
                if (mLoadingView != null && mLoadingView.isShowing()) mLoadingView.dismissLoadingView()

                // The lock check applies only to type 1, and it returns before the list or footer
                // state is touched.
                if (1 == type && response != null) {
                    val data = response.data
                    if (data != null) {
                        val loginVip = data.login_vip
                        if (loginVip != null && loginVip == 0) {
                            // 锁住 -> 展示 tip UI
                            binding.tipLayout.visibility = View.VISIBLE
                            binding.refreshLayout.visibility = View.GONE
                            return
                        }
                    }
                }

                // 展示 完整的 page UI
                binding.tipLayout.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }

                // If the first page comes back null or empty, the empty state is shown and the
                // adapter is not cleared.
                if (1 == page) {
                    if (response?.data?.list == null || (response?.data?.list?.size ?: 0) <= 0) {
                        mLoadingView.showEmpty(false)
                    } else {
                        mAdapter.setData(response?.data?.list?.toMutableList())
                    }
                } else {
                    val list = response?.data?.list
                    if (list != null) {
                        if (list.size > 0) {
                            mAdapter.addData(list)
                        }
                    }
                }

                // More pages are expected only when more than 5 items came back: 6 items set
                // footer 1104 and keep hasMore true, while 5 items set 1105 and stop scroll
                // loading. A null list leaves hasMore as it was.
                val list = response?.data?.list
                if (list != null) {
                    if (list.size > 5) {
                        mAdapter.setFooterState(1104)
                        hasMore = true
                    } else {
                        mAdapter.setFooterState(1105)
                        hasMore = false
                    }
                }
            }

            override fun onOtherRet(response: BaseEntity<MeetRecordEntity>?, ret: Int) {
                showError(ret)
            }

            override fun onFail(call: Call<BaseEntity<MeetRecordEntity>>?, t: Throwable?, httpCode: Int) {
                showError(httpCode)
            }

            // Clearing loading here is what lets the next scroll or refresh start another request.
            override fun onAfter() {
                loading = false
            }
        })
    }

    /**
     * The code is the server's ret value for rejected responses or the HTTP code for failures;
     * retry reloads the current page.
     */
    fun showError(code: Int) {
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener {
            retryLoad(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: PaiGreetEvent) {
        // Only greet events carrying this exact tag are answered.
        if (event.tag == "DatingFootprintActivity") {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }

    /**
     * A successful reward reloads the list starting from the first page.
     */
    fun onEvent(event: RewardSuccessEvent) {
        page = 1
        loadData()
    }

    private lateinit var mLayoutManager: LinearLayoutManager

    private fun refreshFirstPage() {
        page = 1
        loadData()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun retryLoad(v: View) {
        loadData()
    }

    /**
     * Returning true marks every message as handled, and any what value other than 1104 or 1106 is
     * ignored.
     */
    var handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1104, 1106 -> {
                page++
                loadData()
            }
        }
        true
    }

    @Suppress("UNUSED_PARAMETER")
    private fun openMakeFriends(v: View) {
        startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
    }
}
