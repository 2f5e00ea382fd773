/*
 * Shows selectable text options in a RecyclerView and draws each one highlighted or plain
 * according to its enable flag. A tap on a plain option marks it selected, redraws that row and
 * reports the option through onItemSelected. setData replaces the options and redraws all rows.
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
import com.cyrofen.base.entity.my.MakeFriendsData
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

class JiaoyouFragmentChooseAdapter(private val mContext: Context,private val onItemSelected: (MakeFriendsData.OptionsEntity)-> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var options: List<MakeFriendsData.OptionsEntity>? = null
    /**
     * Computed once from 15dp and shared by both background styles.
     */
    private var cornerRadiusPx:Int = DensityUtils.dpToPx(mContext,15f)
    override fun getItemCount(): Int = this.options?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHold).apply {
            val item = this@JiaoyouFragmentChooseAdapter.options?.get(position)
            itemTextView.text = item?.text
            // enable == 1 draws accent text on a translucent tint of the same colour with a 0.5dp
            // outline; any other value, null included, draws dark text on a light grey fill.
            if (item?.enable == 1){
                itemTextView.setTextColor(Color.parseColor("#757BF7"))
                LayoutUtils.setStrokeBackground(itemTextView,
                    Color.parseColor("#1a757BF7"),
                    cornerRadiusPx,
                    Color.parseColor("#757BF7"),
                    DensityUtils.dpToPx(mContext,0.5f))
            }else {
               itemTextView.setTextColor(Color.parseColor("#222222"))
                LayoutUtils.setRoundBackground(itemTextView, Color.parseColor("#F2F2F2"), cornerRadiusPx)
            }
            // Set again on each bind, replacing the listener of the recycled view, so it acts on
            // the item bound last.
            this.itemView.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                // Taps on a selected row do nothing; other rows' enable values are not changed
                // here, so several options can end up selected.
                if (item?.enable == 1) return@setOnClickListener

                // The flag is written into the entity before notifyItemChanged so the rebind draws
                // the highlighted style.
                item?.enable = 1
                notifyItemChanged(position)
                onItemSelected.invoke(item!!)

            }

        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHold(ViewInflater.inflate(mContext, R.layout.item_choose_jiaoyou,parent,false,
            "from(mContext).inflate(R\u2026_choose_jiaoyou,p0,false)"))

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView){
        var itemTextView: TextView = itemView.findViewById( R.id.tv_item_jiaoyou)
    }

    fun setData(data:List<MakeFriendsData.OptionsEntity>?){
        options = data
        notifyDataSetChanged()
    }
}
