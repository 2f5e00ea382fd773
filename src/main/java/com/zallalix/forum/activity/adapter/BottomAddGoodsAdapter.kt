/*
 * Shows the goods list of a bottom panel, where the first row is always an add-goods tile and
 * later rows show a cover, title, price and delete icon. The list is held in goods and replaced by
 * setData, which triggers a full refresh. Every tap goes to the GoodsListener set through
 * setDeleteListener. Row 0 never reads its own entry, so the entry at index 0 is not drawn and
 * real goods appear from row 1.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.entity.live.LiveGoodsEntity
import com.zallalix.forum.entity.live.goodDataBean
import imageloader.ImageLoader
import imageloader.ImageOptions

/**
 * 底部添加商品列表适配器
 *
 */
class BottomAddGoodsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read-only access to goods; it returns the same list reference, not a copy.
     */
    val data: MutableList<LiveGoodsEntity>?
        get() = this.goods

    private val inflater = LayoutInflater.from(context)
    var listener: GoodsListener? = null
    /**
     * Null is treated as an empty list by getItemCount.
     */
    var goods: MutableList<LiveGoodsEntity>? = null

    fun setData(data: MutableList<LiveGoodsEntity>?) {
        this.goods = data
        notifyDataSetChanged()
    }

    fun setDeleteListener(deleteListener: GoodsListener) {
        listener = deleteListener
    }

    inner class ItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var addHint: ImageView
        var goodsImage: ImageView
        var deleteIcon: ImageView
        var titleText: TextView
        var priceText: TextView
        var divider: View

        init {
            addHint = itemView.findViewById(R.id.img_item_bootom_goods)
            goodsImage = itemView.findViewById(R.id.iv_item_bootom_goods)
            deleteIcon = itemView.findViewById(R.id.iv_delete_item_bootom_goods)
            titleText = itemView.findViewById(R.id.goodName_item_bootom_goods)
            priceText = itemView.findViewById(R.id.goodPrice_item_bootom_goods)
            divider = itemView.findViewById(R.id.line_item_bootom_goods)
        }
    }

    override fun getItemCount(): Int {
        return if (goods == null) 0 else goods!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder

        val good = goods?.get(position)
        val data: goodDataBean? = good?.data

        // Row 0 is chosen by position alone, and tapping it calls onAdd with 1.
        if (position == 0) {
            itemHolder.addHint.visibility = View.VISIBLE
            itemHolder.goodsImage.visibility = View.GONE
            itemHolder.titleText.text = "添加商品"
            itemHolder.deleteIcon.visibility = View.GONE
            itemHolder.priceText.visibility = View.GONE
            itemHolder.itemView.setOnClickListener { v -> if (listener != null) listener!!.onAdd(1) }
            ImageLoader
                .loadResourceWith(
                    itemHolder.goodsImage,
                    R.mipmap.add_good,
                    ImageOptions.centerCropBuilder()
                        .roundCornerDp(10)
                        .build()
                )
        } else {
            itemHolder.addHint.visibility = View.GONE
            itemHolder.goodsImage.visibility = View.VISIBLE
            itemHolder.deleteIcon.visibility = View.VISIBLE
            itemHolder.priceText.visibility = View.VISIBLE
            // The cover is loaded only when both data and its cover are present, using a grey
            // rounded placeholder and error image.
            data?.let {
                data.cover?.let {
                    ImageLoader
                        .loadUrlWith(
                            itemHolder.goodsImage,
                            it,
                            ImageOptions.centerCropBuilder()
                                .roundCornerDp(10).placeholder(R.drawable.bg_corner_10_f2f2f2)
                                .error(R.drawable.bg_corner_10_f2f2f2)
                                .build()
                        )
                }
            }
            itemHolder.titleText.text = data?.title
            itemHolder.priceText.text = data?.price_format
            // Passes -1 when the entry has no data, together with the position captured when this
            // row was bound.
            itemHolder.deleteIcon.setOnClickListener { v ->
                if (listener != null)
                    listener!!.onDelete(data?.id ?: -1, position)
            }
            itemHolder.itemView.setOnClickListener { v ->
                if (!TextUtils.isEmpty(data?.url) && "null" != data?.url) {
                    if (listener != null)
                        listener!!.onUrlClick(data?.url?:"")
                }
            }
        }
        // Hides the divider on the last row: with 3 goods, position 2 has no divider.
        if (position + 1 == (goods?.size ?: 0))
            itemHolder.divider.visibility = View.GONE
        else
            itemHolder.divider.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_bottom_goods, parent, false)
        return ItemHolder(view)
    }

    /**
     * Callbacks for the add tile, the delete icon and link taps.
     */
    interface GoodsListener {
        fun onDelete(id: Int, position: Int)
        fun onAdd(id: Int)
        fun onUrlClick(url: String)
    }
}
