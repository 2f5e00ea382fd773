package com.quadalio.module.adapter.a_117;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;

import router.Router;

/**
 * Module 117: a topic of the topic ranking, its title and description; a tap opens the topic.
 */
public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowTopicEntity entity;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowTopicEntity getModuleData() {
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
        return 117;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getTitle(), entity.getDesc());
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
