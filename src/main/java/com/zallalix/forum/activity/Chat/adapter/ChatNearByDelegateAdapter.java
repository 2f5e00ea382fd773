/*
 * Delegate adapter for the nearby-people feed that turns each module item of type 141 into an
 * InfoFlowNearByPeopleAdapter and ignores every other type. Both constructors only hand the
 * context, view pool and layout manager to the base class.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.nearby.InfoFlowNearByPeopleAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class ChatNearByDelegateAdapter extends BaseQfDelegateAdapter {
    public ChatNearByDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // 141: 附近的人
        if (moduleItemEntity.getType() == 141) {
            // The item data is converted to an InfoFlowNearByPeople; when that yields null the
            // item is dropped and no adapter is added.
            InfoFlowNearByPeople entity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowNearByPeople.class);
            if (entity != null) {
                InfoFlowNearByPeopleAdapter nearByPeopleAdapter = new InfoFlowNearByPeopleAdapter(mContext, entity);
                // Copies the module item's line value onto the new adapter before it joins the
                // list.
                nearByPeopleAdapter.line = moduleItemEntity.getLine();
                adapters.add(nearByPeopleAdapter);
            }
        }
    }

    public ChatNearByDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, int i) {
        super(context, viewPool, layoutManager);
    }
}
