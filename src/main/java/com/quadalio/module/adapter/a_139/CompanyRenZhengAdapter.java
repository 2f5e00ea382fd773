package com.quadalio.module.adapter.a_139;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.my.RenZhengItemEntity;

/**
 * Module 139: a company's verification on its page. Rows come from the entity's fields; it has none yet, so the module shows no row.
 */
public class CompanyRenZhengAdapter extends ModuleRowAdapter<RenZhengItemEntity> {
    public CompanyRenZhengAdapter(Context context, RenZhengItemEntity entity) {
        super(context, entity, 139, 0);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        // the entity carries no fields to show yet
    }
}
