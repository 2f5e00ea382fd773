package com.quadalio.module.adapter.a_140;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.NoDataEntity;

/**
 * Module 140: the notice that a list has nothing to show, with the server's text.
 */
public class NoDataAdapter extends QfModuleAdapter<NoDataEntity, ModuleRowHolder> {
    private final Context context;
    private NoDataEntity entity;

    public NoDataAdapter(Context context, NoDataEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public NoDataEntity getModuleData() {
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
        return 140;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(null, entity.getText());
    }
}
