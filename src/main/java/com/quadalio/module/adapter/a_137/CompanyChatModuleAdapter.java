package com.quadalio.module.adapter.a_137;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.CompanyGroupChatItemEntity;

/**
 * Module 137: the group chats on a company's page. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class CompanyChatModuleAdapter extends QfModuleAdapter<CompanyGroupChatItemEntity, ModuleRowHolder> {
    private final Context context;
    private CompanyGroupChatItemEntity entity;
    private final RecyclerView.RecycledViewPool pool;


    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public CompanyGroupChatItemEntity getModuleData() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 137;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
