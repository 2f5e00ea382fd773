package com.quadalio.module.adapter.a_503;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import java.util.List;

import com.cyrofen.base.entity.QfAdEntity;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

import router.Router;

/**
 * Module 503: an ad of the forum's own ad service in a list, its name and description; a tap opens it.
 */
public class InfoFlowScreenAdapter extends ModuleRowAdapter<QfAdEntity> {
    public InfoFlowScreenAdapter(Context context, QfAdEntity entity, int adIndex, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        super(context, entity, 503, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getName(), entity.getDesc());
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
