/*
 * Binds one InfoFlowNearByPeople as a single row of view type 1300. The user name is the first
 * line, and the distance and signature follow on the second.
 */
package com.quadalio.module.adapter.nearby;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;

/**
 * A person nearby: name, distance and signature.
 */
public class InfoFlowNearByPeopleAdapter extends ModuleRowAdapter<InfoFlowNearByPeople> {
    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        super(context, entity, 1300, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // The distance and signature are joined by two spaces. For example, "1.2km" and "hi" give
        // "1.2km  hi", and a null signature prints as "null".
        holder.bind(entity.getUser_name(), entity.getNear_distance() + "  " + entity.getUser_sign_message());
    }
}
