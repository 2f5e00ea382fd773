package com.quadalio.module.adapter.a_2114;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicTotalPreviewEntity;

/**
 * Module 2114: the preview of all of a topic's content. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowTopicTotalPreviewAdapter extends ModuleRowAdapter<InfoFlowTopicTotalPreviewEntity> {
    public InfoFlowTopicTotalPreviewAdapter(Context context, InfoFlowTopicTotalPreviewEntity entity) {
        super(context, entity, 2114, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
