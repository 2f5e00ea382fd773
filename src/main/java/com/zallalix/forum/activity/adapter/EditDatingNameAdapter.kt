/*
 * Lists names as rounded, padded text chips and hands the tapped name to the clickListener given
 * at construction. setNames replaces the whole list and redraws it. Each bind wires the chip's
 * click to dispatchClick with that row's name.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

class EditDatingNameAdapter(
    private val context: Context,
    private val clickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Converted from dp to pixels once, when the adapter is created, and reused as the chip
     * padding for every holder.
     */
    private val itemPadding = DensityUtils.dp2px(context, 15.0f)


    /**
     * Only the name reaches clickListener; the view is not forwarded.
     */
    private fun dispatchClick( name: String, view: View) {
        clickListener(name)
    }

    /**
     * Starts empty, so no rows show until setNames is called.
     */
    private var names: ArrayList<String> = ArrayList()

    fun setNames(data: ArrayList<String>) {
        names = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = names.get(position)
        (holder as ItemHold).nameText.text = name
        holder.nameText.setOnClickListener(View.OnClickListener {
            dispatchClick(name, it)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHold(
            LayoutInflater.from(context).inflate(
                R.layout.item_edit_datingname,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = names.size

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.tv_item_edit_datingname)

        /**
         * Applied once per holder at creation rather than on each bind, since the background does
         * not depend on the row.
         */
        init {
            LayoutUtils.setRoundBackground(nameText,Color.parseColor("#E6E6E6"),itemPadding)
        }

    }
}
