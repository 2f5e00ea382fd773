package com.quadalio.module.adapter.a_503;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import java.util.List;

import com.cyrofen.base.entity.QfAdEntity;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

import router.Router;

/**
 * Module 503: an ad of the forum's own ad service in a list, its name and description; a tap opens it.
 */
public class InfoFlowScreenAdapter extends QfModuleAdapter<QfAdEntity, ModuleRowHolder> {
    private final Context context;
    private QfAdEntity entity;

    public InfoFlowScreenAdapter(Context context, QfAdEntity entity, int adIndex, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public QfAdEntity getModuleData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 503;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getName(), entity.getDesc());
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
