package com.quadalio.module.adapter.a_510;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;

/**
 * Module 510: an ad of the cloud ad service in a list. Rows come from the entity's fields; it carries only timing, so the module shows no row.
 */
public class SmartCloudAdapter extends QfModuleAdapter<SmartCloudAdEntity, ModuleRowHolder> {
    private final Context context;
    private SmartCloudAdEntity entity;
    /** Where the ad is placed, as the page that adds it says (1: a pai detail). */
    private int sourceType;

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public SmartCloudAdEntity getModuleData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 510;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
