package com.quadalio.module.adapter.a_116;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowStickTopEntity;

/**
 * Module 116: the posts stuck to the top of a board, at most showCount of them. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowStickTopEntity entity;
    private final RecyclerView.RecycledViewPool pool;
    private final int showCount;
    private final int plateId;


    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool pool, int showCount, int plateId) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
        this.showCount = showCount;
        this.plateId = plateId;
    }

    @Override
    public InfoFlowStickTopEntity getModuleData() {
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
        return 1017;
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
