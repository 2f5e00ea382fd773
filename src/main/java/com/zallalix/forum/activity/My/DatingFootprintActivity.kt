/*
 * Shows two pages, each a DatingFootprintFragment told apart by an integer "type" argument of 0 or
 * 1 and titled from two string resources. init builds the titles, attaches the pager adapter to
 * the bound layout and picks the starting page from the intent. The adapter creates both fragments
 * once, up front, and returns them by position.
 */
package com.zallalix.forum.activity.My

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityDatingfootprintBinding
import com.zallalix.forum.fragment.my.DatingFootprintFragment
import com.zallalix.forum.base.BaseActivity

class DatingFootprintActivity : BaseActivity() {
    override fun setAppTheme() {}

    // Inflating the binding also installs it as the content view
    private val binding: ActivityDatingfootprintBinding by lazy {
        ActivityDatingfootprintBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    /**
     * Filled in init before the adapter is attached, because getPageTitle reads it at position 0
     * or 1.
     */
    private lateinit var titles: Array<String>

    override fun init(savedInstanceState: Bundle?) {
        titles = arrayOf(resources.getString(R.string.me_look), resources.getString(R.string.who_look))
        // This first read of binding runs the lazy block, so the layout becomes the content view
        // here.
        binding.d.adapter = DatingfootprintAdapter(supportFragmentManager)
        binding.c.setViewPager(binding.d)
        // The "type" extra must be a decimal string; a missing one falls back to "0", which opens
        // the first page, and "1" opens the second.
        binding.d.currentItem = Integer.parseInt(intent?.getStringExtra("type") ?: "0")
        binding.b.setOnClickListener {
            finish()
        }
    }

    internal inner class DatingfootprintAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        private val fragments = ArrayList<Fragment>()

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            // Only position 1 maps to the second fragment; every other position falls back to the
            // first.
            return if (position == 1) {
                fragments[1]
            } else {
                fragments[0]
            }
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            val f = `object` as Fragment
            f.fragmentManager?.beginTransaction()?.remove(f)?.commit()
        }

        /**
         * Runs after the fragments initializer above it, so the list already exists; each
         * fragment's index equals its "type" argument.
         */
        init {
            val bundle = android.os.Bundle().apply { putInt("type", 0) }
            val fragment1 = DatingFootprintFragment()
            fragment1.arguments = bundle
            fragments.add(fragment1)

            val bundle2 = Bundle()
            bundle2.putInt("type", 1)
            val fragment2 = DatingFootprintFragment()
            fragment2.arguments = bundle2
            fragments.add(fragment2)
        }
    }
}
