package com.quadalio.module.adapter.nearby;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;

/**
 * A person nearby: name, distance and signature.
 */
public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, ModuleRowHolder> {
    private final Context context;
    private InfoFlowNearByPeople entity;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public InfoFlowNearByPeople getModuleData() {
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
        return 1300;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity.getUser_name(), entity.getNear_distance() + "  " + entity.getUser_sign_message());
    }
}
