package com.quadalio.module.adapter.a_133_153;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserAssetEntity;

/**
 * Modules 133 and 153: the user's assets. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowUserAssetEntity entity;
    private final int type;


    public InfoFlowUserAssetAdapter(Context context, InfoFlowUserAssetEntity entity, int type) {
        this.context = context;
        this.entity = entity;
        this.type = type;
    }

    @Override
    public InfoFlowUserAssetEntity getModuleData() {
        return entity;
    }

    public void setAssetEntity(InfoFlowUserAssetEntity assetEntity) {
        this.entity = assetEntity;
        notifyDataSetChanged();
    }

    public void updateData(InfoFlowUserAssetEntity assetEntity) {
        setAssetEntity(assetEntity);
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
        return type;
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
