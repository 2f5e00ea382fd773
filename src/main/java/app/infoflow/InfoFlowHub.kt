/*
 * Forwards adapter refresh and view-holder creation requests to one registered Delegate, so
 * callers that can't reach outer code go through this shared object. Until registerDelegate runs,
 * every call does nothing and createViewHolder returns null; a later registration replaces the
 * earlier one.
 */
package app.infoflow

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity

/**
 * 内部无法调用外层方法时的    通信中转站
 */
object InfoFlowHub {
    /**
     * Public JvmField, so Java code can read or set it directly without going through
     * registerDelegate.
     */
    @JvmField
    var delegate: Delegate? = null
    fun notifyAdapterItems(adapter: RecyclerView.Adapter<*>, list: List<ModuleItemEntity>) {
        delegate?.notifyItems(adapter, list)
    }

    fun notifyAdapterChanged(adapter: RecyclerView.Adapter<*>) {
        delegate?.notifyChanged(adapter)
    }

    fun createViewHolder(
        context: Context,
        recycledViewPool: RecyclerView.RecycledViewPool,
        layoutManager: VirtualLayoutManager
    ): InfoFlowViewHolder? {
        return delegate?.createPool(context, recycledViewPool, layoutManager)
    }

    fun registerDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    interface Delegate {
        fun notifyItems(adapter: RecyclerView.Adapter<*>, list: List<ModuleItemEntity>)
        fun notifyChanged(adapter: RecyclerView.Adapter<*>)
        fun createPool(context: Context,
                       recycledViewPool: RecyclerView.RecycledViewPool,
                       layoutManager: VirtualLayoutManager): InfoFlowViewHolder
    }
}
