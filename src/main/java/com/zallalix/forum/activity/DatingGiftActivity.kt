/*
 * Shows received and sent gifts in two DatingGiftFragment pages inside a tabbed pager, with a back
 * button that closes the activity. Unlike the ranking screens, it reads no user id from the
 * intent, and each page gets only a type of 0 or 1 in its arguments. The lazily created binding
 * puts the layout on screen at its first use in init.
 */
package com.zallalix.forum.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.DatingCharmPagerAdapter
import com.zallalix.forum.databinding.ActivityDatinggiftBinding
import com.zallalix.forum.fragment.DatingGiftFragment
import com.zallalix.forum.base.BaseActivity

class DatingGiftActivity : BaseActivity() {
    // Inflates the layout through its generated "inflate" method and installs it as the content view
    private val binding: ActivityDatinggiftBinding by lazy {
        val inflated = ActivityDatinggiftBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val titles = arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val fragments = ArrayList<Fragment>()

        // Type 0 goes with the first title and type 1 with the second, since the titles and
        // fragments are listed in the same order.
        var  fragment1 = DatingGiftFragment()
        fragment1.arguments = bundleOf("type" to 0)
        fragments.add(fragment1)

         fragment1 = DatingGiftFragment()
        fragment1.arguments = bundleOf("type" to 1)
        fragments.add(fragment1)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener { finish() }
    }

    override fun setAppTheme() {
    }
}
