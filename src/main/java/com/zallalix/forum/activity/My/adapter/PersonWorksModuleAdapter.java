/*
 * Adds at most one row to a vlayout-based header. When the entity has counters, the module reports
 * a single item whose view is a horizontal RecyclerView, and binding hands the whole counter list
 * to a PersonWorksItemAdapter inside it. The entity is fixed at construction, so new data needs a
 * new module adapter.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.zallalix.forum.entity.my.PersonWorksItemEntity;

/**
 * Module 152 of a person's home header: the counters of the person's works (posts, videos …),
 * one row scrolled sideways, each counter opening its link.
 */
public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final PersonWorksItemEntity entity;

    /** The counters' own views are kept out of the header's shared pool, whose view types differ. */
    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public PersonWorksItemEntity getModuleData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper; with at most one item it just stacks that row in the header.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Zero items hides the module when the counter list is null or empty; otherwise the single
        // row holds every counter.
        return entity.getNums() == null || entity.getNums().isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed row type, returned for any position.
        return 1041;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView row = new RecyclerView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * Each bind sets a fresh inner adapter over the entity's current list, so a rebind shows the
     * list as it is at that moment.
     */
    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        ((RecyclerView) holder.itemView).setAdapter(new PersonWorksItemAdapter(context, entity.getNums()));
    }
}
