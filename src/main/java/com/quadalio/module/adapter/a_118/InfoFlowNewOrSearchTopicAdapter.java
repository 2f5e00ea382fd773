/*
 * Shows a topic in the shared two-line row and routes to its direct link on tap. When the entity's
 * is_follow is 1, the description gets a followed prefix. getTopicEntity hands the current entity
 * back to callers.
 */
package com.quadalio.module.adapter.a_118;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;

import router.Router;

/**
 * Module 118: a topic in the new-topic or search style, its title and description, marked when followed; a tap opens the topic.
 */
public class InfoFlowNewOrSearchTopicAdapter extends ModuleRowAdapter<InfoFlowTopicEntity> {
    private final int topicStyle;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int topicStyle) {
        super(context, entity, 118, 1);
        this.topicStyle = topicStyle;
    }

    public InfoFlowTopicEntity getTopicEntity() {
        return entity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // Only is_follow == 1 counts as followed: with desc "x" the line reads "已关注 · x", and any
        // other value shows desc alone.
        holder.bind(entity.getTitle(), entity.getIs_follow() == 1 ? "已关注 · " + entity.getDesc() : entity.getDesc());
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
