/*
 * Supplies fragment pages and their tab titles to a ViewPager. getItem returns the second fragment
 * for position 1 and the first fragment for every other position. When a page is destroyed, the
 * fragment is also removed through its own manager.
 */
package com.zallalix.forum.activity.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DatingCharmPagerAdapter(  fm: FragmentManager, private var fragments: List<Fragment>, private val titles: Array<String>) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // With three fragments, position 2 still returns fragments[0].
        return if (position == 1) fragments[1] else fragments[0]
    }

    override fun getPageTitle(i:Int): CharSequence? {
        // Titles are indexed by position, so an array shorter than the fragments list throws here.
        return titles[i]
    }

    fun getTitle( position: Int): String {
        return titles[position]
    }

    override fun destroyItem( container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        val fragment = `object` as Fragment
        // If the fragment has no manager, the safe calls skip the remove.
        val transaction = fragment.fragmentManager?.beginTransaction()
        transaction?.remove(fragment)
        transaction?.commit()
    }
}
