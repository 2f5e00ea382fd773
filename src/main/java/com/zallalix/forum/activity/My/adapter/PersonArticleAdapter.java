/*
 * Builds a user's article list from a PayListEntity payload: an optional header for the user, then
 * one sub-adapter for each feed item of a known type. loadData rebuilds the adapter list from
 * scratch. addExtraSingleData turns type 108 entries into article adapters and the added 999999
 * entry into the header.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class PersonArticleAdapter extends BaseQfDelegateAdapter {
    /**
     * The header's user, which addExtraSingleData reads. It must be set before the header entry is
     * added.
     */
    public PayListEntity.DataEntity.UserEntity user;

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, viewPool, virtualLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            // Type 108 data is parsed as InfoFlowListEntity; if the parse gives null, nothing is
            // added.
            case 108:
                InfoFlowListEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), InfoFlowListEntity.class);
                if (infoFlowEntity != null) {
                    PersonArticleItemAdapter itemAdapter = new PersonArticleItemAdapter(mContext, infoFlowEntity);
                    itemAdapter.line = 1;
                    adapters.add(itemAdapter);
                }
                break;
            // The header takes the user field, not item.getData(), and is skipped when no user was
            // loaded.
            case 999999:
                // 头部
                if (user != null) {
                    PersonArticleHeaderAdapter adapter = new PersonArticleHeaderAdapter(mContext, user);
                    adapter.line = item.getLine();
                    adapters.add(adapter);
                }
                break;
            default:
                break;
        }
    }

    public void loadData(PayListEntity.DataEntity dataEntity) {
        // Clearing first makes each call replace the previous list rather than add to it.
        // dataEntity must not be null.
        getAdapters().clear();
        // Assigned before addSingleData, because building the header reads this field.
        user = dataEntity.getExt();
        if (user != null) {
            ModuleItemEntity bean = new ModuleItemEntity();
            // 999999 marks the header entry, the same code that PersonArticleHeaderAdapter returns
            // as its view type. It is added before the feed so that it sits at the top.
            bean.setType(999999);
            bean.setLine(0);
            bean.setData(user);
            addSingleData(bean);
        }
        List<ModuleItemEntity> data = dataEntity.getFeed();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                addSingleData(data.get(i));
            }
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * The int argument is not used, so this builds the same adapter as the three-argument
     * constructor.
     */
    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager, int i) {
        super(context, viewPool, virtualLayoutManager);
    }
}
