/*
 * Backs a three-tab pager of friend lists (recommend, goddess and man fragments) and exposes the
 * live tab fragments so callers can refresh them or pass on visibility changes. getItem builds
 * each fragment lazily and caches it in a public field. instantiateItem then overwrites that field
 * with whatever the superclass actually attaches, which after a state restore can be a restored
 * instance rather than one getItem made. Refresh and visibility calls go through those fields, so
 * they reach a tab only after the pager has instantiated it.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.zallalix.forum.fragment.pai.PaiFriendGoddessFragment;
import com.zallalix.forum.fragment.pai.PaiFriendManFragment;
import com.zallalix.forum.fragment.pai.PaiFriendRecommendFragment;

public class PaiFriendPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed directly by position in getPageTitle, so it needs at least as many entries as
     * getCount reports, which is three.
     */
    public String[] titles;
    public PaiFriendRecommendFragment recommendFragment;
    public PaiFriendGoddessFragment goddessFragment;
    public PaiFriendManFragment manFragment;

    public PaiFriendPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Only swaps the reference; nothing here tells the pager to redraw its tab labels.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * Positions 0 to 2 map to the three tabs and others are ignored. A tab whose fragment has not
     * yet been instantiated is still null here and the call throws.
     */
    public void refreshFragment(int position) {
        if (position == 0) {
            recommendFragment.scrollToTopAndRefresh();
        } else if (position == 1) {
            goddessFragment.scrollToTopAndRefresh();
        } else if (position == 2) {
            manFragment.scrollToTopAndRefresh();
        }
    }


    /**
     * Uses the same position mapping and null behaviour as refreshFragment, but calls the
     * smooth-scroll variant on the tab.
     */
    public void pauseFragment(int position) {
        if (position == 0) {
            recommendFragment.smoothScrollToTopAndRefresh();
        } else if (position == 1) {
            goddessFragment.smoothScrollToTopAndRefresh();
        } else if (position == 2) {
            manFragment.smoothScrollToTopAndRefresh();
        }
    }

    /** Tells the tab at position that the friend page was shown again (or hidden). */
    public void notifyVisible(int position) {
        // fragmentAt returns null both for positions outside 0 to 2 and for tabs not instantiated
        // yet, and both cases are skipped without error.
        BaseLazyFragment fragment = fragmentAt(position);
        if (fragment != null) {
            fragment.onUserVisible();
        }
    }

    public void notifyInvisible(int position) {
        BaseLazyFragment fragment = fragmentAt(position);
        if (fragment != null) {
            fragment.onUserInvisible();
        }
    }

    public BaseLazyFragment fragmentAt(int position) {
        // Returns the cached field for positions 0, 1 and 2, and null for anything else, including
        // negative positions.
        return position == 0 ? recommendFragment : position == 1 ? goddessFragment : position == 2 ? manFragment : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored by the FragmentManager instead of calling
        // getItem, so the result is matched by type and stored in that tab's field; a fragment of
        // any other type is passed through without being stored.
        Object item = super.instantiateItem(container, position);
        if (item instanceof PaiFriendRecommendFragment) {
            recommendFragment = (PaiFriendRecommendFragment) item;
        } else if (item instanceof PaiFriendGoddessFragment) {
            goddessFragment = (PaiFriendGoddessFragment) item;
        } else if (item instanceof PaiFriendManFragment) {
            manFragment = (PaiFriendManFragment) item;
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the superclass has handled the item, the fragment is also removed in a separate
        // transaction on its own FragmentManager.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new PaiFriendRecommendFragment();
                }
                return recommendFragment;
            case 1:
                if (goddessFragment == null) {
                    goddessFragment = new PaiFriendGoddessFragment();
                }
                return goddessFragment;
            case 2:
                if (manFragment == null) {
                    manFragment = new PaiFriendManFragment();
                }
                return manFragment;
        }
        // Any position other than 0, 1 or 2 falls through the switch to the recommend fragment, so
        // getItem never returns null.
        if (recommendFragment == null) {
            recommendFragment = new PaiFriendRecommendFragment();
        }

        return recommendFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception thrown while restoring saved pager state is caught and dropped, so a
        // failed restore does not propagate to the host screen.
        try {
            super.restoreState(state,loader);
        } catch (Exception e) {

        }
    }
}
