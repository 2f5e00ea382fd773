/*
 * Builds the head modules of a topic page: buyer info (2112), summary (2113), total preview
 * (2114), creator info (2111) and the topic tab row (999888777). For each type it parses the
 * module's data into the matching entity with the base class helper, wraps the entity in its
 * adapter, copies the module's line and appends the adapter to the list being built. A module
 * whose data parses to null, or whose type is none of these five, adds nothing here.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowSpecialTopicTabAdapter;
import com.quadalio.module.adapter.a_2111.InfoFlowTopicCreatorAdapter;
import com.quadalio.module.adapter.a_2112.InfoFlowTopicBuyInfoAdapter;
import com.quadalio.module.adapter.a_2113.InfoFlowTopicSummeryAdapter;
import com.quadalio.module.adapter.a_2114.InfoFlowTopicTotalPreviewAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicBuyInfoEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicCreatorEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicSummeryEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicTab;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicTotalPreviewEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {
    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * Adds at most one adapter per call, at the end of infoFlowAdapters, so adapters keep the
     * order in which the modules are passed in.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> infoFlowAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 2112:
                // getInfoFlowEntity is given the raw module data and the entity class to fill.
                InfoFlowTopicBuyInfoEntity infoFlowTopicBuyInfoEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicBuyInfoEntity.class);
                if (infoFlowTopicBuyInfoEntity != null) {
                    InfoFlowTopicBuyInfoAdapter infoFlowTopicBuyInfoAdapter = new InfoFlowTopicBuyInfoAdapter(mContext, infoFlowTopicBuyInfoEntity);
                    infoFlowTopicBuyInfoAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(infoFlowTopicBuyInfoAdapter);
                }
                break;
            case 2113:
                InfoFlowTopicSummeryEntity infoFlowTopicSummeryEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicSummeryEntity.class);
                if (infoFlowTopicSummeryEntity != null) {
                    InfoFlowTopicSummeryAdapter infoFlowTopicSummeryAdapter = new InfoFlowTopicSummeryAdapter(mContext, infoFlowTopicSummeryEntity);
                    infoFlowTopicSummeryAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(infoFlowTopicSummeryAdapter);
                }
                break;
            // The tab row's adapter gets the parsed list itself, not a copy, so a default tab it
            // adds on bind also appears in this entity. 999888777 is also the view type that
            // adapter reports.
            case 999888777:
                // tabs.tabs may be null, in which case the tab adapter binds with no pages.
                InfoFlowTopicTab tabs = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicTab.class);
                if (tabs != null) {
                    InfoFlowSpecialTopicTabAdapter tabAdapter = new InfoFlowSpecialTopicTabAdapter(mContext, tabs.tabs);
                    tabAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(tabAdapter);
                }
                break;

            case 2114:
                InfoFlowTopicTotalPreviewEntity infoFlowTopicTotalPreviewEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicTotalPreviewEntity.class);
                if (infoFlowTopicTotalPreviewEntity != null) {
                    InfoFlowTopicTotalPreviewAdapter infoFlowTopicTotalPreviewAdapter = new InfoFlowTopicTotalPreviewAdapter(mContext, infoFlowTopicTotalPreviewEntity);
                    infoFlowTopicTotalPreviewAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(infoFlowTopicTotalPreviewAdapter);
                }
                break;
            case 2111:
                //圈主信息
                InfoFlowTopicCreatorEntity infoFlowTopicCreatorEntity = super.getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowTopicCreatorEntity.class);
                if (infoFlowTopicCreatorEntity != null) {
                    InfoFlowTopicCreatorAdapter infoFlowTopicCreatorAdapter = new InfoFlowTopicCreatorAdapter(mContext, infoFlowTopicCreatorEntity);
                    infoFlowTopicCreatorAdapter.line = moduleItemEntity.getLine();
                    infoFlowAdapters.add(infoFlowTopicCreatorAdapter);
                }
                break;
        }
    }

    /**
     * The extra int is not used; this builds the same object as the three-argument constructor.
     */
    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, int i) {
        super(context, viewPool, layoutManager);
    }
}
