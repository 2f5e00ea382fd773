/*
 * Feeds a view pager one fragment per column entry, caching fragments in a sparse array keyed by
 * column id so they are reused across reloads. getItem returns the cached fragment for the column
 * at a position, or builds one through the factory and caches it. getItemId reports the column id
 * instead of the position. After setData swaps in new data and calls notifyDataSetChanged,
 * getItemPosition either finds a fragment's new index or evicts it from the cache and reports
 * POSITION_NONE. The start, stop, update, refresh and reselect methods forward calls to cached
 * fragments that are BaseHomeFragment instances.
 */
package com.zallalix.forum.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zallalix.forum.util.ColumnFragmentFactory;
import com.zallalix.forum.wedgit.FragmentItemIdStatePagerAdapter;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页专栏fragment的适配器
 */
public class HomeColumnPagerAdapter extends FragmentItemIdStatePagerAdapter {
    /**
     * Keyed by column id, not position; getItem fills it and getItemPosition evicts fragments
     * whose column is gone.
     */
    public SparseArray<Fragment> fragments = new SparseArray();
    public List<ColumnEditEntity> columns = new ArrayList<>();

    public HomeColumnPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Ignores positions past the current column count, e.g. after setData shrinks columns from
        // 5 to 3, a destroy call for position 4 never reaches the base class.
        if (position > columns.size() - 1) return;
        super.destroyItem(container, position, object);
    }

    /**
     * Walks columns in order and calls refreshColumn on each cached BaseHomeFragment; columns
     * without a cached fragment are skipped, and any exception ends the loop silently.
     */
    public void refreshFragments() {
        try {
            if (fragments != null) {
                for (int i = 0; columns != null && i < columns.size(); i++) {
                    int col_id = -1;
                    if (columns != null && columns.get(i) != null) {
                        col_id = columns.get(i).getCol_id();
                        if (fragments.get(col_id) != null && (fragments.get(col_id) instanceof BaseHomeFragment)) {
                            ((BaseHomeFragment) fragments.get(col_id)).refreshColumn();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * An empty or null column list makes this a no-op; otherwise position must be a valid index or
     * get throws.
     */
    public void stopFragment(int position) {
        int col_id = -1;
        if (columns != null && columns.size() > 0) {
            col_id = columns.get(position).getCol_id();
            if (fragments != null && fragments.get(col_id) != null && (fragments.get(col_id) instanceof BaseHomeFragment)) {
                ((BaseHomeFragment) fragments.get(col_id)).stopColumn();
            }
        }
    }

    public void startFragment(int position) {
        int col_id = -1;
        if (columns != null && columns.size() > 0) {
            col_id = columns.get(position).getCol_id();
            if (fragments != null && fragments.get(col_id) != null && (fragments.get(col_id) instanceof BaseHomeFragment)) {
                ((BaseHomeFragment) fragments.get(col_id)).startColumn();
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Exceptions thrown by the base class while committing fragment transactions are swallowed
        // here.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces a null list with an empty one and returns the live list itself, so callers that add
     * to it change what getCount reports.
     */
    public List<ColumnEditEntity> getColumns() {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        return columns;
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    /**
     * Unlike start and stop, there is no empty check, so an out-of-range position throws; a
     * missing fragment fails the instanceof test and nothing happens.
     */
    public void updateFragment(int position) {
        int col_id = columns.get(position).getCol_id();
        if (fragments != null && (fragments.get(col_id) instanceof BaseHomeFragment)) {
            ((BaseHomeFragment) fragments.get(col_id)).updateColumn();
        }
    }

    public void onTabReselected(int position) {
        int col_id = columns.get(position).getCol_id();
        if (fragments != null && (fragments.get(col_id) instanceof BaseHomeFragment)) {
            ((BaseHomeFragment) fragments.get(col_id)).onTabReselected();
        }
    }

    public void clear() {
        fragments.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position past the end of columns.
        if (columns.size() <= position) return null;
        int col_id = columns.get(position).getCol_id();
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(col_id) != null) {
                return fragments.get(col_id);
            }
        }
        Fragment fragment;
        ColumnEditEntity bean = columns.get(position);
        // Every column fragment is created with the same fixed trailing arguments; only type, id,
        // name and extra vary per column.
        fragment = ColumnFragmentFactory.createFragment(bean.getCol_type(), bean.getCol_id(), bean.getCol_name(), bean.getCol_extra(), 0, false, null, null);
        fragments.put(col_id, fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // A column keeps the same id when it moves, e.g. from position 2 to 0.
        return columns.get(position).getCol_id();
    }

    @Override
    public int getItemPosition(Object object) {
        // Calls getItem for each position, which also creates and caches fragments for uncached
        // columns. A fragment matching none of them, e.g. one for a removed column, is dropped
        // from the cache and reported as POSITION_NONE so the pager removes it.
        Fragment fragment = (Fragment) object;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).equals(fragment)) {
                return i;
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).equals(fragment)) {
                fragments.removeAt(i);
                break;
            }
        }

        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getCol_name();
    }

    public void setData(SparseArray<Fragment> fragments, List<ColumnEditEntity> columns) {
        // A null argument keeps the current value, so either one can be replaced alone.
        if (fragments != null) {
            this.fragments = fragments;
        }
        if (columns != null) {
            this.columns = columns;
        }
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
