/*
 * Shows four fixed description pages in a swipeable pager, with a close button that ends the
 * activity. The page views are inflated once in init and passed to ViewPagerAdapter. The adapter
 * adds and removes those same view objects as pages scroll in and out, so each page view lives as
 * long as the list.
 */
package com.zallalix.forum.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityPrivilegeDescripBinding
import com.zallalix.forum.base.BaseActivity

class PrivilegeDescripActivity : BaseActivity() {

    /**
     * The first access inflates the layout, runs initExtraViews and sets the layout as content. In
     * init, that first access is the viewPager assignment.
     */
    private val binding: ActivityPrivilegeDescripBinding by lazy {
        ActivityPrivilegeDescripBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private val pageViews = ArrayList<View>()
    override fun init(savedInstanceState: Bundle?) {
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))
        binding.viewPager.adapter = ViewPagerAdapter(pageViews)
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }

    class ViewPagerAdapter(
        private val viewList: List<View>
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity works here because instantiateItem returns the page view itself as the key
            // object.
            return view === `object`
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            // The view stays in viewList, so a later instantiateItem adds the same instance again.
            container.removeView(viewList[position])
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            container.addView(viewList[position], 0)
            return viewList[position]
        }
    }

}
