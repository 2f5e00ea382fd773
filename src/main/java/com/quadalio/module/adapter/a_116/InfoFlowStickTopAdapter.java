package com.quadalio.module.adapter.a_116;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowStickTopEntity;

/**
 * Module 116: the posts stuck to the top of a board, at most showCount of them. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowStickTopAdapter extends ModuleRowAdapter<InfoFlowStickTopEntity> {
    private final RecyclerView.RecycledViewPool pool;
    private final int showCount;
    private final int plateId;

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool pool, int showCount, int plateId) {
        super(context, entity, 1017, 0);
        this.pool = pool;
        this.showCount = showCount;
        this.plateId = plateId;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
