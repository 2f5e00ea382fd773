/*
 * Hosts three coupon history tabs in a ViewPager. init builds matching lists of tab titles and
 * CouponHistoryFragment pages, hands both to CouponPagerAdapter, and links the tab strip to the
 * pager.
 */
package com.zallalix.forum.activity.coupon

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.CouponPagerAdapter
import com.zallalix.forum.databinding.ActivityCouponHistoryBinding
import com.zallalix.forum.fragment.coupon.CouponHistoryFragment
import com.zallalix.forum.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {

    val binding by lazy {
        ActivityCouponHistoryBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }


    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        var TITLES = mutableListOf<String>()
        var used = resources.getString(R.string.already_used)
        TITLES.add(used)
        var expired = resources.getString(R.string.already_expired)
        TITLES.add(expired)
        var deleted = resources.getString(R.string.already_deleted)
        TITLES.add(deleted)
        // The title and fragment lists pair up by index, so their order must agree: used pairs
        // with code 2, expired with 4 and deleted with 3. These are the same codes
        // CouponDetailActivity.showCon maps to the used, expired and deleted badges.
        var FRAGMENTS = mutableListOf<Fragment>()
        FRAGMENTS.add(CouponHistoryFragment(2))
        FRAGMENTS.add(CouponHistoryFragment(4))
        FRAGMENTS.add(CouponHistoryFragment(3))
        val logAdapter = CouponPagerAdapter(supportFragmentManager, FRAGMENTS, TITLES)
        binding.vpCouponHistory.adapter = logAdapter
        binding.tabLayoutCouponHistory.setViewPager(binding.vpCouponHistory)
        binding.backCouponHistory.setOnClickListener { finish() }
    }

}
