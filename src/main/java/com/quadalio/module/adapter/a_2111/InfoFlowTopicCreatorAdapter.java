package com.quadalio.module.adapter.a_2111;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicCreatorEntity;

/**
 * Module 2111: the creator of a topic. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowTopicCreatorAdapter extends QfModuleAdapter<InfoFlowTopicCreatorEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowTopicCreatorEntity entity;

    public InfoFlowTopicCreatorAdapter(Context context, InfoFlowTopicCreatorEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowTopicCreatorEntity getModuleData() {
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
        return 2111;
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
