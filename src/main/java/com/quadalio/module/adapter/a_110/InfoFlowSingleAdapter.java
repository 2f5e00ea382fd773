package com.quadalio.module.adapter.a_110;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;

import router.Router;

/**
 * Module 110: one post of a list, its title and description; a tap opens the post (its direct link).
 */
public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowListEntity entity;

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowListEntity getModuleData() {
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
        return 110;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getTitle(), entity.getDesc());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(entity, String.valueOf(getItemViewType(position)), position, modelPos);
            }
            if (!interceptItemClick) {
                Router.jump(context, entity.getDirect(), entity.getNeed_login());
            }
        });
    }
}
