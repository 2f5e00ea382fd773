/*
 * Lists the user's coupons as tabbed pages, one AllCouponFragment per group in the server
 * response, and shows a scan button only when the response allows it. init shows a loading overlay
 * and calls getData(false), whose result showData turns into titles, fragments and a pager
 * adapter. Each fragment's update callback calls getData(true), which repeats the same request but
 * only rewrites the existing tab titles with fresh counts. Failures on either path go to showFail,
 * whose retry runs the full load again and rebuilds the pager.
 */
package com.zallalix.forum.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import api.CouponApi
import callback.ApiCallback
import com.zallalix.forum.activity.adapter.CouponPagerAdapter
import com.zallalix.forum.activity.photo.CaptureActivity
import com.zallalix.forum.databinding.ActivityCouponBinding
import com.zallalix.forum.fragment.coupon.AllCouponFragment
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponEntity
import com.miterix.utilslibrary.ClickUtils
import network.ApiClient
import retrofit2.Call

class CouponActivity : BaseActivity() {

    private val binding: ActivityCouponBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        binding.backCoupon.setOnClickListener {
            finish()
        }
        binding.scanCoupon.setOnClickListener {
            // Ignores rapid repeat taps so the capture screen is not opened twice.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(mContext, CaptureActivity::class.java)
            intent.putExtra("type", 0)
            // Unlike the confirm screen, this one stays open underneath the capture screen.
            startActivity(intent)
        }
        mLoadingView.showLoading(true)
        getData(false)
    }

    fun getData(tabTitleOnly: Boolean) {
        // Both modes use the same arguments (0, 0, 1); title-only mode just reads fewer fields
        // from the response.
        ApiClient.getInstance().create(CouponApi::class.java)
            .getUserCoupons(0, 0, 1)
            .enqueue(object : ApiCallback<BaseEntity<CouponEntity>>() {
                override fun onSuc(result: BaseEntity<CouponEntity>?) {
                    // Only init shows the overlay, so a title-only refresh may find it already
                    // gone; the check avoids dismissing it twice.
                    if (mLoadingView != null && mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView()
                    }
                    if (tabTitleOnly) {
                        // Matches each group's position to the tab at the same position, e.g.
                        // group 2 with type_name "A" and num 5 sets tab 2 to "A(5)". This relies
                        // on the groups coming back in the order showData used to build the tabs.
                        result?.getData()?.group?.forEachIndexed { index, group ->
                            binding.tabLayout.getTitleView(index)
                                .setText(group.type_name + "(" + group.num + ")")
                        }
                    } else {
                        showData(result?.getData())
                    }
                }

                override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, type: Int) {
                    showFail(type)
                }

                override fun onOtherRet(
                    result: BaseEntity<CouponEntity>?,
                    ret_type: Int
                ) {
                    showFail(ret_type)
                }

                override fun onAfter() {

                }
            })
    }

    fun showData(couponEntity: CouponEntity?) {
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        // A null entity or empty group list runs zero times and yields an empty pager.
        for (index in 0 until (couponEntity?.group?.size ?: 0)) {
            val couponGroupBean = couponEntity?.group?.get(index)
            // Example: type_name "B" with num "3" gives "B(3)"; a missing num gives "B(0)".
            titles.add(
                couponGroupBean?.type_name + "(" + (couponGroupBean?.num?.toInt() ?: 0) + ")"
            )
            // A type outside 0–4 keeps this default fragment, which has no arguments.
            var allCouponFragment = AllCouponFragment()
            // Each branch passes its type under the key "type"; types 0 to 3 also add an empty
            // string keyed by the group's type_name.
            when (couponGroupBean?.type) {
                0 -> {
                    allCouponFragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    bundle.putString(couponGroupBean?.type_name, "")
                    allCouponFragment.arguments = bundle
                }
                1 -> {
                    allCouponFragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    bundle.putString(couponGroupBean?.type_name, "")
                    allCouponFragment.arguments = bundle
                }
                2 -> {
                    allCouponFragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    bundle.putString(couponGroupBean?.type_name, "")
                    allCouponFragment.arguments = bundle
                }
                3 -> {
                    allCouponFragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    bundle.putString(couponGroupBean?.type_name, "")
                    allCouponFragment.arguments = bundle
                }
                4 -> {
                    allCouponFragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 4)
                    allCouponFragment.arguments = bundle
                }
            }
            // Fragments only ask for new counts, so the pager and pages stay in place while the
            // titles refresh.
            allCouponFragment.setUpdateTabNum { getData(true) }
            fragments.add(allCouponFragment)
        }
        val couponPagerAdapter = CouponPagerAdapter(
            supportFragmentManager,
            fragments,
            titles
        )
        // Each full load, including a retry, installs a new adapter, replacing every page.
        binding.vpCoupon.adapter = couponPagerAdapter
        binding.tabLayout.setViewPager(binding.vpCoupon)
        // Only confirm_status 1 shows the scan button; any other value or a null entity hides it.
        if (couponEntity?.confirm_status == 1) {
            binding.scanCoupon.visibility = View.VISIBLE
        } else {
            binding.scanCoupon.visibility = View.GONE
        }
    }

    /**
     * A retry click runs the full load, not the title-only one.
     */
    fun showFail(type: Int) {
        mLoadingView.showFailed(false, type)
        mLoadingView.setOnFailedClickListener {
            getData(false)
        }
    }

    /**
     * Left empty, so this screen applies no theme of its own.
     */
    override fun setAppTheme() {
    }
}
