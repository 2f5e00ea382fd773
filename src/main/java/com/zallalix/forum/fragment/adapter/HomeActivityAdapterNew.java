/*
 * Extends BaseQfDelegateAdapter with constructors that pass the context, shared view pool and
 * virtual layout manager to it. Its addExtraSingleData leaves the given adapter list unchanged.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class HomeActivityAdapterNew extends BaseQfDelegateAdapter {


    public HomeActivityAdapterNew(Context context, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager manager) {
        super(context, mPool, manager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity m) {

    }

    /**
     * Builds the same base state as the three-argument constructor; the int argument does not
     * reach the base class.
     */
    public HomeActivityAdapterNew(Context context, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager manager,
            int i) {
        super(context, mPool, manager);
    }

}
