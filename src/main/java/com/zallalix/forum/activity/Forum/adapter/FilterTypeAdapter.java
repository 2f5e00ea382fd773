/*
 * Feeds a ViewPager with views that were built beforehand, one per title. The page count comes
 * from titles, so views must hold at least that many entries. Each page's own View is used as its
 * key, which is why isViewFromObject compares identity.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class FilterTypeAdapter extends PagerAdapter {
    public List<String> titles;
    public List<View> views;

    public FilterTypeAdapter(List<View> views, List<String> titles) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        // Three titles with two views would make page 2 fail in views.get.
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(views.get(position),0);
        return views.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }
}
