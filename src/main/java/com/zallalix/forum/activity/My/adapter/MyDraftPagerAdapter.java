/*
 * Pages a caller-supplied list of draft fragments, titled from a fixed three-entry array. When the
 * pager destroys a page, the adapter also removes that page's fragment from its fragment manager.
 */
package com.zallalix.forum.activity.My.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyDraftPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    /**
     * Titles cover positions 0 to 2 only, and the page count comes from fragments, so fragments
     * should hold no more than three entries.
     */
    public String[] titles = {"待发布", "发布中", "发布失败"};

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * After the base handling, the fragment is also removed in a separate transaction; commit()
     * schedules it instead of running it at once.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment)object;
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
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
     * Exceptions from restoring saved state are caught and discarded.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {

        }
    }

}
