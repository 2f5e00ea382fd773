/*
 * Builds module adapters for the top part of a forum plate. It handles module types 110 (one post)
 * and 116 (pinned posts) the same way ForumPlateDelegateAdapter does, except that the pinned-post
 * adapter always gets 0 in place of a plate id. Each entity that does not parse to null becomes
 * one adapter appended to the list being built, and other types add nothing here.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_110.InfoFlowSingleAdapter;
import com.quadalio.module.adapter.a_116.InfoFlowStickTopAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import app.config2.AppConstants;

import java.util.List;

public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {
    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> infoFlowAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 110:
                // Data that parses to null adds no post module.
                InfoFlowListEntity infoFlowListEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (infoFlowListEntity != null) {
                    QfModuleAdapter singleAdapter = new InfoFlowSingleAdapter(mContext, infoFlowListEntity);
                    singleAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(singleAdapter);
                }
                break;
            case 116:
                InfoFlowStickTopEntity infoFlowStickTopEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowStickTopEntity.class);
                if (infoFlowStickTopEntity != null) {
                    int showCount = infoFlowStickTopEntity.getShow();
                    // Pinned posts are added only for a positive show count; for example, show = 3
                    // passes 3 to the adapter, while 0 adds nothing.
                    if (showCount > 0) {
                        // Raises the pool's limit for view type 1017 to 10 spare views.
                        getRecycledViewPool().setMaxRecycledViews(1017, 10);
                        // Only forwardType 1 or 3 sets the adapter's line; otherwise the adapter
                        // is added without one.
                        if (AppConstants.forwardType == 1 || AppConstants.forwardType == 3) {
                            InfoFlowStickTopAdapter infoFlowStickTopAdapter = new InfoFlowStickTopAdapter(mContext, infoFlowStickTopEntity, getRecycledViewPool(), showCount,0);
                            infoFlowStickTopAdapter.line = moduleItemEntity.getLine();
                            infoFlowAdapters.add(infoFlowStickTopAdapter);
                        } else {
                            infoFlowAdapters.add(new InfoFlowStickTopAdapter(mContext, infoFlowStickTopEntity, getRecycledViewPool(), showCount,0));
                        }
                    }
                }
                break;
        }
    }

    /**
     * The int argument is ignored; this builds the same object as the three-argument constructor.
     */
    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, int i) {
        super(context, viewPool, layoutManager);
    }
}
