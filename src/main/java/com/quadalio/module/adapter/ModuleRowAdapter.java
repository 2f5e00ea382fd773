package com.quadalio.module.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;

/**
 * A module shown as text rows (ModuleRowHolder) one under another: its entity, its view type (the
 * module's type) and its number of rows; each module binds its rows in onQfBindViewHolder.
 */
public abstract class ModuleRowAdapter<T> extends QfModuleAdapter<T, ModuleRowHolder> {
    protected final Context context;
    protected T entity;
    private final int viewType;
    private final int rows;

    protected ModuleRowAdapter(Context context, T entity, int viewType, int rows) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
        this.rows = rows;
    }

    @Override
    public T getModuleData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return rows;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }
}
