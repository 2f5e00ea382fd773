/*
 * Pages through a caller-supplied list of ready-made views. instantiateItem inserts the view for a
 * position into the container and returns that same view as the page key. isViewFromObject matches
 * keys by identity, and destroyItem removes the view again by position.
 */
package com.zallalix.forum.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(views.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(views.get(position), 0);

        return views.get(position);

    }

}
