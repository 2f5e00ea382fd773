/*
 * Builds one fragment per tab for a plate's ViewPager and serves them from a list filled once in
 * the constructor. Each fragment receives the forum id, type id, its own tab id and the sort id as
 * arguments, and the tab id picks its class: 1 for reply, 2 for publish, anything else for hot.
 * The page count and titles come from tabs, while getItem reads the fragment list, so the two must
 * stay the same length if setFragments replaces the list.
 */
package com.zallalix.forum.fragment.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zallalix.forum.fragment.forum.ForumPlateHotFragment;
import com.zallalix.forum.fragment.forum.ForumPlatePublishFragment;
import com.zallalix.forum.fragment.forum.ForumPlateReplyFragment;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块页viewPager的adapter
 */

public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "ForumPlatePagerAdapter";
    /**
     * Filled in tab order, so index i holds the fragment built for tabs.get(i).
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] titles;
    public String forumId;
    public int typeId;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public ForumPlatePagerAdapter(FragmentManager fm, String forumId, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortid) {
        super(fm);
        this.forumId = forumId;
        this.typeId = typeId;
        this.tabs = tabs;

        // An empty tabs list gives a pager with no pages; a null list throws here.
        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : tabs) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            bundle.putString("fid", forumId);
            bundle.putInt("typeid", typeId);
            bundle.putInt("tabid", tab.getTab_id());
            bundle.putInt("sortid", sortid);
            if (tab.getTab_id() == 1) {
                // 回复
                fragment = new ForumPlateReplyFragment();
            } else if (tab.getTab_id() == 2) {
                // 发表
                fragment = new ForumPlatePublishFragment();
            } else {
                // 热门
                fragment = new ForumPlateHotFragment();
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }


    }

    /**
     * Casts the fragment according to the tab id at the same index, which matches because the
     * constructor filled both lists in the same order. A tab id other than 1, 2 or 3 received a
     * hot fragment but is not refreshed here.
     */
    public void refreshFragment(int position) {
        Fragment fragment = fragments.get(position);
        int tabId = tabs.get(position).getTab_id();
        if (tabId == 1) {
            ((ForumPlateReplyFragment) fragment).setRefreshing(true);
        } else if (tabId == 2) {
            ((ForumPlatePublishFragment) fragment).setPullRefresh(true);
        } else if (tabId == 3) {
            ((ForumPlateHotFragment) fragment).setPullRefresh(true);
        }
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Counts tabs rather than fragments, so a shorter list passed to setFragments makes
        // getItem throw for the missing positions.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
        }
    }
}
