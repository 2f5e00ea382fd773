/*
 * Shows a list of live-stream goods, each row with a rounded cover image, a title, a formatted
 * price and a divider. Tapping a row passes that item's url to a callback. setData replaces the
 * whole list and redraws it. bindListener must be called before any row can be tapped, because the
 * click handler calls the lateinit callback directly.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.entity.live.LiveGoodsEntity
import imageloader.ImageLoader
import imageloader.ImageOptions

class BottomGoodsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<LiveGoodsEntity>? = null
    private val mContext: Context = context
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * The callback receives the tapped item's url; it is lateinit, so a tap before bindListener
     * throws.
     */
    lateinit var mListener: (url: String) -> Unit

    fun bindListener(listener: (url: String) -> Unit) {
        this.mListener = listener
    }

    fun getData(): List<LiveGoodsEntity>? {
        return data
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        // Only the final row hides its divider: with 3 items, position 2 has none while positions
        // 0 and 1 show it.
        if (position == (data?.size ?: 0)-1) {
            holder.divider.visibility = View.GONE
        } else{
            holder.divider.visibility = View.VISIBLE
        }
        val bean = data?.get(position)
        val dataBean =  bean?.data
        // Rows with no data, or with data but no cover, start no image load; their title and price
        // below are still set, to null text.
        if (dataBean != null) {
            dataBean.cover?.let { img ->
                ImageLoader.loadUrlWith(
                        holder.icon,
                        img,
                        ImageOptions.centerCropBuilder()
                                .placeholder(R.drawable.bg_corner_10_f2f2f2)
                                .error(R.drawable.bg_corner_10_f2f2f2).roundCornerDp(10)
                                .build()
                )
            }
        }
        holder.nameView.text = dataBean?.title
        holder.priceView.text = dataBean?.price_format
        holder.itemView.setOnClickListener {
            // A missing data entry or url is passed on as an empty string, so the callback is
            // still called.
            mListener.invoke(dataBean?.url ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_bottom_goods, parent, false)
        return ItemHolder(itemView)
    }


    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.findViewById(R.id.iv_item_bootom_goods)
        /**
         * The delete button is hidden on every row of this list.
         */
        var deleteIcon: ImageView = view.findViewById<ImageView>(R.id.iv_delete_item_bootom_goods).apply {
            visibility = View.GONE
        }
        var nameView: TextView = view.findViewById(R.id.goodName_item_bootom_goods)
        var priceView: TextView = view.findViewById(R.id.goodPrice_item_bootom_goods)
        var divider: View = view.findViewById(R.id.line_item_bootom_goods)
    }

    fun setData(data: List<LiveGoodsEntity>?) {
        this.data = data
        // notifyDataSetChanged redraws every row, since the new list is not compared with the old
        // one.
        notifyDataSetChanged()
    }
}
