package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import android.content.Intent;

import com.zallalix.forum.activity.LoginActivity;

/**
 * Tab two of the pai feed for a signed-out user: a row asking to sign in; a tap opens the login page.
 */
public class PaiShowLoginAdapter extends QfModuleAdapter<String, ModuleRowHolder> {
    private final Context context;
    private String entity;

    public PaiShowLoginAdapter(Context context) {
        this.context = context;
        this.entity = "登录后查看关注的人的动态";
    }

    @Override
    public String getModuleData() {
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
        return 1201;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity, null);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, LoginActivity.class)));
    }
}
