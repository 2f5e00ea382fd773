/*
 * Lists the user's setting items, one shared row each showing only the title. A tap routes to the
 * item's direct link with its need-login flag. getItemCount is overridden so the row count follows
 * the item list.
 */
package com.quadalio.module.adapter.a_208;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import router.Router;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserSettingEntity;

/**
 * Module 208: the setting rows of the user's page. A row an item, its title; a tap opens the item's direct link through the app's router.
 */
public class InfoFlowUserSettingAdapter extends ModuleRowAdapter<InfoFlowUserSettingEntity> {
    private final RecyclerView.RecycledViewPool pool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 208, 0);
        this.pool = pool;
    }

    @Override
    public int getItemCount() {
        // A null entity or null item list yields zero rows; otherwise each item maps to the row at
        // its index.
        return entity == null || entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // Items are typed as icon-entrance items, the same item type the entrance module reads.
        InfoFlowIconEntranceEntity.Item item = entity.getItems().get(position);
        holder.bind(item.getTitle(), null);
        holder.itemView.setOnClickListener(v -> Router.jump(context, item.getDirect(), item.getNeed_login()));
    }
}
