/*
 * Serves a two-page fragment pager for the user's pai posts: page 0 holds posts the user published
 * and page 1 posts the user replied to. Page titles are read from the caller's array. destroyItem
 * also removes the fragment in a committed transaction after the base removal, and restoreState
 * swallows any exception from restoring.
 */
package com.zallalix.forum.activity.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.activity.My.mypai.MyPublishPaiFragment;
import com.zallalix.forum.activity.My.mypai.MyReplyPaiFragment;

public class MyPaiPagerAdapter extends FragmentStatePagerAdapter {
    public String[] titles;

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must have at least two entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyPublishPaiFragment();
            case 1:
                return new MyReplyPaiFragment();
            default:
                break;
        }
        // Only positions 0 and 1 create a fragment; other positions return null.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        FragmentManager manager = ((Fragment) object).getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove((Fragment) object);
        // commit schedules this removal rather than running it immediately.
        trans.commit();
    }


    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // An exception from restoring saved state is caught and ignored.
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
