/*
 * Shows one line of base-info text per row from a nullable list of entries. The list can come from
 * the constructor or from setData, which swaps it and redraws every row. The count and the bind
 * both use safe calls, so a null list simply shows nothing.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.entity.home.BaseJiaoyouEntity

/**
 * 交友首页
 */
class DatingHomeBaseInfoAdapter(private val context: Context, private var entities: List<BaseJiaoyouEntity>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return entities?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds MyHolder.
        val holder = holder as MyHolder
        holder.text.text = entities?.get(position)?.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.item_base_info, parent, false))
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.tv_dating_baseinfo)
    }

    /**
     * Takes a MutableList but stores it as a read-only List, and then rebinds every row.
     */
    fun setData(data: MutableList<BaseJiaoyouEntity>?) {
        this.entities = data
        notifyDataSetChanged()
    }

}
