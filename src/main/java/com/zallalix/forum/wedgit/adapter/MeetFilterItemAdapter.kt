/*
 * Shows a list of option chips where only one can be selected at a time. Tapping an unselected
 * chip sets its enable to 1, and selectItem sets enable to 0 on every other option. The whole list
 * is then rebound so each chip is restyled. The tapped option is then passed to itemClickListener.
 * setData swaps in a new list, and each bind also writes the adapter's name and desc onto the
 * bound option.
 */
package com.zallalix.forum.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.cyrofen.base.entity.my.MakeFriendsData
import com.miterix.utilslibrary.LayoutUtils
import com.miterix.utilslibrary.DensityUtils

class MeetFilterItemAdapter(
    private var context: Context,
    var name: String?,
    var desc: String?,
    var itemClickListener: (item: MakeFriendsData.OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {
    var items: List<MakeFriendsData.OptionsEntity>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Clears enable on every option except index and leaves index untouched, so the caller must
     * set it to 1 first, as the click handler does. It then rebinds every row.
     */
    fun selectItem(index: Int) {
        val count=items?.size ?: 0
        for (i in 0 until count){
            if(i!=index)
            items?.get(i)?.enable=0
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = items?.get(position)
        // Every bound option receives the adapter's current name and desc, so the object later
        // handed to itemClickListener carries them.
        item?.name=name
        item?.desc=desc
        holder.textView.text = item?.text
        // Only enable == 1 counts as selected. A value of 0, any other value or a null item gets
        // the grey style.
        if (item?.enable==1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            LayoutUtils.setStrokeBackground(
                holder.textView,
                Color.parseColor("#1a757BF7"),
                radius,
                Color.parseColor("#757BF7"),
                DensityUtils.dp2px(context, 0.5F)
            )
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            LayoutUtils.setRoundBackground(holder.textView, Color.parseColor("#F2F2F2"), radius)
        }
        holder.textView.setOnClickListener {
            // Tapping the chip that is already selected does nothing, so the callback fires only
            // when the selection actually changes.
            if(item?.enable!=1) {
                item?.enable = 1
                selectItem(position)
                itemClickListener.invoke(item)
            }
        }
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each new holder starts with a grey rounded background. onBindViewHolder replaces it with
         * the selected or unselected style.
         */
        var textView: TextView = itemView.findViewById<TextView>(R.id.tv_item_meet_filter).apply {
            LayoutUtils.setRoundBackground(
                this,
                Color.parseColor("#F2F2F2"),
                DensityUtils.dp2px(this@MeetFilterItemAdapter.context, 20F)
            )
        }
    }
    /**
     * This 20 dp corner radius, in pixels, is shared by both styles in onBindViewHolder. It is set
     * during construction, before any binding happens.
     */
    private var radius=DensityUtils.dp2px(context,20F)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false)
        return ItemHold(view)
    }

    fun setData(list: List<MakeFriendsData.OptionsEntity>?) {
        items = list
        notifyDataSetChanged()
    }
}
