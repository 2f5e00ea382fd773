/*
 * Supplies a fixed set of fragments as pager pages, with titles taken from a parallel array.
 */
package com.zallalix.forum.activity.My.adapter;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAssetPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "ForumPlatePagerAdapter";

    public List<Fragment> fragments = new ArrayList<>();

    public String pageName;

    public int currentPosition = -1;

    public String[] titles;

    /**
     * The page count comes from titles, so the fragments list must hold at least titles.length
     * entries.
     */
    public MyAssetPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Replaces only the list reference; no pager refresh is requested here.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Any exception thrown while restoring saved fragment state is caught and ignored, so a failed
     * restore does not propagate to the caller.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {

        }
    }

}
