/*
 * Supplies the two pages of a popularity ranking pager, a weekly list and an overall list, both
 * shown by PopularityListFragment for the user id given at construction. getItem builds a fresh
 * fragment with its arguments each time the pager asks, and getPageTitle reads the matching title.
 * destroyItem also removes the fragment from its manager after the base class has handled it.
 */
package com.zallalix.forum.fragment.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.fragment.my.PopularityListFragment;

public class GiftListPagerAdapter extends FragmentStatePagerAdapter {
    public int userId;

    public GiftListPagerAdapter(FragmentManager fm, int userId) {
        super(fm);
        this.userId = userId;
    }

    /**
     * Indexed by position in getPageTitle, so it must keep one entry for each page counted by
     * getCount.
     */
    public String[] titles = new String[]{"周榜", "总榜"};

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bunlde;
        // Only the list_type argument differs, 0 for the weekly list and 1 for the overall list;
        // both pages get the same uid.
        switch (position) {
            case 0://周榜
                fragment = new PopularityListFragment();
                bunlde = new Bundle();
                bunlde.putInt("list_type", 0);
                bunlde.putInt("uid", userId);
                fragment.setArguments(bunlde);
                break;
            case 1://总榜
                fragment = new PopularityListFragment();
                bunlde = new Bundle();
                bunlde.putInt("list_type", 1);
                bunlde.putInt("uid", userId);
                fragment.setArguments(bunlde);
                break;
            // Positions beyond 1 fall back to the weekly list, though getCount keeps the pager to
            // positions 0 and 1.
            default:
                fragment = new PopularityListFragment();
                bunlde = new Bundle();
                bunlde.putInt("list_type", 0);
                bunlde.putInt("uid", userId);
                fragment.setArguments(bunlde);
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After the base class has handled the page, a separate transaction on the fragment's own
        // manager removes it.
        FragmentTransaction trans = ((Fragment) object).getFragmentManager().beginTransaction();
        trans.remove((Fragment) object);
        trans.commit();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception from restoring saved page state is caught and dropped, so the pager
        // carries on instead of failing.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
        }
    }
}
