/*
 * Shows a list of InfoFlowPaiEntity items as one ModuleRowHolder row per entry, and every row
 * reports view type 213. The constructor stores the caller's list itself rather than a copy. As a
 * result, getItemCount and binding read whatever the caller has put into that list by the time the
 * list next lays out or is notified.
 */
package com.quadalio.module.adapter.a_213;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import java.util.List;

import router.Router;

/**
 * Module 213: the hot pai list, one row a pai (author, text and like count) over the list it is
 * given, which the page keeps adding to; a tap opens the pai.
 */
public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, ModuleRowHolder> {
    private final Context context;
    /**
     * This is the caller's own list instance, so entries appended to it later become rows without
     * a new adapter.
     */
    private final List<InfoFlowPaiEntity> hotList;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> hotList) {
        this.context = context;
        this.hotList = hotList;
    }

    @Override
    public List<InfoFlowPaiEntity> getModuleData() {
        return hotList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns 213 whatever the entry, so all rows of this module share one
        // holder type.
        return 213;
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        InfoFlowPaiEntity pai = hotList.get(position);
        // The second line joins the content and the like count. For example, content "hello" with
        // 12 likes gives "hello\n12 赞", and a null content prints as "null".
        holder.bind(pai.getNickname(), pai.getContent() + "\n" + pai.getLike_num() + " 赞");
        // The lambda captures the entity bound this time, and each bind replaces the listener, so
        // a recycled row opens its current pai.
        holder.itemView.setOnClickListener(v -> Router.jump(context, pai.getDirect(), 0));
    }
}
