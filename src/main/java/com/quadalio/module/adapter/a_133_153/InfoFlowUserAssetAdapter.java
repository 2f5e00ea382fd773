/*
 * A module listing the user's asset items, one shared two-line row each, with the amount as title
 * and the item name below. It extends QfModuleAdapter directly so that its row count follows the
 * item list. The view type is whatever type was passed in, which lets one class serve both
 * modules. setAssetEntity replaces the entity and redraws, and updateData forwards to it.
 */
package com.quadalio.module.adapter.a_133_153;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.cyrofen.base.router.QfRouterClass;

import router.Router;
import user.UserManager;

/**
 * Modules 133 and 153: the user's assets, a row an item (its name and amount); a tap opens the wallet, or the
 * login page when no one is signed in.
 */
public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, ModuleRowHolder> {
    private final Context context;
    private InfoFlowUserAssetEntity entity;
    private final int type;


    public InfoFlowUserAssetAdapter(Context context, InfoFlowUserAssetEntity entity, int type) {
        this.context = context;
        this.entity = entity;
        this.type = type;
    }

    @Override
    public InfoFlowUserAssetEntity getModuleData() {
        return entity;
    }

    public void setAssetEntity(InfoFlowUserAssetEntity assetEntity) {
        this.entity = assetEntity;
        notifyDataSetChanged();
    }

    public void updateData(InfoFlowUserAssetEntity assetEntity) {
        setAssetEntity(assetEntity);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A null entity or null item list gives zero rows, so binding is never asked for a missing
        // item; three items give three rows.
        return entity == null || entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        InfoFlowUserAssetEntity.Item item = entity.getItems().get(position);
        holder.bind(item.getValue(), item.getTitle());
        // The target is chosen at tap time: the wallet detail when logged in, otherwise the login
        // screen.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, Router.resolveClass(
                UserManager.getInstance().isLogin() ? QfRouterClass.MyWalletDetailActivity : QfRouterClass.Login))));
    }
}
