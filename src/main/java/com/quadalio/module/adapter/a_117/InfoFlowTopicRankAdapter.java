/*
 * Shows one ranked topic in the shared two-line row, title over description, and on tap routes to
 * the topic's direct link.
 */
package com.quadalio.module.adapter.a_117;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;

import router.Router;

/**
 * Module 117: a topic of the topic ranking, its title and description; a tap opens the topic.
 */
public class InfoFlowTopicRankAdapter extends ModuleRowAdapter<InfoFlowTopicEntity> {
    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity entity) {
        super(context, entity, 117, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getTitle(), entity.getDesc());
        // Passes 0 as the router's third argument, where the single-post module passes the
        // entity's need-login value.
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
