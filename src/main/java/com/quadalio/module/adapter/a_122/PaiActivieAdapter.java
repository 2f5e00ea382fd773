/*
 * Shows one active user of the pai feed in the shared two-line row, the user name as title and
 * num_str as description; the row sets no click handler.
 */
package com.quadalio.module.adapter.a_122;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.pai.PaiActiveEntity;

/**
 * Module 122: an active user of the pai feed, name and activity count.
 */
public class PaiActivieAdapter extends ModuleRowAdapter<PaiActiveEntity> {
    public PaiActivieAdapter(Context context, PaiActiveEntity entity) {
        super(context, entity, 122, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getUser_name(), entity.getNum_str());
    }
}
