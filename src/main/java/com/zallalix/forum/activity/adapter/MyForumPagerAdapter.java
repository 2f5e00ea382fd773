/*
 * Builds a two-page fragment pager: page 0 lists forum threads the user published and page 1 those
 * the user replied to. Titles come from the caller's array. destroyItem also removes each fragment
 * in its own committed transaction after the base removal. restoreState discards any exception
 * thrown while restoring saved state.
 */
package com.zallalix.forum.activity.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.activity.My.myforums.MyPublishForumListFragment;
import com.zallalix.forum.activity.My.myforums.MyReplyForumListFragment;

public class MyForumPagerAdapter extends FragmentStatePagerAdapter {
    public String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least getCount() entries, or indexing it throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyPublishForumListFragment();
            case 1:
               return new MyReplyForumListFragment();
        }
        // Positions other than 0 and 1 give null; getCount keeps the pager to those two.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        FragmentManager manager = ((Fragment) object).getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove((Fragment) object);
        // commit schedules the removal on the fragment manager instead of running it at once.
        trans.commit();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // A failure while restoring saved pager state is swallowed, so the pager goes on without
        // it.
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
