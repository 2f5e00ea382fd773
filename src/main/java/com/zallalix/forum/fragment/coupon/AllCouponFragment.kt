/*
 * Shows the user's coupons as a paged list, filtered by a horizontal category menu, with a
 * batch-delete mode. Every load goes through loadCoupons with couponType, selectedType and page.
 * Page 1 replaces the list, later pages append, and each response also refreshes the menu
 * categories. Refresh, menu taps and retry reset or reuse page, while reaching the footer or the
 * adapter's load-more callback advances it, guarded by requesting and hasMore. Manage mode shows
 * the bottom bar, turns on row checkboxes and locks the menu until cancel or a successful delete
 * restores it.
 */
package com.zallalix.forum.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.CouponApi
import callback.ApiCallback
import com.zallalix.forum.R
import com.zallalix.forum.activity.coupon.CouponHistoryActivity
import com.zallalix.forum.databinding.FragmentCouponBinding
import com.zallalix.forum.fragment.adapter.CouponListAdapter
import com.zallalix.forum.fragment.adapter.CouponMenuAdapter
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.FragmentBindingDelegate
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponEntity
import com.miterix.utilslibrary.ClickUtils
import network.ApiClient
import retrofit2.Call

class AllCouponFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate<FragmentCouponBinding> { FragmentCouponBinding.bind(viewRoot) }
    private var couponType = 0//优惠券类型
    private var selectedType = 0//选择的优惠券类型记录
    lateinit var menuAdapter: CouponMenuAdapter
    lateinit var bodyAdapter: CouponListAdapter
    private var selectAll = false
    /**
     * Set for the whole of a request and cleared in onAfter, so the scroll listener cannot start a
     * second page load while one is pending.
     */
    private var requesting = false
    /**
     * Cleared when page 1 is empty or a page brings six or fewer items. Only the scroll listener
     * checks it.
     */
    private var hasMore = true//是否还有更多
    /**
     * Page numbers start at 1. They are reset to 1 before a fresh load and incremented before
     * fetching the next page.
     */
    private var page = 1
    /**
     * Optional hook registered through setUpdateTabNum and invoked only after a successful delete.
     */
    private var updateTabNum:(()->Unit)? = null

    override fun getLayoutId() = R.layout.fragment_coupon

    override fun init() {
        // Missing arguments or a missing key both yield 0.
        couponType = arguments?.getInt("type", 0) ?: 0
        binding.refreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        val menuManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenuCoupon.layoutManager = menuManager
        // Menu taps act only when the list holds more than one row. They go back to page 1 and
        // filter by the tapped item's type, with null mapped to 0.
        menuAdapter = CouponMenuAdapter(mContext) {
            if (bodyAdapter.itemCount > 1) {
                page = 1
                selectedType = it.type ?: 0
                loadCoupons()
            } else {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
            }
        }
        binding.rvMenuCoupon.adapter = menuAdapter

        val manager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvBodyCoupon.layoutManager = manager
        // The first lambda receives the number of checked rows. The test count + 1 == itemCount
        // treats the adapter as holding one row more than the checkable coupons. For example, with
        // 5 coupons the item count is 6, so checking all 5 lights the select-all icon.
        bodyAdapter = CouponListAdapter(mContext, { count ->
            if (count > 0) {
                if (count + 1 == bodyAdapter.itemCount) {
                    selectAll = true
                    binding.ivCheckCoupon.setImageResource(R.mipmap.select_vip_card)
                } else {
                    selectAll = false
                    binding.ivCheckCoupon.setImageResource(R.mipmap.icon_checkbox_unselect)
                }
                binding.btDeleteCoupon.isEnabled = true
                binding.btDeleteCoupon.text = "${getString(R.string.forum_delete)}($count)"
            } else {
                selectAll = false
                updateDeleteButton(false, 0)
            }
        }) {
            // The second lambda is the adapter's load-more request. With rows present it fetches
            // the next page; otherwise it retries the current page.
            if (bodyAdapter.itemCount > 1) {
                page++
                loadCoupons()
            } else {
                loadCoupons()
            }
        }
        binding.rvBodyCoupon.adapter = bodyAdapter

        binding.refreshLayout.run {
            setOnRefreshListener {
                page = 1
                loadCoupons()
            }
        }

        binding.rvBodyCoupon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Uses the last completely visible position, so the next page is requested only
                // once the final row is fully on screen and scrolling has stopped.
                val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                if (lastVisibleItem + 1 == bodyAdapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // While the loading view shows a failure, scroll paging is suppressed and
                        // retry goes through the error view's listener instead.
                        if (!requesting && hasMore && !mLoadingView.isShowFailed) {
                            // 1103: footer shows loading
                            bodyAdapter.setFooterState(1103)
                            page++
                            loadCoupons()
                        }
                    }
                }
            }
        })

        binding.llHistoryCoupon.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            val intent = Intent(mContext, CouponHistoryActivity::class.java)
            startActivity(intent)
        }

        binding.llManageCoupon.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // Manage mode needs at least one coupon row. The menu is locked so the filter cannot
            // change while rows are checked.
            if (bodyAdapter.itemCount > 1) {
                if (binding.llBottomCoupon.visibility == View.GONE) {
                    binding.llBottomCoupon.visibility = View.VISIBLE
                    bodyAdapter.setCheckMode(true)
                }
                menuAdapter.setClickable(false)
            } else {
                Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
            }
        }

        binding.llCheckCoupon.setOnClickListener {
            // Toggles select-all. When turning it on, the delete label shows the adapter's item
            // count.
            if (selectAll) {
                selectAll = false
                updateDeleteButton(false, 0)
            } else {
                selectAll = true
                updateDeleteButton(true, bodyAdapter.itemCount)
            }
            bodyAdapter.selectAll(selectAll)
        }

        // Undoes manage mode completely: the button is reset, checkboxes are hidden and cleared,
        // and the menu is clickable again.
        binding.tvCancelCoupon.setOnClickListener {
            updateDeleteButton(false, 0)
            selectAll = false
            binding.llBottomCoupon.visibility = View.GONE
            bodyAdapter.setCheckMode(false)
            bodyAdapter.selectAll(false)
            menuAdapter.setClickable(true)
        }

        binding.btDeleteCoupon.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            deleteCoupons()
        }

        mLoadingView.showLoading(false)

        loadCoupons()
    }

    private fun deleteCoupons() {
        // Deletes whatever ids the adapter reports as selected. On success the selection and
        // manage mode are cleared, but the list is not reloaded here.
        val ids = bodyAdapter.getSelectedIds()
        ApiClient.getInstance().create(CouponApi::class.java).deleteCoupons(ids).enqueue(object : ApiCallback<BaseEntity<String>>() {
            override fun onSuc(response: BaseEntity<String>?) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                bodyAdapter.clearSelection()
                updateDeleteButton(false, 0)
                // When no coupon rows remain, the footer switches to its no-more-data state.
                if (bodyAdapter.itemCount <= 1) {
                    binding.llBottomCoupon.visibility = View.GONE
                    // 1105: footer shows no more data
                    bodyAdapter.setFooterState(1105)
                }
                selectAll = false
                binding.llBottomCoupon.visibility = View.GONE
                bodyAdapter.setCheckMode(false)
                menuAdapter.setClickable(true)
                // Lets the owner refresh its tab counts after a deletion.
                updateTabNum?.invoke()
            }

            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
            }

            override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {
                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
            }

            override fun onAfter() {

            }
        })
    }

    /**
     * When selected is true, the checked icon is shown and delete is enabled with the count in its
     * label, for example "delete(3)". When false, the icon is reset, the button is disabled and
     * the count is dropped.
     */
    private fun updateDeleteButton(selected: Boolean, count: Int) {
        if (selected) {
            binding.ivCheckCoupon.setImageResource(R.mipmap.select_vip_card)
            binding.btDeleteCoupon.isEnabled = true
            binding.btDeleteCoupon.text = "${getString(R.string.forum_delete)}($count)"
        } else {
            binding.ivCheckCoupon.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.btDeleteCoupon.isEnabled = false
            binding.btDeleteCoupon.text = getString(R.string.forum_delete)
        }
    }

    private fun loadCoupons() {
        requesting = true
        ApiClient.getInstance().create(CouponApi::class.java).getUserCoupons(couponType, selectedType, page).enqueue(object : ApiCallback<BaseEntity<CouponEntity>>() {
            override fun onSuc(response: BaseEntity<CouponEntity>?) {
                // Dismisses the loading view shown in init once the first response succeeds.
                if (mLoadingView?.isLoading == true) {
                    mLoadingView.dismissLoadingView()
                }

                //菜单分类
                response?.data?.order?.let {
                    menuAdapter.setData(it)
                }

                // Page 1 replaces the data. An empty or null list is still set, so old rows are
                // cleared and paging stops.
                if (page == 1) {
                    val list = response?.data?.list
                    if (!list.isNullOrEmpty()) {
                        bodyAdapter.setData(response?.data?.list)
                    } else {
                        bodyAdapter.setData(list)
                        bodyAdapter.setFooterState(1105)
                        hasMore = false
                    }
                } else {
                    // Later pages are appended to the rows already shown.
                    bodyAdapter.addData(response?.data?.list)
                }

                // More pages are assumed only when a response has more than six items. With 10
                // items the footer is set to 1104 and hasMore to true; with 6 or fewer, paging
                // ends. A null list skips this block and leaves the footer and hasMore unchanged.
                if (response?.data?.list != null) {
                    if (response.data!!.list!!.size > 6) {
                        // 1104: footer allows loading more
                        bodyAdapter.setFooterState(1104)
                        hasMore = true
                    } else {
                        bodyAdapter.setFooterState(1105)
                        hasMore = false
                    }
                }
            }

            override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                showLoadError(ret)
            }

            override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                showLoadError(httpCode)
            }

            // Runs after every outcome, so the refresh spinner stops and the request guard is
            // released even on failure.
            override fun onAfter() {
                binding.refreshLayout.isRefreshing = false
                requesting = false
            }
        })
    }

    fun setUpdateTabNum(updateTabNum: () -> Unit) {
        this.updateTabNum = updateTabNum
    }

    private fun showLoadError(code: Int) {
        // Shows the error state with the server's ret code or the HTTP code. Tapping it retries
        // with the current page and filter.
        mLoadingView.showError(false, code)
        mLoadingView.setOnFailedClickListener {
            loadCoupons()
        }
    }

}
