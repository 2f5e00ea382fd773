/*
 * Shows a ranked list of RankEntity rows followed by one load-more footer in a RecyclerView.
 * setNewData swaps in a list and addData appends to it. getItemCount adds the footer row only when
 * the list has items, and getItemViewType marks that last row as the footer. The footer shows one
 * of four states set through setFooterState, and its load-more and retry texts both call
 * againGetData, so the caller fetches the next page and passes it to addData. The first three
 * ranks get medal icons and later ranks a zero-padded number.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.ViewInflater
import com.zallalix.forum.entity.RankEntity
import imageloader.ImageLoader
import imageloader.ImageOptions

/**
 * againGetData runs on every tap of the load-more or retry text; the adapter never changes
 * footerState itself, so the caller must set it, e.g. to 1103 while fetching.
 */
class DatingGiftPopularitAdapter(private val mContext: Context, private val  againGetData:(() -> Unit )) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder tests itemViewType before this value, so the two must differ for a
     * FooterHolder to be created.
     */
    private val footerViewType = 0x1
    /**
     * Held by reference: setNewData stores the caller's list and addData appends into it, so the
     * caller's list grows as well; while null, addData has no effect.
     */
    var data: MutableList<RankEntity>? = null
    var itemViewType = 0x0
    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104

    fun  addData(newData:List<RankEntity>?){
        newData?.let {
            // Insert position is the old size, taken before addAll. The announced count is the
            // change in row count, so a null list announces nothing and a first fill includes the footer.
            val length = data?.let {  data -> data.size } ?: 0
            val oldCount = itemCount
            data?.addAll(it)
            val added = itemCount - oldCount
            if (added > 0) notifyItemRangeInserted(length, added)
        }
    }

    /**
     * A non-empty list gets one extra row for the footer: 5 items give 6 rows, with the footer at
     * position 5; empty or null data gives 0 rows and no footer.
     */
    override fun getItemCount(): Int =
        data?.let { if (it.size == 0)  0 else it.size+ 1 } ?: 0

    /**
     * Only the last row is the footer: with 5 items, position 5 gives 5 + 1 == 6.
     */
    override fun getItemViewType(position: Int): Int =
        if ((position + 1) == itemCount) footerViewType else  itemViewType

    /**
     * Each known state shows exactly one of the four footer views and hides the rest; a value
     * outside 1103–1106 matches no branch and leaves the views as the recycled holder had them.
     */
    private fun updateFooterState(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.loadingBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
            }

            1104 -> {
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.GONE
                viewHolder.loadMoreText.setOnClickListener(this::onFooterLoadClick)
            }

            1105 -> {
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.againText.visibility = View.GONE
            }

            1106 -> {
                viewHolder.loadingBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.againText.visibility = View.VISIBLE
                viewHolder.againText.setOnClickListener(this::onFooterAgainClick)
            }
        }
    }

    private fun onFooterLoadClick(view: View) {
        againGetData.invoke()
    }
    private fun onFooterAgainClick(view: View) {
        againGetData.invoke()
    }

    /**
     * Pads single-digit ranks to two characters: "4" becomes "04", "12" stays "12".
     */
    private fun padNumber(num:String):String{
        return if (num.length == 1) "0"+num  else num
    }
    // 更新状态显示
    fun setFooterState(type: Int) {
        // Re-binds the last row, which is the footer whenever data has items, so updateFooterState
        // runs with the new value.
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not an ItemHold was built as a FooterHolder by onCreateViewHolder,
        // and the footer has no data item to bind.
        if (holder !is ItemHold) { updateFooterState(holder as FooterHolder)  ;return }

        // Ranks are 1-based: positions 0–2 show medal icons and position 3 shows "04". Every
        // branch sets both views' visibility because holders are recycled between ranks.
        when(position){
            0->{
                holder.rankIconView.visibility = View.VISIBLE
                holder.rankTextView.visibility = View.GONE
                holder.rankIconView.setImageResource(R.mipmap.ic_num_1)
            }
            1->{
                holder.rankIconView.visibility = View.VISIBLE
                holder.rankTextView.visibility = View.GONE
                holder.rankIconView.setImageResource(R.mipmap.ic_num_2)
            }
            2->{
                holder.rankIconView.visibility = View.VISIBLE
                holder.rankTextView.visibility = View.GONE
                holder.rankIconView.setImageResource(R.mipmap.ic_num_3)
            }
            else->{
                holder.rankIconView.visibility = View.GONE
                holder.rankTextView.visibility = View.VISIBLE
                holder.rankTextView.text = padNumber((position + 1).toString())
            }
        }

        // The footer never gets here, so position stays below data.size; a missing avatar goes to
        // the loader as an empty URL with the default avatar as placeholder and error image, and
        // missing costs show "0".
        val item = data?.get(position)
        ImageLoader.loadUrlWith(holder.avatarView, item?.avatar ?: "", ImageOptions.error(R.mipmap.icon_default_avatar).placeholder(
            R.mipmap.icon_default_avatar).circleCrop().build())
        holder.nameView.text = item?.sender_name
        holder.hotView.text = item?.hot

        val cash_cost = item?.cash_cost ?: "0"
        holder.cashView.text = cash_cost
        val gold_cost = item?.gold_cost ?: "0"
        holder.goldView.text = gold_cost
    }

    /**
     * An unknown view type falls back to the item layout, so only footerViewType yields a
     * FooterHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType)
            ItemHold(ViewInflater.inflate(mContext, R.layout.item_datinggiftpopularit,parent, false,
                "from(mContext).inflate(R\u2026ftpopularit,parent,false)"))
        else if (viewType == footerViewType)
            FooterHolder(ViewInflater.inflate(mContext, R.layout.item_footer, parent,false,
                "from(mContext).inflate(R\u2026tem_footer, parent,false)"))
        else ItemHold(ViewInflater.inflate(mContext, R.layout.item_datinggiftpopularit, parent, false,
            "from(mContext).inflate(R\u2026ftpopularit,parent,false)"))
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rankIconView: ImageView = itemView.findViewById(R.id.iv_num_datingpopu)
        var rankTextView: TextView = itemView.findViewById(R.id.tv_num_datingpopu)
        var avatarView: ImageView = itemView.findViewById(R.id.iv_avatar_datingpopu)
        var nameView: TextView = itemView.findViewById(R.id.tv_name_datingpopu)
        var hotView: TextView = itemView.findViewById(R.id.tv_popu_datingpopu)
        var cashView:TextView = itemView.findViewById(R.id.tv_cash_datingpopu)
        var goldView:TextView = itemView.findViewById(R.id.tv_gold_datingpopu)

    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var loadingBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)

    }

    /**
     * Replaces the list outright and redraws every row; null clears all rows, footer included.
     */
    fun setNewData(newData:MutableList<RankEntity>?){
        data = newData
        notifyDataSetChanged()
    }
}
