package com.quadalio.module.adapter.a_132;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserHeaderEntity;

import user.UserManager;

/**
 * Module 132: the head of the user's own page: the signed-in user's name and the verification text.
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowUserHeaderEntity entity;
    private String authText;


    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowUserHeaderEntity getModuleData() {
        return entity;
    }

    public void setHeaderEntity(InfoFlowUserHeaderEntity headerEntity) {
        this.entity = headerEntity;
        notifyDataSetChanged();
    }

    public void updateData(InfoFlowUserHeaderEntity headerEntity) {
        setHeaderEntity(headerEntity);
    }

    public void setAuthText(String authText) {
        this.authText = authText;
        notifyDataSetChanged();
    }

    public void updateText(String authText) {
        setAuthText(authText);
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
        return 132;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        UserManager user = UserManager.getInstance();
        holder.bind(user.isLogin() ? user.getUserName() : "未登录", authText);
    }
}
