package com.quadalio.module.adapter.a_1170;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

/**
 * Module 1170: the head of the topic page. It carries no data; the module shows no row of its own.
 */
public class InfoFlowTopicHeardAdapter extends ModuleRowAdapter<Object> {

    public InfoFlowTopicHeardAdapter(Context context) {
        super(context, null, 1170, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // no data to show
    }
}
