/*
 * Lists tag names from TagsData items, with one TextView per row. setData replaces the list and
 * redraws all rows. A null list gives a count of zero, so binding is never asked for a position.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.cyrofen.base.entity.my.TagsData

class TagsAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var simp: List<TagsData>? = null

    fun setData(simp: List<TagsData>?) {
        this.simp = simp
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(
            ViewInflater.inflate(
                mContext, R.layout.item_tags_edit_info, parent, false,
                "from(mContext).inflate(R\u2026s_edit_info,parent,false)"
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only ever builds MyHolder, whatever the
        // viewType.
        val holder = holder as MyHolder
        val item = simp?.get(position)
        holder.tagView.text = item?.name
    }

    override fun getItemCount(): Int {
        return if (simp != null) simp!!.size else 0
    }

    /**
     * Declared without inner, so the holder keeps no reference to the adapter.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tagView: TextView = itemView.findViewById(R.id.tv_tag_edit_info)
    }


}
