/*
 * A one-row module holding a Material TabLayout built in code with two tabs. It forwards tab
 * selections to the listener given at construction. The tabs are added once, when the holder is
 * created; binding only re-attaches the listener, so rebinding never adds tabs again.
 * getModuleData returns that listener.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar under the head of the pai feed: tab one shows all pai, tab two those of the people the
 * user follows; a tab change goes to the listener (the feed switches its list).
 */
public class PaiTabAdapter extends QfModuleAdapter<TabLayout.OnTabSelectedListener, RecyclerView.ViewHolder> {
    private final Context context;
    private final TabLayout.OnTabSelectedListener tabSelectedListener;

    public PaiTabAdapter(Context context, TabLayout.OnTabSelectedListener tabSelectedListener) {
        this.context = context;
        this.tabSelectedListener = tabSelectedListener;
    }

    @Override
    public TabLayout.OnTabSelectedListener getModuleData() {
        return tabSelectedListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1202;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TabLayout tabLayout = new TabLayout(context);
        tabLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("关注"));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract and this holder needs
        // no fields of its own.
        return new RecyclerView.ViewHolder(tabLayout) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        TabLayout tabLayout = (TabLayout) holder.itemView;
        // Clearing first stops a rebound or recycled holder from calling the listener twice for
        // one tab change; with a null listener the tabs still switch but nothing is called.
        tabLayout.clearOnTabSelectedListeners();
        if (tabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }
}
