package com.quadalio.module.adapter.a_208;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserSettingEntity;

/**
 * Module 208: the setting rows of the user's page. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowUserSettingAdapter extends ModuleRowAdapter<InfoFlowUserSettingEntity> {
    private final RecyclerView.RecycledViewPool pool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 208, 0);
        this.pool = pool;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
