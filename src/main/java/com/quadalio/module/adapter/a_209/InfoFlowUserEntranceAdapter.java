package com.quadalio.module.adapter.a_209;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Module 209: the icon entrances of the user's page, row_num rows of item_per_row each. Rows come from the entity's items; they carry no text or link yet, so the module shows no row.
 */
public class InfoFlowUserEntranceAdapter extends ModuleRowAdapter<InfoFlowIconEntranceEntity> {
    private final RecyclerView.RecycledViewPool pool;

    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1000, 0);
        this.pool = pool;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
