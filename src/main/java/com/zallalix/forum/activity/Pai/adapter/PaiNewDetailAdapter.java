/*
 * Builds the module list for a post detail screen from a response split into top, feed and foot
 * sections, turning items into sub-adapters in the list the base class renders. The top section
 * adds at most one ad adapter. Feed and foot items go through addSingleData, and
 * addExtraSingleData turns replies (123), the post body (125) and two ad kinds (500, 502) into
 * adapters. The body item sets detailEntity and feedId, which each reply adapter built afterwards
 * receives. replyIds records the reply ids already shown so duplicates are dropped, and addReply,
 * removeReply and cleanData keep it in step with the adapters.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_123.PaiReplyAdapter;
import com.quadalio.module.adapter.a_125.PaiDetailFeedAdapter;
import com.quadalio.module.adapter.a_500.PaiCommentTopAdAdapter;
import com.quadalio.module.adapter.a_502.PaiCommentAdAdapter;
import com.quadalio.module.adapter.a_5021.InfoFlowBannerViewAdapter;
import com.quadalio.module.adapter.a_510.SmartCloudAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyResultEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class PaiNewDetailAdapter extends BaseQfDelegateAdapter {

    /**
     * Holds ids as strings of PaiReplyEntity.getId and is used to skip a reply that already has an
     * adapter; getReplyIds exposes it.
     */
    public List<String> replyIds = new ArrayList<>();
    public PaiDetailFeedAdapter detailFeedAdapter;
    public PaiNewDetailEntity detailEntity;
    public FragmentManager fragmentManager;
    public int feedId;
    /**
     * Size of the adapter list at the moment the first reply arrived, read through getReplyIndex.
     */
    public int replyIndex;

    public PaiNewDetailAdapter(Context context, FragmentManager fragmentManager, RecyclerView.RecycledViewPool pool, VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addData(ModuleDataEntity.DataEntity dataBeans) {
        List<ModuleItemEntity> dataEntityTop = dataBeans.getTop();
        List<ModuleItemEntity> dataEntityFeed = dataBeans.getFeed();
        List<ModuleItemEntity> dataEntityFoot = dataBeans.getFoot();
        if (dataEntityTop != null && dataEntityTop.size() > 0) {
            for (int i = 0; i < dataEntityTop.size(); i++) {
                // Only the first top item of type 500, 501 or 510 is used, since each branch
                // breaks the loop, and items of other types before it are skipped. For 500 or 501
                // the banner adapter receives the whole top list, not just this item.
                if (dataEntityTop.get(i).getType() == 500 || dataEntityTop.get(i).getType() == 501) {
                    InfoFlowBannerViewAdapter adapter = new InfoFlowBannerViewAdapter(mContext, dataEntityTop, "5_3");
                    adapter.line = dataEntityTop.get(i).getLine();
                    getAdapters().add(adapter);
                    break;
                } else if (dataEntityTop.get(i).getType() == 510) {//智能云
                    // A 510 item with position_type 0 adds nothing, and neither does one that
                    // fails to parse, but both still end the loop.
                    SmartCloudAdEntity smartCloudAdEntity = JsonParser.parseObject(dataEntityTop.get(i).getData(), SmartCloudAdEntity.class);
                    if (smartCloudAdEntity != null) {
                        if (smartCloudAdEntity.getPosition_type() == 0) {
                            break;
                        } else {
                            SmartCloudAdapter smartCloudAdapter = new SmartCloudAdapter(mContext, smartCloudAdEntity);
                            smartCloudAdapter.setSourceType(1);
                            smartCloudAdapter.line = dataEntityTop.get(i).getLine();
                            getAdapters().add(smartCloudAdapter);
                        }
                    }
                    break;
                }
            }
        }

        if (dataEntityFeed != null && dataEntityFeed.size() > 0) {
            for (int i = 0; i < dataEntityFeed.size(); i++) {
                addSingleData(dataEntityFeed.get(i));
            }
        }

        if (dataEntityFoot != null && dataEntityFoot.size() > 0) {
            for (int i = 0; i < dataEntityFoot.size(); i++) {
                addSingleData(dataEntityFoot.get(i));
            }
        }

        // Publishes the rebuilt list through setQfAdapters, then refreshes the whole view.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        switch (itemEntity.getType()) {
            case 123://回复
                // Set only while still 0, so it keeps the list size seen at the first reply; with
                // the body and one ad already added, the first reply records 2.
                if (replyIndex == 0) {
                    replyIndex = adapters.size();
                }
                PaiReplyEntity singleData = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), PaiReplyEntity.class);
                if (singleData != null) {
                    // A reply whose id is already recorded is dropped and gets no adapter.
                    if (!replyIds.contains(String.valueOf(singleData.getId()))) {
                        replyIds.add(String.valueOf(singleData.getId()));
                        getRecycledViewPool().setMaxRecycledViews(1019, 10);
                        // Receives feedId and detailEntity as they are at this moment, so a reply
                        // parsed before the 125 item gets 0 and null.
                        PaiReplyAdapter paiReplyAdapter2 = new PaiReplyAdapter(mContext, fragmentManager, singleData, 1, feedId, detailEntity);
                        paiReplyAdapter2.line = itemEntity.getLine();
                        adapters.add(paiReplyAdapter2);
                    }
                }
                break;
            case 125://列表详情
                PaiNewDetailEntity detailEntity = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), PaiNewDetailEntity.class);
                if (detailEntity != null) {
                    // Kept for later reply adapters and for getDetailEntity; the body adapter is
                    // kept too, so getFeedContent and updateDetail can reach it.
                    this.detailEntity = detailEntity;
                    feedId = detailEntity.getId();
                    detailFeedAdapter = new PaiDetailFeedAdapter(mContext, fragmentManager, detailEntity);
                    detailFeedAdapter.setLine(itemEntity.getLine());
                    adapters.add(detailFeedAdapter);
                }
                break;
            case 500:
                QfAdEntity adData = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
                if (adData != null) {
                    PaiCommentTopAdAdapter adapter = new PaiCommentTopAdAdapter(mContext, adData, this, adapters);
                    adapter.line = itemEntity.getLine();
                    adapters.add(adapter);
                }
                break;
            case 502:
                QfAdEntity adData1 = BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
                if (adData1 != null) {
                    PaiCommentAdAdapter adapter1 = new PaiCommentAdAdapter(mContext, adData1, this, adapters);
                    adapter1.line = itemEntity.getLine();
                    // Unlike the other cases, this appends to getAdapters() rather than to the
                    // adapters argument.
                    getAdapters().add(adapter1);
                }
                break;
        }
    }

    @Override
    public void cleanData() {
        // Cleared so that replies in a reloaded response are not filtered out by ids from the
        // previous load.
        replyIds.clear();
        super.cleanData();
    }

    //新加评论添加
    public void addReply(PaiReplyResultEntity replyResultEntity) {
        // The new reply is appended after every other adapter without a replyIds check, and its id
        // is recorded so a later addData with the same reply skips it. The list is republished and
        // refreshed even when the result carries no data.
        PaiReplyEntity singleData = replyResultEntity.getData();
        if (singleData != null) {
            replyIds.add(String.valueOf(singleData.getId()));
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            PaiReplyAdapter paiReplyAdapter2 = new PaiReplyAdapter(mContext, fragmentManager, singleData, 1, feedId, detailEntity);
            paiReplyAdapter2.line = replyResultEntity.getLine();
            getAdapters().add(paiReplyAdapter2);
        }

        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public int getReplyIndex() {
        return replyIndex;
    }

    public String getFeedContent() {
        // Null until a 125 item has created the body adapter.
        return detailFeedAdapter != null ? detailFeedAdapter.getFeedContent() : null;
    }

    public PaiNewDetailEntity getDetailEntity() {
        return detailEntity;
    }

    public List<String> getReplyIds() {
        return replyIds;
    }

    public void removeAdapter(DelegateAdapter.Adapter adapter) {
        // A null adapter only triggers update() and leaves the list unchanged.
        if (adapter != null){
            getAdapters().remove(adapter);
        }
        update();
    }

    public void removeReply(DelegateAdapter.Adapter adapter,int id) {
        removeAdapter(adapter);
        // The id is compared in string form, matching how ids are stored, so the same reply can be
        // added again later.
        if (replyIds.contains(String.valueOf(id))){
            replyIds.remove(String.valueOf(id));
        }
    }

    public void updateDetail(PaiNewDetailEntity updateEntity) {
        // Does nothing until a 125 item has created the body adapter.
        if (detailFeedAdapter != null){
            detailFeedAdapter.updateEntity(updateEntity);
            detailFeedAdapter.notifyDataSetChanged();
        }
    }
}
