package com.quadalio.module.adapter.a_125;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;

/**
 * Module 125: the pai of a pai detail page, its author and text.
 */
public class PaiDetailFeedAdapter extends QfModuleAdapter<PaiNewDetailEntity, ModuleRowHolder> {
    private final Context context;
    private PaiNewDetailEntity entity;
    private final FragmentManager fragmentManager;


    public PaiDetailFeedAdapter(Context context, FragmentManager fragmentManager, PaiNewDetailEntity entity) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.entity = entity;
    }

    @Override
    public PaiNewDetailEntity getModuleData() {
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
        return 125;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getAuthor() == null ? null : entity.getAuthor().getUsername(), entity.getContent());
    }

    public String getFeedContent() {
        return entity.getContent();
    }

    public void updateEntity(PaiNewDetailEntity entity) {
        this.entity = entity;
    }
}
