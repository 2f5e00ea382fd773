/*
 * Pages through the user's friend lists in two tabs: page 0 shows accounts the user follows and
 * page 1 shows the user's fans. Titles come from the caller's array. destroyItem also removes the
 * fragment in its own committed transaction, and restoreState ignores any exception thrown while
 * restoring.
 */
package com.zallalix.forum.activity.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.activity.My.myFriends.MyFansFragment;
import com.zallalix.forum.activity.My.myFriends.MyFollowsFragment;

/**
 * 我的朋友
 */
public class MyFriendPagerAdapter extends FragmentStatePagerAdapter {
    public String[] titles;

    public MyFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the caller's array directly, so it must hold at least two titles.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyFollowsFragment();
            case 1:
                return new MyFansFragment();
            default:
                break;
        }
        // Reached for any position other than 0 or 1; getCount never asks for those.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        FragmentManager manager = ((Fragment) object).getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove((Fragment) object);
        // The removal is scheduled by commit and does not run at once.
        trans.commit();
    }


    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception from restoring saved state is dropped and the pager carries on without
        // that state.
        try {
            super.restoreState(state, loader);
        } catch (Exception ignored) {
        }

    }


    @Override
    public int getCount() {
        return 2;
    }
}
