/*
 * Keeps the activity's pageNum in step with the selected pager tab; scroll progress and scroll
 * state are ignored.
 */
package com.zallalix.forum.activity.Pai;

import androidx.viewpager.widget.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TagRequestCallback callback;

    public TabPageChangeListener(TagRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 0 gives pageNum 1 and any other index gives 2, so selecting the second tab sets
        // pageNum to 2.
        if (position == 0) {
            callback.tagActivity.pageNum = 1;
        } else {
            callback.tagActivity.pageNum = 2;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
