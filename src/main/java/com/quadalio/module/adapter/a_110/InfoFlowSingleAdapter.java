/*
 * Fills the shared two-line row from a single list entity, title above description, and wires its
 * tap. A click first reports to the optional item-click listener. Then, unless interceptItemClick
 * is set, it routes to the entity's direct link with the entity's need-login flag.
 */
package com.quadalio.module.adapter.a_110;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;

import router.Router;

/**
 * Module 110: one post of a list, its title and description; a tap opens the post (its direct link).
 */
public class InfoFlowSingleAdapter extends ModuleRowAdapter<InfoFlowListEntity> {
    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 110, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getTitle(), entity.getDesc());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(entity, String.valueOf(getItemViewType(position)), position, modelPos);
            }
            // With interception on, only the listener handles the tap and no navigation happens.
            if (!interceptItemClick) {
                Router.jump(context, entity.getDirect(), entity.getNeed_login());
            }
        });
    }
}
