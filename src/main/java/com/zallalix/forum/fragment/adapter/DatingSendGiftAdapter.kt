/*
 * Shows gift covers with their counts in a RecyclerView with one row type. setNewData swaps in a
 * list and redraws every row. addData appends to the current list and announces only the new
 * range, so a later page is added without rebinding the rows already shown.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.ViewInflater
import com.zallalix.forum.entity.GiftItemsEntity
import imageloader.ImageLoader
import imageloader.ImageOptions

class DatingSendGiftAdapter(private val mContext: Context) :
    RecyclerView.Adapter<DatingSendGiftAdapter.ItemHold>() {

    /**
     * Stored by reference, so addData appends into the same list that was given to setNewData.
     */
    var giftList:MutableList<GiftItemsEntity>? = null

    fun  addData(newData:List<GiftItemsEntity>?){
        newData?.let {
            // Old size is read before appending so the inserted range starts at the first new
            // item; a null giftList is first replaced by an empty list so the items are kept.
            val data = giftList ?: mutableListOf<GiftItemsEntity>().also { list -> giftList = list }
            val length = data.size
            data.addAll(it)
            notifyItemRangeInserted(length, it.size)
        }
    }


    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = giftList?.get(position)

        // A missing cover is passed as an empty URL; the same dark colour serves as placeholder
        // and error image, and centerCrop fills the view.
        ImageLoader.loadUrlWith(holder.giftCoverView, item?.cover ?: "", ImageOptions.error(
            R.color.color_333333).placeholder(R.color.color_333333).centerCrop().build())

        holder.giftNumText.text = item?.num

    }

    /**
     * A null list gives no rows, so onBindViewHolder only sees positions inside giftList.
     */
    override fun getItemCount(): Int = giftList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return  ItemHold(ViewInflater.inflate(mContext, R.layout.item_send_datinggift, parent, false,
            "from(mContext).inflate(R\u2026_datinggift,parent,false)"))
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var giftCoverView: ImageView = itemView.findViewById(R.id.iv_send_datinggift)
        var giftNumText: TextView = itemView.findViewById(R.id.tv_send_datinggift)
    }

    fun setNewData(newData:MutableList<GiftItemsEntity>?){
        giftList = newData
        notifyDataSetChanged()
    }
}
