/*
 * Shows a plate's topic tabs as a single sticky row that holds a tab strip over a ViewPager. The
 * head delegate adapter creates it for module type 999888777, the same number getItemViewType
 * returns, and passes in the list of tabs from the module data. Each bind turns the tabs into
 * titles plus one empty Fragment per tab. It hands both to the holder's MyPagerAdapter, which is
 * made once per holder and tied to the tab strip. The tab list is shared with the caller and with
 * getModuleData, and binding may add to it.
 */
package com.zallalix.forum.activity.infoflowmodule;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tab.fragments.TabSelectListener;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.zallalix.forum.R;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowSpecialTopicTabAdapter extends QfModuleAdapter<List<ModuleDataEntity.DataEntity.ExtEntity.Tabs>, RecyclerView.ViewHolder> {
    /**
     * May be null. When the list is empty, the first bind adds a default tab with id 0, so the
     * list is changed in place.
     */
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    public Context context;
    public LayoutInflater inflater;
    public TabSelectListener listener;

    public InfoFlowSpecialTopicTabAdapter(Context context, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        // The whole tab strip and its pager fill one row.
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Same number as the module type that the head delegate adapter switches on to create this
        // adapter.
        return 999888777;
    }

    @Override
    public void onQfBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position, int offsetTotal) {
        final SpecialTopicTabHolder holder = (SpecialTopicTabHolder) viewHolder;
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> names = new ArrayList<>();
        fragments.clear();
        // When tabs is null, names and fragments stay empty and the pager ends up with no pages.
        if (tabs != null) {
            // An empty list gets one tab named 全部 with id 0, so a non-null list always yields at
            // least one page.
            if (tabs.size() == 0) {
                ModuleDataEntity.DataEntity.ExtEntity.Tabs curTabs = new ModuleDataEntity.DataEntity.ExtEntity.Tabs();
                curTabs.setTab_id(0);
                curTabs.setTab_name("全部");
                tabs.add(curTabs);
            }

            for (int j = 0; j < tabs.size(); j++) {
                // A blank name falls back to 专题 plus the index, so a blank third tab (j = 2) is
                // titled 专题2. Names and fragments grow together and stay the same length, which
                // getPageTitle relies on.
                if (TextUtils.isEmpty(tabs.get(j).getTab_name())) {
                    names.add("专题" + j);
                } else {
                    names.add(tabs.get(j).getTab_name());
                }
                int tabId = tabs.get(j).getTab_id();
                // Each page is a plain, empty Fragment, and fresh instances are made on every
                // bind.
                fragments.add(new Fragment());
            }
            // A single tab hides the strip and shows only the pager; two or more tabs show both.
            if (tabs.size() == 1) {
                holder.getTabLayout().setVisibility(View.GONE);
            } else {
                holder.getTabLayout().setVisibility(View.VISIBLE);
            }
            holder.getViewPager().setVisibility(View.VISIBLE);
        }
        // The pager adapter is made once per holder, and later binds only swap its data. It uses
        // the fragment manager of the activity on top of the stack, which must be a
        // FragmentActivity or the cast fails.
        if (holder.getPagerAdapter() == null) {
            holder.pagerAdapter = new MyPagerAdapter(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), names);
            // Keeps up to 20 pages on each side of the current one alive, so they are not rebuilt
            // on swipe.
            holder.viewPager.setOffscreenPageLimit(20);
            holder.viewPager.setAdapter(holder.pagerAdapter);
            holder.tabLayout.setViewPager(holder.viewPager);
        }
        // setData notifies the pager first, and the strip is refreshed after it so it reads the
        // new titles and page count.
        holder.pagerAdapter.setData(names, fragments);
        holder.tabLayout.notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The row sticks to the top of the list once it is scrolled there.
        return new StickyLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 自定义的ViewHolder，持有并缓存布局中的View对象
        View view = inflater.inflate(R.layout.item_info_flow_special_topic_tab, parent, false);
        return new SpecialTopicTabHolder(view);
    }

    @Override
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getModuleData() {
        return tabs;
    }

    public class SpecialTopicTabHolder extends BaseView {
        public MyPagerAdapter pagerAdapter;
        public ViewPager viewPager;
        public QFSlidingTabLayout tabLayout;

        public SpecialTopicTabHolder(View view) {
            super(view);
            tabLayout = (QFSlidingTabLayout) getView(R.id.tabLayout);
            viewPager = (ViewPager) getView(R.id.viewpager_topic_extra);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        public MyPagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        public void setPagerAdapter(MyPagerAdapter pagerAdapter) {
            this.pagerAdapter = pagerAdapter;
        }

        public QFSlidingTabLayout getTabLayout() {
            return tabLayout;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }
    }

    /**
     * fragments is null and the count is 0 until the first setData.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public List<String> titles;
        public List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        public void setData(List<String> inputTitles, List<Fragment> fragments) {
            this.titles = inputTitles;
            this.fragments = fragments;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return (null == fragments) ? 0 : fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {

            // Every page is reported as gone, so each notify drops the old fragments and calls
            // getItem again. This matters because every bind supplies new Fragment instances.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles must be at least as long as fragments; onQfBindViewHolder keeps them the same
            // size.
            return titles.get(position);
        }


        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader classLoader) {
            // An exception while restoring saved page state is caught and dropped, so the pager
            // carries on with the data set by the bind.
            try {
                super.restoreState(state, classLoader);
            } catch (Exception e) {

            }
        }
    }
}
