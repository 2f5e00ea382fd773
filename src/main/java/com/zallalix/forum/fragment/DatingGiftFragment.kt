/*
 * Shows a paged list of dating gifts, either sent (argument "type" equal to 1) or received, plus a
 * horizontal strip of items and a header with the received total. init sets up both RecyclerViews,
 * pull-to-refresh and scroll-to-end paging, then starts the first load. Every request goes through
 * loadData, which reads the shared page field, so callers set page first. On success, page 1
 * replaces the adapters' contents, later pages append, and the size of the returned log sets the
 * footer state and hasMore.
 */
package com.zallalix.forum.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DatingApi
import callback.ApiCallback
import com.zallalix.forum.R
import com.zallalix.forum.databinding.FragmentDatinggiftBinding
import com.zallalix.forum.entity.MeetGiftEntity
import com.zallalix.forum.fragment.adapter.DatingGiftAdapter
import com.zallalix.forum.fragment.adapter.DatingSendGiftAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.wedgit.LoadingView
import com.cyrofen.base.entity.BaseEntity
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import network.ApiClient
import retrofit2.Call

class DatingGiftFragment : BaseFragment() {
    private val binding: FragmentDatinggiftBinding by FragmentBindingDelegate {
        FragmentDatinggiftBinding.bind(viewRoot)
    }

    /**
     * One-based page number: refresh resets it to 1, and the scroll listener and the adapter
     * callback increment it before loading.
     */
    private var page = 1
    private var hasMore = true
    /**
     * Set when a request starts and cleared in onAfter; only the scroll listener checks it, to
     * keep requests from overlapping.
     */
    private var isLoading = false
    private var giftType = 0
    private lateinit var giftAdapter: DatingGiftAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var sendAdapter: DatingSendGiftAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_datinggift
    }

    override fun init() {
        // A missing "type" argument gives 0, so the fragment falls back to received mode.
        giftType = arguments?.getInt("type") ?: 0
        if (giftType == 1) {
            binding.tvGiftCount.visibility = View.GONE
            binding.layoutSendGift.visibility = View.VISIBLE
        } else {
            binding.tvGiftCount.visibility = View.VISIBLE
            binding.layoutSendGift.visibility = View.GONE
        }
        LayoutUtils.setRoundBackground(binding.layoutDatinggift, -1, DensityUtils.dp2px(mContext, 15f))
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        binding.rvSendGift.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSendGift.setHasFixedSize(true)
        sendAdapter = DatingSendGiftAdapter(mContext)
        binding.rvSendGift.adapter = sendAdapter

        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvGift.layoutManager = layoutManager
        binding.rvGift.setHasFixedSize(true)
        // This callback advances the page and loads without checking isLoading or hasMore.
        giftAdapter = DatingGiftAdapter(giftType, parentFragmentManager, mContext) {
            page++
            loadData()
        }
        binding.rvGift.adapter = giftAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.rvGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Adding 1 turns the zero-based position into a count, so with 20 items and last
                // fully visible position 19 the value is 20, which equals itemCount and means the
                // end is reached.
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                if (lastVisibleItem == giftAdapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Paging stops while a request is in flight, after a short page has
                        // cleared hasMore, or while the empty view is shown.
                        if (!isLoading && hasMore && loadingView.state != LoadingView.STATE_EMPTY) {
                            // footer state: loading more
                            giftAdapter.setFooterState(1103)
                            page++
                            loadData()
                        }
                    }
                }
            }
        })
        loadingView.showLoading(false)
        loadData()
    }

    private fun loadData() {
        isLoading = true
        // Type 1 requests the sent endpoint; every other value requests the received endpoint,
        // both for the current page.
        val call = if (giftType == 1) {
            ApiClient.getInstance().create(DatingApi::class.java).getGiftsSent(page)
        } else {
            ApiClient.getInstance().create(DatingApi::class.java).getGiftsReceived(page)
        }
        call?.enqueue(object : ApiCallback<BaseEntity<MeetGiftEntity>>() {
            override fun onAfter() {
                isLoading = false
            }

            override fun onFail(
                call: Call<BaseEntity<MeetGiftEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                showError(httpCode)
            }

            // Server replies with a non-success ret code go to the same failure view as transport
            // errors, with the ret value passed as the code.
            override fun onOtherRet(response: BaseEntity<MeetGiftEntity>?, ret: Int) {
                showError(ret)
            }

            override fun onSuc(response: BaseEntity<MeetGiftEntity>?) {
                loadingView?.let {
                    if (it.isShowing()) {
                        it.dismissLoadingView()
                    }
                }
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                val builder =
                    SpannableStringBuilder(resources.getString(R.string.total_receive) + " " + response?.data?.gifts_num + " " + resources.getString(
                        R.string.gift
                    ))
                // The colored range starts at a fixed index 3 and grows with the length of the
                // count: for a count of "12" it covers characters 3 up to 6, exclusive.
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#FC3843")),
                    3,
                    4 + (response?.data?.gifts_num?.length ?: 0),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvGiftCount.text = builder
                // On the first page an empty log shows the empty view, which also blocks further
                // scroll paging, and the items strip is updated only when the log has entries.
                if (page == 1) {
                    if (response?.data?.log?.isNotEmpty()==true) {
                        giftAdapter.setNewData(response?.data?.log?.toMutableList())
                        sendAdapter.setNewData(response?.data?.items?.toMutableList())
                    } else {
                        loadingView.showEmpty(false)
                    }
                } else {
                    sendAdapter.addData(response?.data?.items)
                    giftAdapter.addData(response?.data?.log)
                }
                if (response != null) {
                    val log = response.data?.log
                    if (log != null) {
                        // More than 6 log entries counts as a full page: 7 entries keep hasMore
                        // true, while 6 or fewer mark the end of the list.
                        if (log.size > 6) {
                            // footer state: more data available
                            giftAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            // footer state: no more data
                            giftAdapter.setFooterState(1105);
                            hasMore = false
                        }
                    }
                }
            }
        })
    }

    /**
     * Retrying from the failure view reloads whatever value page currently holds.
     */
    private fun showError(code: Int) {
        loadingView.showFailed(false, code)
        loadingView.setOnFailedClickListener {
            loadData()
        }
    }
}
