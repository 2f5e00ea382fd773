package com.quadalio.module.adapter.a_2113;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicSummeryEntity;

/**
 * Module 2113: the summary of a topic. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowTopicSummeryAdapter extends ModuleRowAdapter<InfoFlowTopicSummeryEntity> {
    public InfoFlowTopicSummeryAdapter(Context context, InfoFlowTopicSummeryEntity entity) {
        super(context, entity, 2113, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
