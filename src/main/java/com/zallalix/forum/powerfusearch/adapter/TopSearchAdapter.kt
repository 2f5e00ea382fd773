/*
 * Shows top-search entries in a RecyclerView and binds each row through a new TopSearchItemModel.
 * Taps go to an optional ClickListener along with the row position and its entry. setData replaces
 * the whole list and then refreshes every row.
 */
package com.zallalix.forum.powerfusearch.adapter

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.binding.ItemHotSearchBinding
import com.cyrofen.base.entity.TopSearchItemEntity
import com.cyrofen.base.viewmodel.search.TopSearchItemModel
import com.cyrofen.base.myinterface.ClickListener

class TopSearchAdapter(var mContext: Context, var style: Int? = 0) :
    RecyclerView.Adapter<TopSearchViewHodler>() {
    private val items = ArrayList<TopSearchItemEntity>()
    var clickListener: ClickListener<TopSearchItemEntity>? = null

    fun setData(topSearchItemList: List<TopSearchItemEntity>?) {
        // A null or empty list returns early, so the rows already shown stay, and setData cannot
        // be used to clear the list.
        if (topSearchItemList == null || topSearchItemList.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(topSearchItemList)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: ClickListener<TopSearchItemEntity>?) {
        this.clickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TopSearchViewHodler, position: Int) {
        val binding: ItemHotSearchBinding? = ItemHotSearchBinding.bind(holder.itemView)
        if (binding != null) {
            binding.viewModel = TopSearchItemModel(mContext.applicationContext as Application)
            binding.viewModel?.let {
                it.topSearchItem.value = items[position]
                // Writes a 1-based rank into the stored entry itself, so row 0 gets cursor 1 and
                // row 4 gets cursor 5.
                it.topSearchItem.value?.cursor = position + 1
                it.style.value = style
                it.isEven.value = position % 2 == 0
            }
        }
        binding?.executePendingBindings()


        // Uses the position from bind time, which stays current because setData always calls
        // notifyDataSetChanged.
        holder.itemView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onClick(position, items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSearchViewHodler {
        val binding = ItemHotSearchBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return TopSearchViewHodler(binding.root)
    }


    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all rows share one view type.
        return 1037
    }

}
