package com.quadalio.module.adapter.a_2112;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicBuyInfoEntity;

/**
 * Module 2112: what buying a paid topic gives. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class InfoFlowTopicBuyInfoAdapter extends ModuleRowAdapter<InfoFlowTopicBuyInfoEntity> {
    public InfoFlowTopicBuyInfoAdapter(Context context, InfoFlowTopicBuyInfoEntity entity) {
        super(context, entity, 2112, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
