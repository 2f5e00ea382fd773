/*
 * Shows two ranking pages in a swipeable pager with a matching tab strip and a back button. The
 * user id comes from the launching intent, defaults to "0", and goes into the arguments of both
 * DatingCharmFragment pages, which differ only by a type of 0 or 1. The binding is created lazily,
 * so the content view is installed at its first use inside init.
 */
package com.zallalix.forum.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.DatingCharmPagerAdapter
import com.zallalix.forum.databinding.ActivityDatingcharmBinding
import com.zallalix.forum.fragment.DatingCharmFragment
import com.zallalix.forum.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {
    // Inflates the layout through its generated "inflate" method and installs it as the content view
    private val binding: ActivityDatingcharmBinding by lazy {
        val inflated = ActivityDatingcharmBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingcharmBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * Holds "0" until init reads the intent, and the same value is passed to both pages.
     */
    private var uid = "0"

    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"

        val titles = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments = ArrayList<Fragment>()
        var bootmData = bundleOf("type" to 0)
        bootmData.putString("uid",uid)
        var  fragment1 = DatingCharmFragment()
        fragment1.arguments = bootmData
        fragments.add(fragment1)

         // A fresh Bundle is needed here, because changing the first one would also change the
         // arguments already given to the first fragment.
         bootmData =  Bundle()
        bootmData.putInt("type", 1)
        bootmData.putString("uid",uid)
         fragment1 = DatingCharmFragment()
        fragment1.arguments = bootmData
        fragments.add(fragment1)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener { finish() }
    }

    override fun setAppTheme() {
    }
}
