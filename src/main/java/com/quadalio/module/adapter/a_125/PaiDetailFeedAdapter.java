package com.quadalio.module.adapter.a_125;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;

/**
 * Module 125: the pai of a pai detail page, its author and text, under it its AI-content mark when it
 * carries one (as the video detail shows it).
 */
public class PaiDetailFeedAdapter extends ModuleRowAdapter<PaiNewDetailEntity> {
    private final FragmentManager fragmentManager;

    public PaiDetailFeedAdapter(Context context, FragmentManager fragmentManager, PaiNewDetailEntity entity) {
        super(context, entity, 125, 1);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        boolean marked = entity.getAi_mark() != null && entity.getAi_mark().getMark_id() > 0;
        holder.bind(entity.getAuthor() == null ? null : entity.getAuthor().getUsername(),
                marked ? entity.getContent() + "\n" + entity.getAi_mark().getMark() : entity.getContent());
    }

    public String getFeedContent() {
        return entity.getContent();
    }

    public void updateEntity(PaiNewDetailEntity entity) {
        this.entity = entity;
    }
}
