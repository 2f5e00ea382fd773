package com.quadalio.module.adapter.a_137;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.my.CompanyGroupChatItemEntity;

/**
 * Module 137: the group chats on a company's page. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class CompanyChatModuleAdapter extends ModuleRowAdapter<CompanyGroupChatItemEntity> {
    private final RecyclerView.RecycledViewPool pool;

    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 137, 0);
        this.pool = pool;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
