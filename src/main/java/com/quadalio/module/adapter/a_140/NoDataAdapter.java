package com.quadalio.module.adapter.a_140;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.NoDataEntity;

/**
 * Module 140: the notice that a list has nothing to show, with the server's text.
 */
public class NoDataAdapter extends ModuleRowAdapter<NoDataEntity> {
    public NoDataAdapter(Context context, NoDataEntity entity) {
        super(context, entity, 140, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(null, entity.getText());
    }
}
