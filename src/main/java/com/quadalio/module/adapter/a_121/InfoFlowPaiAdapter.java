/*
 * Shows one short post in the shared two-line row: the author nickname as title, and the content
 * plus a counts line as description. A tap routes to the post's direct link. Both getters return
 * the same entity.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;

import router.Router;

/**
 * Module 121: one pai (short post): its author and text, with its like and reply counts; a tap opens it (its direct link).
 */
public class InfoFlowPaiAdapter extends ModuleRowAdapter<InfoFlowPaiEntity> {
    private final FragmentManager fragmentManager;
    private final ProxyAdapterDelegate adapterDelegate;

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, ProxyAdapterDelegate adapterDelegate) {
        super(context, entity, 121, 1);
        this.fragmentManager = fragmentManager;
        this.adapterDelegate = adapterDelegate;
    }

    public InfoFlowPaiEntity getInfoFlowPaiEntity() {
        return entity;
    }

    public InfoFlowPaiEntity getPaiEntity() {
        return entity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getNickname(), entity.getContent());
        // append runs after bind, so the counts follow the content on a new line; with 5 likes and
        // 2 replies it adds "\n5 赞 · 2 评论".
        holder.desc.append("\n" + entity.getLike_num() + " 赞 · " + entity.getReply_num() + " 评论");
        // bind hides the description when the content is empty, but the counts line must still
        // show, so visibility is forced back on.
        holder.desc.setVisibility(android.view.View.VISIBLE);
        holder.itemView.setOnClickListener(v -> Router.jump(context, entity.getDirect(), 0));
    }
}
