/*
 * Sets up a RecyclerView with a VirtualLayoutManager, an InfoFlowDelegateAdapter that shares the
 * view's recycled view pool, and a ModuleDivider. No data is added here.
 */
package com.zallalix.forum.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = findViewById(R.id.recyclerView);
        // Setting the change duration to zero makes item updates redraw at once; the null check
        // covers a RecyclerView that has no item animator.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this,recyclerView.getRecycledViewPool(),layoutManager);
        // The divider is built from adapter.getAdapters(), so the adapter has to be created before
        // this line.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAppTheme() {

    }
}
