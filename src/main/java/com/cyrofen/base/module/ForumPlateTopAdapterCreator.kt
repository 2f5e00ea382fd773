/*
 * Forwards forum-plate adapter creation and data updates to a single delegate supplied at runtime,
 * so this module holds only the interface.
 */
package com.cyrofen.base.module

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import delegate.DelegateAdapterHolder
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity

object ForumPlateTopAdapterCreator {
    /**
     * Null until setDelegate runs. While it is null, createPlateAdapter returns null and the add
     * and clean calls do nothing. A later setDelegate replaces the earlier one.
     */
    private var delegate: ForumPlateTopDelegate? = null

    fun setDelegate(delegate: ForumPlateTopDelegate) {
        this.delegate = delegate
    }

     fun createPlateAdapter(context: Context, recycledViewPool: RecyclerView.RecycledViewPool, layoutManager: VirtualLayoutManager): DelegateAdapterHolder? {
       return  delegate?.createAdapter(context, recycledViewPool, layoutManager)
    }

     fun addPlateData(adapter: RecyclerView.Adapter<*> ,list: List<ModuleItemEntity>) {
        delegate?.addData(adapter, list)
    }

     fun cleanPlateData(adapter: RecyclerView.Adapter<*>) {
        delegate?.cleanData(adapter)
    }

    interface ForumPlateTopDelegate {
        fun createAdapter(context: Context, recycledViewPool: RecyclerView.RecycledViewPool, layoutManager: VirtualLayoutManager): DelegateAdapterHolder
        fun addData(adapter: RecyclerView.Adapter<*>, list: List<@JvmSuppressWildcards ModuleItemEntity>)
        fun cleanData(adapter: RecyclerView.Adapter<*>)
    }
}
