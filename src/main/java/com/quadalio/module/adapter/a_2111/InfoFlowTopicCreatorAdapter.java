package com.quadalio.module.adapter.a_2111;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicCreatorEntity;

/**
 * Module 2111: the creator of a topic. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowTopicCreatorAdapter extends ModuleRowAdapter<InfoFlowTopicCreatorEntity> {
    public InfoFlowTopicCreatorAdapter(Context context, InfoFlowTopicCreatorEntity entity) {
        super(context, entity, 2111, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
