package com.quadalio.module.adapter.a_510;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;

/**
 * Module 510: an ad of the cloud ad service in a list. Rows come from the entity's fields; it carries only timing, so the module shows no row.
 */
public class SmartCloudAdapter extends ModuleRowAdapter<SmartCloudAdEntity> {
    /** Where the ad is placed, as the page that adds it says (1: a pai detail). */
    private int sourceType;

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity) {
        super(context, entity, 510, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
