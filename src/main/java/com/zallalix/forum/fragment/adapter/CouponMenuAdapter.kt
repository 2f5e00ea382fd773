/*
 * Shows coupon ordering options as pill-shaped labels, of which one type can be selected. setData
 * supplies the list. A tap stores the item's type in seletType, rebinds every row so only rows of
 * that type are highlighted, then passes the item to clickitem. setClickable decides at bind time
 * whether rows accept taps.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.ViewInflater
import com.cyrofen.base.entity.CouponOrderBean
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

class CouponMenuAdapter(var context: Context,var clickitem:(CouponOrderBean)->Unit) : RecyclerView.Adapter<CouponMenuAdapter.ItemHold>() {

    private var coupons:List<CouponOrderBean>?=null
    private var isClickable=true
    /**
     * Type of the selected option. At -1 no row is highlighted unless an item's type is itself -1.
     * Rows whose non-null type equals it get a white background, an orange stroke and orange text.
     */
    var seletType=-1

    override fun getItemCount(): Int =coupons?.size?:0

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val couponOrderBean=coupons?.get(position)
        if (couponOrderBean?.type!=null&&seletType==couponOrderBean.type){
            LayoutUtils.setStrokeBackground(holder.nameView,Color.WHITE,DensityUtils.dp2px(context, 14.0f),Color.parseColor("#FD4F2D"),DensityUtils.dp2px(context, 0.5f))
            holder.nameView.setTextColor(Color.parseColor("#FD4F2D"))
        }else{
            LayoutUtils.setRoundBackground(holder.nameView,Color.parseColor("#F7F7F7"),DensityUtils.dp2px(context, 14.0f))
            holder.nameView.setTextColor(Color.parseColor("#666666"))
        }
        // Only the first row shows the leading spacer. The trailing spacer is INVISIBLE rather
        // than GONE, so it still takes up its space.
        if (position==0){
            holder.leftSpace.visibility= View.VISIBLE
        }else{
            holder.leftSpace.visibility= View.GONE
        }
        holder.endSpace.visibility= View.INVISIBLE
        holder.nameView.text=couponOrderBean?.order_name
        // A disabled item view does not deliver clicks, so setClickable(false) blocks selection on
        // every rebound row.
        holder.itemView.isEnabled=isClickable
        holder.itemView.setOnClickListener {
            // A null type is stored as 0. The full refresh lets the previously highlighted row
            // lose its stroke. checkNotNull throws if the bound item was null.
            seletType=couponOrderBean?.type?:0
            notifyDataSetChanged()
            clickitem(checkNotNull(couponOrderBean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold
    = ItemHold(ViewInflater.inflate(context, R.layout.item_menu_coupon, parent, false, "from(mContext).inflate(R\u2026menu_coupon,parent,false)"))

    fun setData(list:List<CouponOrderBean>){
        coupons=list
        notifyDataSetChanged()
    }

    fun setClickable(isClick:Boolean){
        isClickable=isClick
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View): RecyclerView.ViewHolder(itemView) {
        var leftSpace: View =itemView.findViewById(R.id.left_space_menu_coupon)
        var nameView: TextView =itemView.findViewById(R.id.tv_menu_coupon)
        var endSpace: View =itemView.findViewById(R.id.view_end_menu_coupon)
    }
}
