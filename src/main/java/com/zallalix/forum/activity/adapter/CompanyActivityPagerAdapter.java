/*
 * Backs a tabbed pager in which tab i shows fragments[i] under the title tabs[i].getText(); both
 * lists are kept as given and must line up by index.
 */
package com.zallalix.forum.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrofen.base.base.fragment.BaseScrollFragment;
import com.cyrofen.base.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {

    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    public List<BaseScrollFragment> fragments;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<BaseScrollFragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from tabs, so fragments must hold at least as many entries, or
        // getItem throws for the extra positions.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }

}
