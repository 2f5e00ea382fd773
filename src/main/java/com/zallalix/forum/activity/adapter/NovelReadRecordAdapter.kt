/*
 * Shows novels as cover-and-title rows and ties each row to the provider held by
 * NovelProviderHolder. setData replaces the whole list and refreshes every row. Each bind reports
 * a show for the novel's id, and a tap reports a click and then opens the reader at the novel's
 * readUrl.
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

import imageloader.ImageLoader
import imageloader.ImageOptions

import novel.NovelEntity
import novel.NovelProviderHolder

class NovelReadRecordAdapter(mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<NovelEntity>? = null
    private var mContext: Context? = mContext

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.iv_item_novel_record)
        val titleView: TextView = itemView.findViewById(R.id.title_item_novel_record)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_novel_record, parent, false
        )
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemHolder.
        val itemHolder = holder as ItemHolder
        val bean = items?.get(position)
        ImageLoader.loadUrlWith(
            itemHolder.coverView,
            bean?.imageUrl ?: "",
            ImageOptions.newBuilder().roundCornerDp(4).build()
        )
        itemHolder.titleView.text = bean?.name
        // A missing id or readUrl is passed as an empty string. mContext comes from the non-null
        // constructor argument, so the !! does not throw.
        itemHolder.itemView.setOnClickListener {
            NovelProviderHolder.provider
                .reportRecommendNovelClick(bean?.id ?: "")
            NovelProviderHolder.provider
                .openNovelReaderByUrl(mContext!!, bean?.readUrl ?: "")
        }
        // Runs on every bind, so a row that is bound again after scrolling or setData reports
        // another show.
        NovelProviderHolder.provider.reportRecommendNovelShow(bean?.id ?: "")
    }

    fun setData(datas: List<NovelEntity>) {
        this.items = datas
        notifyDataSetChanged()
    }
}
