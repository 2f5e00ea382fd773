/*
 * Supplies the tabs of a pager: index 0 holds the recommended list fragment and every other index
 * the followed list, both built with the same user id. The length of the titles array sets the
 * page count. Both fragments are cached in fields: getItem fills them lazily and instantiateItem
 * overwrites them. refreshFragment therefore reaches the instance the FragmentManager actually
 * shows, even one restored from saved state rather than created here.
 */
package com.zallalix.forum.fragment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zallalix.forum.fragment.pai.ShortVideoListFragment;
import com.zallalix.forum.util.StaticUtil;

public class ShortVideoPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public ShortVideoListFragment recommendFragment;
    public ShortVideoListFragment followFragment;
    public String userId;

    /**
     * The titles array length sets getCount, and the user id is passed unchanged to both
     * fragments.
     */
    public ShortVideoPagerAdapter(FragmentManager fm, String[] titles, String userid) {
        super(fm);
        this.titles = titles;
        userId = userid;
    }

    /**
     * Assumes the fragment for that index was already created by getItem or restored through
     * instantiateItem. Otherwise this throws
     * NullPointerException.
     */
    public void refreshFragment(int index) {
        if (index == 0) {
            recommendFragment.loadPage();
        } else if (index == 1) {
            followFragment.loadPage();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // The FragmentManager calls this only when it holds no fragment for the position, and an
        // instance already cached in the field is reused.
        Fragment fragment = null;
        if (i == 0) {
            if (null == recommendFragment) {
                recommendFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND, userId);
            }
            fragment = recommendFragment;
        } else {
            if (null == followFragment) {
                followFragment = ShortVideoListFragment.newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW, userId);
            }
            fragment = followFragment;
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call returns either the fragment found by tag or a new one from getItem.
        // Storing it keeps the fields pointing at what is displayed.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            recommendFragment = (ShortVideoListFragment) item;
        } else {
            followFragment = (ShortVideoListFragment) item;
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if the position is outside the titles array.
        return titles[position];
    }
}
