/*
 * Shows a list of GrouEntity items as title and value rows in a RecyclerView. setData swaps in a
 * new list and redraws every row. getItemCount and onBindViewHolder read that same field, so a
 * null list yields no rows. Binding hides the divider on the first row and shows the extra text
 * view only on the last row.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.cyrofen.base.entity.my.GrouEntity

class OrganGroupAdapter(val mContext: Context) :
    RecyclerView.Adapter<OrganGroupAdapter.ItemHold>() {

    /**
     * Current rows, where null counts as empty; every count and bind reads through this field.
     */
    private var simp: List<GrouEntity>? = null

    fun setData(simp: List<GrouEntity>?) {
        this.simp = simp
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(
            ViewInflater.inflate(
                mContext, R.layout.item_organ_group, parent, false,
                "from(mContext).inflate(R\u2026organ_group,parent,false)"
            )
        )
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        if (position == 0) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }
        // With three items, row 0 has no divider, rows 1 and 2 have one, and only row 2 (2 + 1 ==
        // 3) shows ipView.
        if (simp != null && position + 1 == simp!!.size) {
            holder.ipView.visibility = View.VISIBLE
        } else {
            holder.ipView.visibility = View.GONE
        }

        val info = simp?.get(position)
        holder.nameView.text = info?.title
        holder.valueView.text = info?.value
    }

    override fun getItemCount(): Int {
        return if (simp != null) simp!!.size else 0
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var lineView: View = itemView.findViewById(R.id.line_item_organgroup)
        var nameView: TextView = itemView.findViewById(R.id.name_item_organgroup)
        var valueView: TextView = itemView.findViewById(R.id.tv_item_organgroup)
        var ipView: TextView = itemView.findViewById(R.id.tv_ip_item_organgroup)

    }
}
