package com.quadalio.module.adapter.a_131;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;

/**
 * Module 131: the search bar of a list. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowSearchAdapter extends ModuleRowAdapter<InfoFlowSearchEntity> {
    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        super(context, entity, 131, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
