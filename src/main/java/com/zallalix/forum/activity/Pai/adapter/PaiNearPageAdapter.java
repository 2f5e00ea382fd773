/*
 * Backs a two-tab pager for nearby people and nearby dynamics, creating each tab fragment lazily
 * in getItem and caching it in a public field. Both the page count and the titles come from the
 * titles array. Destroyed pages are also removed from their FragmentManager, and exceptions while
 * restoring saved state are swallowed.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.fragment.pai.PaiNearDynamicFragment;
import com.zallalix.forum.fragment.pai.PaiNearPersonFragment;

public class PaiNearPageAdapter extends FragmentStatePagerAdapter {

    public String[] titles;
    public PaiNearPersonFragment personFragment;
    public PaiNearDynamicFragment dynamicFragment;

    public PaiNearPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The fragment is removed in its own transaction after the superclass has handled it.
        Fragment fragment = (Fragment) object;
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 have their own fragment, so with more than two titles the extra
        // pages get the person fragment.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (personFragment == null){
                    personFragment = new PaiNearPersonFragment();
                }
                return personFragment;
            case 1:
                if (dynamicFragment == null){
                    dynamicFragment = new PaiNearDynamicFragment();
                }
                return dynamicFragment;
        }
        // Any position other than 0 or 1 falls back to the person fragment, creating it if needed.
        if (personFragment == null){
            personFragment = new PaiNearPersonFragment();
        }
        return personFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            super.restoreState(state,loader);
        } catch (Exception e) {

        }
    }
}
