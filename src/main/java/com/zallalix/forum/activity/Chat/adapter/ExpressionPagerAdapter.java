/*
 * Pages through a fixed list of prebuilt views, one per page, in a ViewPager. Each view is its own
 * page key: instantiateItem adds it to the container and returns it, isViewFromObject compares by
 * identity, and destroyItem removes it again. A view can have only one parent, so each must be
 * detached when it is instantiated.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情页adapter
 */
public class ExpressionPagerAdapter extends PagerAdapter {

	private List<View> views;

	public ExpressionPagerAdapter(List<View> views) {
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
		container.addView(views.get(position));
		return views.get(position);
	}
}
