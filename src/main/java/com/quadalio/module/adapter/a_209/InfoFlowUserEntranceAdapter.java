package com.quadalio.module.adapter.a_209;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import router.Router;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * Module 209: the icon entrances of the user's page, row_num rows of item_per_row each. A row an item, its title; a tap opens the item's direct link through the app's router.
 */
public class InfoFlowUserEntranceAdapter extends ModuleRowAdapter<InfoFlowIconEntranceEntity> {
    private final RecyclerView.RecycledViewPool pool;

    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1000, 0);
        this.pool = pool;
    }

    @Override
    public int getItemCount() {
        return entity == null || entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        InfoFlowIconEntranceEntity.Item item = entity.getItems().get(position);
        holder.bind(item.getTitle(), null);
        holder.itemView.setOnClickListener(v -> Router.jump(context, item.getDirect(), item.getNeed_login()));
    }
}
