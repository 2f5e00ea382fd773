/*
 * Builds the module adapters for a forum plate's post list. It turns module types 110 (one post)
 * and 116 (pinned posts) into adapters appended to the list passed in, and other types add nothing
 * here. The pinned-post adapter receives plateId when it is constructed, so setPlateId must run
 * before the data is added. cleanData empties loadedPositions together with the base data.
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

import java.util.ArrayList;
import java.util.List;

public class ForumPlateDelegateAdapter extends BaseQfDelegateAdapter {
    public int plateId;

    public ForumPlateDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Emptied whenever cleanData runs, before the base class clears its own data.
     */
    public List<Integer> loadedPositions = new ArrayList<>();

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> infoFlowAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 110:
                // A module whose data parses to null adds nothing.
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
                    // A show count of 0 or less adds no pinned-post module at all.
                    if (showCount > 0) {
                        // Lets the pool keep up to 10 spare views of view type 1017 before the
                        // pinned-post adapter is made.
                        getRecycledViewPool().setMaxRecycledViews(1017, 10);
                        // Only forwardType 1 or 3 copies the module's line onto the adapter; any
                        // other value adds the adapter without setting its line.
                        if (AppConstants.forwardType == 1 || AppConstants.forwardType == 3) {
                            InfoFlowStickTopAdapter infoFlowStickTopAdapter = new InfoFlowStickTopAdapter(mContext, infoFlowStickTopEntity, getRecycledViewPool(), showCount,plateId);
                            infoFlowStickTopAdapter.line = moduleItemEntity.getLine();
                            infoFlowAdapters.add(infoFlowStickTopAdapter);
                        } else {
                            infoFlowAdapters.add(new InfoFlowStickTopAdapter(mContext, infoFlowStickTopEntity, getRecycledViewPool(), showCount,plateId));
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void cleanData(){
        loadedPositions.clear();
        // loadedPositions is cleared first, then the base class drops its data.
        super.cleanData();
    }
    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }
}
