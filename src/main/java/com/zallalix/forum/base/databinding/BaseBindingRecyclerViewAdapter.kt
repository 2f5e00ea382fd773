/*
 * Adapts a list of items to data-bound rows, with an optional header at position 0 and an optional
 * footer after the last item. Each item row gets its element set as the mVariableId binding
 * variable, then subclasses finish the row in bindItem with the position inside the data list. The
 * footer appears only after showFooter, shows footerState, and forwards clicks to footerListener.
 * The adapter holds the caller's list itself, so the setters differ only in whether they notify.
 */
package com.zallalix.forum.base.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.BaseView
import com.cyrofen.base.databinding.FooterHolder
import com.zallalix.forum.R

/**
 * 基本RecyclerViewAdapter，封装CommonHolder、FooterHolder
 */
abstract class BaseBindingRecyclerViewAdapter<T, B : ViewDataBinding>(private val mContext: Context, private val mVariableId: Int, datas: ArrayList<T>?) : RecyclerView.Adapter<BaseView>() {
    private var datas: ArrayList<T>? = null
    private var footerCount = 0
    private var headerCount = 0
    private var footerListener: FooterHolder.OnFooterClickListener? = null
    // 底部初始状态
    private var footerState = 1107

    companion object {
        const val TYPE_HEADER = 1001
        const val TYPE_FOOTER = 1002
    }

    private fun onFooterClick(adapter: BaseBindingRecyclerViewAdapter<*, *>, view: View) {
        val footerListener = adapter.footerListener
        footerListener?.onFooterClick()
    }

    init {
        this.datas = datas
    }

    abstract fun getLayoutId(): Int

    abstract fun bindItem(binding: B?, position: Int)

    fun showFooter() {
        footerCount = 1
    }

    fun getDatas(): ArrayList<T>? {
        return datas
    }

    fun getVariableId(): Int {
        return mVariableId
    }

    fun getMContext(): Context {
        return mContext
    }

    /**
     * With 10 items, a shown footer and no header, this gives 11, with the footer at position 10.
     * An empty or null list gives just the header and footer counts.
     */
    override fun getItemCount(): Int {
        var count = 0
        val datas = datas
        if ((datas == null || datas.isEmpty())) {
            count += footerCount
            count += headerCount
        } else {
            count = datas.size + footerCount + headerCount
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return if (headerCount == 0) {
            val datas = datas
            // The footer sits right after the last item, so an empty list with a shown footer puts
            // it at position 0.
            if (datas != null && position == datas.size) {
                (TYPE_FOOTER)
            } else {
                super.getItemViewType(position)
            }
        } else {
            if (position == 0) {
                (TYPE_HEADER)
            } else {
                val datas = datas
                if (datas != null && position == datas.size + headerCount) {
                    (TYPE_FOOTER)
                } else {
                    super.getItemViewType(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseView, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            val footerHolder = holder as FooterHolder
            footerHolder.bindState(footerState)
            footerHolder.footerLayout.setOnClickListener { view -> onFooterClick(this@BaseBindingRecyclerViewAdapter, view) }
        } else if (getItemViewType(position) != TYPE_HEADER) {
            val binderHolder = holder as CommonHolder<ViewDataBinding?>
            // Row positions are shifted back by headerCount to index the data list.
            binderHolder.binding?.setVariable(mVariableId, datas?.get(position - headerCount))
            // Applies the variable at once so bindItem sees the bound views.
            binderHolder.binding?.executePendingBindings()
            bindItem(binderHolder.binding as B?, position - headerCount)

        }
    }

    fun setFooterState(state: Int) {
        footerState = state
        // When the footer is shown it is the last row, so only it is rebound.
        notifyItemChanged(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
        return when (viewType) {
            TYPE_FOOTER -> {
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                FooterHolder(itemView)
            }
            TYPE_HEADER -> {
                val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                HeaderHolder(itemView)
            }
            else -> {
                // Every item row uses the single layout from getLayoutId, inflated as a data
                // binding.
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false)
                val holder = CommonHolder<ViewDataBinding>(binding.getRoot())
                holder.binding = binding
                holder
            }
        }
    }

    fun setDatas(datas: ArrayList<T>?) {
        this.datas = datas
        notifyDataSetChanged()
    }

    fun appendDatas(datas: ArrayList<T>) {
        // An empty batch returns without notifying. Otherwise items are added only when a list is
        // already held, and the view is redrawn either way.
        if (datas.isEmpty()) {
            return
        }
        if (this.datas != null) {
            this.datas!!.addAll(datas)
        }
        notifyDataSetChanged()
    }

    /**
     * Swaps the list without notifying, so the caller must notify the adapter.
     */
    fun updateDatas(datas: ArrayList<T>?) {
        this.datas = datas
    }

    /**
     * Replaces an element in place. A null item, a position past the end, or an empty list leaves
     * everything as it is.
     */
    fun setItem(position: Int, item: T?) {
        if (datas == null || datas!!.isEmpty()) {
            return
        }
        if (position < datas!!.size && item != null) {
            datas!![position] = item
            notifyItemChanged(position)
        }
    }
}
