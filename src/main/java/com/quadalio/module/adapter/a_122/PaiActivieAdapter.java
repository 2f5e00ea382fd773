package com.quadalio.module.adapter.a_122;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.pai.PaiActiveEntity;

/**
 * Module 122: an active user of the pai feed, name and activity count.
 */
public class PaiActivieAdapter extends QfModuleAdapter<PaiActiveEntity, ModuleRowHolder> {
    private final Context context;
    private PaiActiveEntity entity;

    public PaiActivieAdapter(Context context, PaiActiveEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public PaiActiveEntity getModuleData() {
        return entity;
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
        return 122;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getUser_name(), entity.getNum_str());
    }
}
