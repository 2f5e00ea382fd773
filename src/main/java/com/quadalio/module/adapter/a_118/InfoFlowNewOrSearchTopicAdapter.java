package com.quadalio.module.adapter.a_118;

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
 * Module 118: a topic in the new-topic or search style, its title and description, marked when followed; a tap opens the topic.
 */
public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowTopicEntity entity;
    private final int topicStyle;


    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int topicStyle) {
        this.context = context;
        this.entity = entity;
        this.topicStyle = topicStyle;
    }

    @Override
    public InfoFlowTopicEntity getModuleData() {
        return entity;
    }

    public InfoFlowTopicEntity getTopicEntity() {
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
        return 118;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getTitle(), entity.getIs_follow() == 1 ? "已关注 · " + entity.getDesc() : entity.getDesc());
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
