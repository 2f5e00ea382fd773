/*
 * Shows one type of coupon history as a paged list fetched from CouponApi, with pull-to-refresh,
 * loading the next page when the list is scrolled to its end, and a retry on failure. The current
 * page number and the loading and hasMore flags are shared by every request path, and each path
 * goes through loadCoupons. Page 1 replaces the adapter's data and later pages are appended.
 */
package com.zallalix.forum.fragment.coupon

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.CouponApi
import callback.ApiCallback
import com.zallalix.forum.R
import com.zallalix.forum.databinding.FragmentCouponHistoryBinding
import com.zallalix.forum.fragment.adapter.CouponHistoryAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import network.ApiClient
import retrofit2.Call

class CouponHistoryFragment() : BaseFragment() {
    // Kept in the arguments, so a fragment the system makes again shows the same type.
    private val type get() = requireArguments().getInt("type")

    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }

    private val binding by binding<FragmentCouponHistoryBinding>()

    /**
     * Set while a request is in flight and cleared in onAfter; only the scroll listener checks it
     * before starting another load.
     */
    private var loading = false

    /**
     * Set from each non-null response: true only when that page held more than 6 coupons.
     */
    private var hasMore = true

    private lateinit var bodyAdapter: CouponHistoryAdapter

    private lateinit var bodyManager: LinearLayoutManager

    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_coupon_history

    override fun init() {
        binding.refreshLayout.apply {
            // 设置下拉刷新颜色
            setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
        }
        bodyManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvCouponHistory.layoutManager = bodyManager
        // The adapter's callback moves to the next page only when the adapter holds more than one
        // item; with 0 or 1 items the same page is requested again.
        bodyAdapter = CouponHistoryAdapter(mContext, type) {
            if (bodyAdapter.itemCount > 1) {
                page++
            }
            loadCoupons()
        }
        binding.rvCouponHistory.adapter = bodyAdapter
        binding.refreshLayout.setOnRefreshListener(::onPullRefresh)
        binding.rvCouponHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisibleItemPosition = bodyManager.findLastCompletelyVisibleItemPosition()
                // Fires only when the last item is completely visible, e.g. itemCount 10 and last
                // visible position 9, and only once scrolling has stopped.
                if (lastVisibleItemPosition + 1 == bodyAdapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        if (!loading && hasMore && !loadingView.isLoading) {
                            bodyAdapter.setFooterState(1103)
                            // The page is raised before the request, so a failed load leaves it
                            // advanced and a retry asks for that same page.
                            page += 1
                            loadCoupons()
                        }
                    }
                }
            }
        })
        // Shown until the first successful response hides it in onSuc.
        loadingView.showLoading(false)
        loadCoupons()
    }

    private fun loadCoupons() {
        loading = true
        ApiClient.getInstance().create(CouponApi::class.java)
            .getRecords(type,page)
            .enqueue(object : ApiCallback<BaseEntity<List<CouponBean>>>() {
                override fun onAfter() {
                    binding.refreshLayout.isRefreshing = false
                    loading = false
                }

                override fun onFail(call: Call<BaseEntity<List<CouponBean>>>?, t: Throwable?, httpCode: Int) {
                    showFailLayout(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<List<CouponBean>>?, ret: Int) {
                    showFailLayout(ret)
                }

                override fun onSuc(response: BaseEntity<List<CouponBean>>?) {
                    if (loadingView != null && loadingView.isShowing) loadingView.hide()

                    // Page 1, from the first load or a pull refresh, replaces the list, or shows
                    // the empty view when nothing came back.
                    if (page == 1) {
                        if (response?.data.isNullOrEmpty()) {
                            loadingView.showEmpty(false)
                        } else {
                            bodyAdapter.setData(response?.data as MutableList<CouponBean>)
                        }
                    } else {
                        bodyAdapter.addData(response?.data as MutableList<CouponBean>)
                    }
                    response?.data?.let {data->
                        if (data.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }


                }

            })
    }

    private fun showFailLayout(error: Int) {
        // The error is the HTTP code from onFail or the ret value from onOtherRet.
        loadingView.showFailed(false, error)
        loadingView.setOnFailedClickListener { onRetryClick(it) }
    }

    private fun onPullRefresh() {
        // Going back to page 1 makes onSuc replace the list instead of appending to it.
        page = 1
        loadCoupons()
    }

    private fun onRetryClick(v: View) {
        // Reloads with the current page number unchanged.
        loadCoupons()
    }
}
