/*
 * Adds, removes and restores ViewPager fragments keyed by a long item id instead of by position.
 * Fragments on screen live in one map, and the saved states of removed ones live in another, both
 * under that id. instantiateItem and destroyItem queue adds and removes in one transaction that
 * finishUpdate commits, and setPrimaryItem makes the menu visible only for the current page.
 * saveState writes both maps into a Bundle under prefixed keys, and restoreState reads them back.
 */
package com.zallalix.forum.wedgit;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter of fragments that keeps each fragment's saved state under its item id rather than
 * its position, so pages that are moved or removed (columns being reordered) get their own state
 * back. Subclasses give the fragment of a position and, through getItemId, its stable id.
 */
public abstract class FragmentItemIdStatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Holds the state of fragments destroyed off screen; it is given back when a page with the
     * same id is created again.
     */
    private final Map<Long, Fragment.SavedState> savedStates = new HashMap<>();
    private final Map<Long, Fragment> fragments = new HashMap<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FragmentItemIdStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Called only when no live fragment exists for the position's id. The result is passed to
     * transaction.add, so it should be a fragment that is not yet added.
     */
    public abstract Fragment getItem(int position);

    /**
     * By default the id is the position, which keys state by position. Override this so a page
     * keeps its state after it moves.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long id = getItemId(position);
        // A live fragment for this id is reused, so a page moved to a new position keeps its
        // instance.
        Fragment existing = fragments.get(id);
        if (existing != null) {
            return existing;
        }
        // One transaction collects every add and remove of this update pass, and finishUpdate
        // commits it.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        Fragment.SavedState state = savedStates.get(id);
        if (state != null) {
            // Must be set before the fragment is added. The stored state stays in the map until
            // the next destroy of this id replaces it.
            fragment.setInitialSavedState(state);
        }
        // The menu stays hidden until setPrimaryItem picks this page as the current one.
        fragment.setMenuVisibility(false);
        fragments.put(id, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // The id is found by identity, because after a reorder the position may no longer match
        // the id.
        Long id = idOf(fragment);
        if (id != null) {
            fragments.remove(id);
            // Only an added fragment has state to save, since saveFragmentInstanceState needs it
            // attached to this manager.
            if (fragment.isAdded()) {
                savedStates.put(id, fragmentManager.saveFragmentInstanceState(fragment));
            }
        }
        transaction.remove(fragment);
        if (fragment == primaryItem) {
            primaryItem = null;
        }
    }

    private Long idOf(Fragment fragment) {
        for (Map.Entry<Long, Fragment> entry : fragments.entrySet()) {
            if (entry.getValue() == fragment) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Committed at once, so the added fragments' views exist by the time ViewPager matches
            // them in isViewFromObject.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = new Bundle();
        for (Map.Entry<Long, Fragment.SavedState> entry : savedStates.entrySet()) {
            // The key is "s" plus the id, so id 42 becomes "s42". restoreState drops the first
            // character to parse the id back.
            bundle.putParcelable("s" + entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Long, Fragment> entry : fragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (fragment.isAdded()) {
                fragmentManager.putFragment(bundle, "f" + entry.getKey(), fragment);
            }
        }
        return bundle;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            savedStates.clear();
            fragments.clear();
            // Keys with any other prefix are skipped.
            for (String key : bundle.keySet()) {
                if (key.startsWith("s")) {
                    savedStates.put(Long.parseLong(key.substring(1)), bundle.getParcelable(key));
                } else if (key.startsWith("f")) {
                    Fragment fragment = fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        fragment.setMenuVisibility(false);
                        fragments.put(Long.parseLong(key.substring(1)), fragment);
                    }
                }
            }
        }
    }
}
