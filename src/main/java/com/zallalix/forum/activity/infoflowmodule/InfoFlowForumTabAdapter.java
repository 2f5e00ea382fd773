/*
 * Supplies one sticky row holding a tab bar for a module-based list. The adapter reports a single
 * item of one fixed view type, lays it out with vlayout's StickyLayoutHelper and inflates the tab
 * layout for it. The tabs are built once, in the TabViewHolder constructor, from tabEntities. Each
 * entity becomes a TabEntityItem carrying only its title, and tab selections go to the supplied
 * TabSelectListener. Binding does nothing, so later changes to tabEntities show only in view
 * holders created after the change.
 */
package com.zallalix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tab.fragments.TabInfo;
import tab.fragments.TabSelectListener;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CommonTabLayout;
import com.cyrofen.base.entity.forum.ForumTabEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowForumTabAdapter extends QfModuleAdapter<List<ForumTabEntity>, RecyclerView.ViewHolder> {

    public Context context;
    public TabSelectListener tabSelectListener;
    public LayoutInflater inflater;
    public List<ForumTabEntity> tabEntities;

    public InfoFlowForumTabAdapter(Context context, TabSelectListener tabSelectListener, List<ForumTabEntity> tabEntities) {
        this.context = context;
        this.tabSelectListener = tabSelectListener;
        this.inflater = LayoutInflater.from(context);
        this.tabEntities = tabEntities;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the number of tabs; all tabs sit inside that row.
        return 1;
    }

    /**
     * Left empty because all setup happens when the view holder is created.
     */
    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int type2) {

    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type; with one item, only position 0 ever asks for it.
        return 1013;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowForumTabAdapter.TabViewHolder(inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    public List<ForumTabEntity> getModuleData() {
        return tabEntities;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public CommonTabLayout tabLayout;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            // A null list leaves the tab layout with no tab data and no select listener.
            if (tabEntities != null) {
                ArrayList<TabInfo> tabInfos = new ArrayList<>();
                for (int i = 0; i < tabEntities.size(); i++) {
                    // Both icon ids are passed as 0, so only the title comes from the entity.
                    tabInfos.add(new TabEntityItem(tabEntities.get(i).getTab_info(), 0, 0));
                }
                tabLayout.setTabData(tabInfos);
                tabLayout.setOnTabSelectListener(tabSelectListener);
            }
        }
    }

    /**
     * Adapts a plain title and two icon ids to the TabInfo interface that
     * CommonTabLayout.setTabData takes.
     */
    public class TabEntityItem implements TabInfo {

        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntityItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }
    }
}
