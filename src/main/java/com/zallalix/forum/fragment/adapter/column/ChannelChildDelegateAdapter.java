/*
 * Extends the shared delegate adapter with channel-specific module types, and acts as the
 * ProxyAdapterDelegate that pai module adapters receive. addExtraSingleData turns a
 * ModuleItemEntity of type 121 or 131 into an InfoFlowPaiAdapter or an InfoFlowSearchAdapter,
 * copies the entity's line onto it and appends it to the given list. Other types add nothing.
 * Every pai adapter gets the FragmentManager from the four-argument constructor, and that manager
 * stays null when the three-argument constructor is used. The deletion callbacks remove matching
 * adapters from the base class's list and then refresh the view.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_131.InfoFlowSearchAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate {
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool sharedPool, VirtualLayoutManager layoutManager) {
        super(context, sharedPool, layoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool sharedPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, sharedPool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void deletePai(int paiId) {
        // Finds the pai adapter with the matching id and removes it from the live list. The list
        // is then registered again with setQfAdapters before notifying, so the removal is seen.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, paiId);
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int uid) {
        List<QfModuleAdapter> adapters = getAdapters();
        deleteWithUserId(adapters,uid);
        update();
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        switch (itemEntity.getType()) {
            case 121:
                InfoFlowPaiEntity info = getInfoFlowEntity(itemEntity.getData(), InfoFlowPaiEntity.class);
                // A null entity is skipped, so no module adapter is added for that item.
                if (info != null) {
                    QfModuleAdapter adapter = new InfoFlowPaiAdapter(getContext(), info, fragmentManager, this);
                    adapter.line = itemEntity.getLine();
                    adapters.add(adapter);
                }
                break;
            case 131:
                InfoFlowSearchEntity search = getInfoFlowEntity(itemEntity.getData(), InfoFlowSearchEntity.class);
                if (search != null) {
                    QfModuleAdapter adapter = new InfoFlowSearchAdapter(mContext, search);
                    adapter.line = itemEntity.getLine();
                    adapters.add(adapter);
                }
                break;
            default:
                break;
        }
    }
}
