/*
 * Thin subclass of BaseQfDelegateAdapter that passes the context, view pool and layout manager to
 * the base class. addExtraSingleData is empty, so this adapter adds no extra single module to the
 * adapter list.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class TagDetailAdapter extends BaseQfDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager manager) {
        super(context, viewPool, manager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity extraModuleItemEntity) {
    }

    /**
     * The type argument is not passed to the base class or stored, so this builds the same adapter
     * as the three-argument constructor.
     */
    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager manager, int type) {
        super(context, viewPool, manager);
    }
}
