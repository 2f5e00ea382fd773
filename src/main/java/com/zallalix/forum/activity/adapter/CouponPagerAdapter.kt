/*
 * Feeds a pager with a fixed list of fragments and their titles, one page per fragment. Positions
 * 0 to 3 map to the same index, and any other position falls back to the first fragment. Titles
 * are read by position, so the title list must be at least as long as the fragment list.
 */
package com.zallalix.forum.activity.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CouponPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val title: List<String>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> fragments[0]
            1 -> fragments[1]
            2 -> fragments[2]
            3 -> fragments[3]
            else -> fragments[0]
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): String {
        return title[position]
    }

    /**
     * After the base class detaches the fragment, it is also removed through its own manager, so
     * it is not just kept detached once its page leaves the pager's range.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        val fragment = `object` as Fragment
        val manager = fragment.fragmentManager
        manager?.beginTransaction()?.remove(fragment)?.commit()
    }

}
