/*
 * Pages one PaiActiveFragment per subscription tab, creating them all in the constructor from each
 * tab's id and reading each page title from the tab at the same index. The fragments and tabs
 * lists are parallel, so getCount and getPageTitle stay aligned only while both keep the order and
 * length the constructor gave them.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.fragment.pai.PaiActiveFragment;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

public class PaiSubscribePageAdapter extends FragmentStatePagerAdapter {
    public List<PaiActiveFragment> fragments = new ArrayList<>();
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public PaiSubscribePageAdapter(FragmentManager fm, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        super(fm);
        this.tabs = tabs;
        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : tabs) {
            fragments.add(PaiActiveFragment.newInstance(tab.getTab_id()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class releases the page, the fragment is also removed through its own
        // FragmentManager.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception from restoring saved pager state is caught and dropped, so a failed
        // restore does not propagate to the caller.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {

        }

    }

}
