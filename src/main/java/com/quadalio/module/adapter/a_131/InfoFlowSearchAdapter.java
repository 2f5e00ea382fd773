package com.quadalio.module.adapter.a_131;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;

/**
 * Module 131: the search bar of a list. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowSearchEntity entity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowSearchEntity getModuleData() {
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
        return 131;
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
}
