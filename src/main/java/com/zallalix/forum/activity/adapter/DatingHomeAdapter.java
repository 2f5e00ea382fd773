/*
 * Assembles the dating home screen from sub-adapters inside a delegate adapter. refreshData drops
 * the current sub-adapters, stores the response's ext item, adds every top module and then one
 * extra type 0 module, and installs the resulting list. addExtraSingleData turns type 154 into a
 * header adapter and type 0 into an info adapter. Both adapters share the ext item and the
 * recycled view pool.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.entity.home.DataEntity;
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity;
import com.zallalix.forum.entity.home.ExtItemEntity;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {
    public DatingHomeHeaderEntity headerEntity;
    public ExtItemEntity extItem;
    public DatingHomeHeaderEntity topHeaderEntity;


    /**
     * Types other than 154 and 0 add nothing in this method.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemEntity) {
        int type = itemEntity.getType();
        switch (type) {
            case 154:
                headerEntity = getInfoFlowEntity(itemEntity.getData(), DatingHomeHeaderEntity.class);
                if (headerEntity != null) {
                    // Raises the shared pool's limit for view type 1048 to ten recycled views
                    // before the header adapter starts drawing from the pool.
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    adapterList.add(new DatingHomeHeaderAdapter(mContext, headerEntity, extItem, getRecycledViewPool()));
                }
                break;
            case 0:
                // Reads the extItem field, not the module's own data, so when the response had no
                // ext item no info adapter is added. It also receives whatever headerEntity the
                // last type 154 module left behind.
                if (extItem != null) {
                    adapterList.add(new DatingHomeInfoAdapter(mContext, extItem, headerEntity, getRecycledViewPool()));
                }
                break;
        }
    }

    public void refreshData(DataEntity data) {
        // Clearing first stops a second refresh from appending to the sub-adapters built by the
        // previous one.
        getAdapters().clear();

        // This is assigned before any module is added, because both branches of addExtraSingleData
        // read extItem.
        extItem = data.getExt();
        List<ModuleItemEntity> topData = data.getTop();
        if (topData != null && !topData.isEmpty()) {
            // Parsed from the first top module's data whatever that module's type is, and kept
            // only for getTopHeaderEntity.
            topHeaderEntity= getInfoFlowEntity(topData.get(0).getData(), DatingHomeHeaderEntity.class);
            for (int i = 0;i < topData.size();i++){
                addSingleData(topData.get(i));
            }
        }
        data.getHead();
        //补充一个ext
        ModuleItemEntity extModule = new ModuleItemEntity();
        extModule.setData(extItem);
        // Type 0 matches the info-adapter branch of addExtraSingleData. The module is appended
        // after all top modules, so a header parsed from a type 154 top module is already set.
        extModule.setType(0);
        addSingleData(extModule);

        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeaderEntity() {
        return topHeaderEntity;
    }

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledPool, VirtualLayoutManager layoutManager) {
        super(context, recycledPool, layoutManager);
    }

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledPool, VirtualLayoutManager layoutManager, int flag) {
        super(context, recycledPool, layoutManager);
    }
}
