/*
 * Supplies one page fragment per channel column to a view pager. Columns first pass through
 * filterColumns, which drops unsupported column types. getItem then builds each page through
 * ColumnFragmentFactory on first request and caches it under the column id, and destroyItem
 * removes it from that cache again. The page type, auth entity and tag are handed to a fragment
 * only when it is created, while the app bar layout is also re-applied in isViewFromObject.
 */
package com.zallalix.forum.fragment.channel;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.fragment.home.HomeTopicFragment;
import com.zallalix.forum.util.ColumnFragmentFactory;
import com.zallalix.forum.wedgit.FragmentItemIdStatePagerAdapter;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChannelPagerAdapter extends FragmentItemIdStatePagerAdapter {

    public static final String TAG = "ChannelPagerAdapter";
    public int pageType;
    /**
     * Page fragments keyed by column id rather than by position, so a column keeps its fragment
     * when the column order changes; getItem fills it and destroyItem removes entries.
     */
    public SparseArray<BaseColumnFragment> fragments = new SparseArray<>();
    /**
     * For non-empty input this is the very list the caller passed, trimmed in place by
     * filterColumns.
     */
    public List<ColumnEditEntity> columns = new ArrayList<>();

    /**
     * Read by setColumns. It stays true unless the four-argument constructor sets it, so the
     * three-argument constructor filters its first list with false but later setColumns calls
     * filter with true.
     */
    public boolean includeHidden = true;
    /**
     * Passed to the factory only when a page is created, so changing it later reaches only pages
     * created afterwards.
     */
    public ChannelAuthEntity authEntity;
    public int currentPosition = 0;
    public AppBarLayout appBarLayout;
    /** Page the channel opens on, and whether its pages load for the first time. */
    public int defaultPosition;
    public boolean firstLoad = true;

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Passed to the factory with each new page, like authEntity.
     */
    public String tag = "";

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setColumns(List<ColumnEditEntity> columns) {
        this.columns = filterColumns(columns, includeHidden);
        notifyDataSetChanged();
    }


    public ChannelPagerAdapter(FragmentManager fm, int pageType) {
        super(fm);
        this.pageType = pageType;
    }

    public ChannelPagerAdapter(@NonNull FragmentManager fm, List<ColumnEditEntity> columns, int pageType) {
        super(fm);
        this.pageType = pageType;
        this.columns = filterColumns(columns, false);
    }

    public ChannelPagerAdapter(@NonNull FragmentManager fm, List<ColumnEditEntity> columns, int pageType, boolean includeHidden) {
        super(fm);
        this.pageType = pageType;
        this.includeHidden = includeHidden;
        this.columns = filterColumns(columns, includeHidden);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns the header height reported by the fragment at currentPosition, or 0 when getItem
     * gives null because the list is empty or the position is past its end. Calling it can create
     * and cache that fragment.
     */
    public int getCurrentColumnId() {

        BaseColumnFragment baseColumnFragment = (BaseColumnFragment) getItem(currentPosition);
        if (baseColumnFragment != null) {
            return baseColumnFragment.getHeaderHeight();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With no columns, neither the base class destroy nor the cache eviction runs.
        if (columns == null || columns.size() == 0) {
            return;
        }
        // Only a negative position skips the base destroy and the cache cleanup.
        if (position < 0) {
            return;
        }
        LogUtils.d("destoryItem" + object.getClass().getSimpleName());
        super.destroyItem(container, position, object);
        // The cache entry is found by comparing fragments with equals rather than by position,
        // since positions may have shifted. Only the first match is removed, and the loop returns
        // right after removeAt, so the shifted indices are never read.
        Fragment fragment = (Fragment) object;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).equals(fragment)) {
                fragments.removeAt(i);
                return;
            }
        }

    }

    public void refreshFragments() {
        try {
            if (fragments != null) {
                // The loop runs over the column list and reads columns by index; any exception
                // ends the clearing silently.
                for (int i = 0; columns != null && i < columns.size(); i++) {
                    if (columns != null && columns.get(i) != null) {
                        // Fragments are looked up by column id, so only pages whose column is
                        // still in the list have their caches cleared; fragments of dropped
                        // columns are left as they are.
                        int id = columns.get(i).getCol_id();
                        if (fragments.get(id) != null) {
                            if (fragments.get(id) instanceof BaseColumnFragment) {
                                BaseColumnFragment baseColumnFragment = fragments.get(id);
                                baseColumnFragment.clearCache();
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // 忽略更新时的异常
        }
    }

    public List<ColumnEditEntity> getColumns() {
        return columns;
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Returns null for an empty list or for a position at or past the end of the list.
        if (columns == null || columns.size() == 0 || position >= columns.size()) {
            return null;
        }
        int columnID = columns.get(position).getCol_id();
        // A cached fragment is reused, so the factory runs once per column id. For example, after
        // columns with ids 5 and 7 swap places, position 0 returns the fragment already made for
        // id 7.
        if (fragments.get(columnID) != null) {
            return fragments.get(columnID);
        }
        ColumnEditEntity column = columns.get(position);
        BaseColumnFragment columnFragment = ColumnFragmentFactory.createFragment(column.getCol_type(),column.getCol_id(), column.getCol_name(), "",
                this.pageType,true,authEntity,this.tag);
        // The app bar layout is set before caching, so the page has it even before
        // isViewFromObject runs.
        columnFragment.parentAppBarLayout = appBarLayout;
        fragments.put(columnID, columnFragment);
        return columnFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call walks all positions through getItem, which can create fragments for columns
        // not shown yet. A fragment that is not found, such as one whose column was filtered out,
        // yields POSITION_NONE, so the pager removes it.
        Fragment fragment = (Fragment) object;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).equals(fragment)) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        if (columns != null && columns.size() > 0) {
            return columns.get(position).getCol_name();
        }
        return "";
    }

    /**
     * 过滤掉不支持的频道类型
     */
    public List<ColumnEditEntity> filterColumns(List<ColumnEditEntity> columns, boolean includeHidden) {
        // Returns a new empty list for null or empty input; otherwise it removes entries from the
        // given list itself and returns that same list. Example: with includeHidden false, input
        // types [1, 10, 13] lose 10 and 13, and 1 stays only if allTypes holds it.
        List<ColumnEditEntity> columnList = new ArrayList<>();
        if (columns != null && columns.size() != 0) {
            // Removals are collected first and applied afterwards, so the index loop never runs
            // over a list that is shrinking under it.
            List<ColumnEditEntity> removeColumn = new ArrayList<>();
            for (int i = 0; i < columns.size(); i++) {
                if (!isSupportedType(columns.get(i).getCol_type(), includeHidden)) {
                    removeColumn.add(columns.get(i));
                }
            }
            columns.removeAll(removeColumn);
            return columns;
        }
        return columnList;
    }

    public final boolean isSupportedType(int type, boolean includeHidden) {
        // Type 10 is rejected whatever includeHidden is.
        if (type == 10) {
            return false;
        }

        // 类型 13 仅在 includeHidden 为 true 时保留
        if (type == 13 && !includeHidden) {
            return false;
        }

        // Even with includeHidden true, type 13 is kept only if allTypes contains it.
        return ColumnEditEntity.allTypes.contains(type);

    }

    @Override
    @NotNull
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Every page object must be a BaseColumnFragment, since the cast runs before any type
        // check. The app bar layout is re-applied, and initCoordinator or initHeader runs, on
        // every call, not just the first.
        BaseColumnFragment fragment = (BaseColumnFragment) object;
        fragment.parentAppBarLayout = appBarLayout;
        if (fragment instanceof ChannelFragment) {
            ((ChannelFragment) fragment).initCoordinator();
        } else if (fragment instanceof HomeTopicFragment) {
            ((HomeTopicFragment) fragment).initHeader();
        }
        return super.isViewFromObject(view, object);
    }

    public void setAuthEntity(ChannelAuthEntity entity){
        this.authEntity = entity;
    }
}
