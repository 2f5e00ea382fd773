/*
 * Turns one info-flow module into a single activity card for a virtual-layout list.
 * addExtraSingleData parses the module's data as a PaiActiveEntity. When that works, it appends a
 * PaiActivieAdapter built from that entity and carrying the module's line value to the adapters
 * list it is given.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_122.PaiActivieAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.PaiActiveEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {
    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleData) {
        PaiActiveEntity healthTopicEntity = getInfoFlowEntity(moduleData.getData(), PaiActiveEntity.class);
        // A null entity skips the module, so the adapters list is left exactly as it was handed
        // in.
        if (healthTopicEntity != null) {
            QfModuleAdapter adapter = new PaiActivieAdapter(mContext,healthTopicEntity);
            // The module's line value is copied onto the card before it joins the list.
            adapter.line = moduleData.getLine();
            adapters.add(adapter);
        }
    }

    // The style argument is accepted but not used
    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int style) {
        super(context, pool, layoutManager);
    }
}
