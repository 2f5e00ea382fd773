package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;

import router.Router;

/**
 * Module 121: one pai (short post): its author and text, with its like and reply counts; a tap opens it (its direct link).
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowPaiEntity entity;
    private final FragmentManager fragmentManager;
    private final ProxyAdapterDelegate adapterDelegate;


    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, ProxyAdapterDelegate adapterDelegate) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.adapterDelegate = adapterDelegate;
    }

    @Override
    public InfoFlowPaiEntity getModuleData() {
        return entity;
    }

    public InfoFlowPaiEntity getInfoFlowPaiEntity() {
        return entity;
    }

    public InfoFlowPaiEntity getPaiEntity() {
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
        return 121;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getNickname(), entity.getContent());
        holder.desc.append("\n" + entity.getLike_num() + " 赞 · " + entity.getReply_num() + " 评论");
        holder.desc.setVisibility(android.view.View.VISIBLE);
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
