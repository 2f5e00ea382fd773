/*
 * Lists ranking entries, each with a medal or rank number, a circular avatar, a name and a hot
 * count, followed by one footer row that shows the paging state. setNewData replaces the list, and
 * addData appends a page with a range insert. getItemCount and getItemViewType reserve the last
 * position for the footer. The caller drives paging through setFooterState, and the footer's
 * load-more and retry labels call againGetData to fetch again. Tapping an entry opens its direct
 * link through UrlRouter with a login check.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.ViewInflater
import com.zallalix.forum.entity.RankEntity
import com.zallalix.forum.util.UrlRouter
import imageloader.ImageLoader
import imageloader.ImageOptions

class DatingCharmAdapter(
    var context: Context,
    var againGetData: () -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * View type of the footer row. itemType, used for ranking rows, must differ from it so
     * onCreateViewHolder can tell the two apart.
     */
    private val footerType = 1
    var itemType = 0
    private var rankList: MutableList<RankEntity>? = null
    /**
     * Starts at 1104, so a new footer shows the load-more label.
     */
    private var footerState = 1104

    fun addData(data: List<RankEntity>?) {
        if (data != null) {
            // Inserted rows start after the existing entries. For example, 20 entries plus a page
            // of 10 notifies positions 20 to 29, and the footer moves to position 30.
            val start = rankList?.size ?: 0
            rankList?.addAll(data)
            notifyItemRangeInserted(start, data.size)
        }
    }

    // one extra row for the footer when the list is not empty
    override fun getItemCount(): Int {
        val itemCount = rankList?.size ?: 0
        return if (itemCount == 0) 0 else itemCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 entries itemCount is 6, so position 5 is the footer and positions 0 to 4 are
        // ranking rows.
        return if (position + 1 == itemCount) {
            footerType
        } else itemType
    }

    // 1103 loading, 1104 load more, 1105 no more data, 1106 retry
    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.againView.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.againView.visibility = View.GONE
                // Only states 1104 and 1106 attach a click handler, and both call againGetData.
                viewHolder.loadMoreView.setOnClickListener { againGetData() }
            }
            1105 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.againView.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.againView.visibility = View.VISIBLE
                viewHolder.againView.setOnClickListener { againGetData() }
            }
        }
    }

    fun setFooterState(type: Int) {
        footerState = type
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(itemCount - 1)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHold) {
            val bean = rankList?.get(position)
            // Positions 0 to 2 show the medal images ic_num_1 to ic_num_3 in place of text. From
            // position 3 on, the entity's rank string is shown.
            when (position) {
                0 -> {
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankText.visibility = View.GONE
                    holder.rankImage.setImageResource(R.mipmap.ic_num_1)
                }
                1 -> {
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankText.visibility = View.GONE
                    holder.rankImage.setImageResource(R.mipmap.ic_num_2)
                }
                2 -> {
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankText.visibility = View.GONE
                    holder.rankImage.setImageResource(R.mipmap.ic_num_3)
                }
                else -> {
                    holder.rankImage.visibility = View.GONE
                    holder.rankText.visibility = View.VISIBLE
                    holder.rankText.text = bean?.rank
                }
            }
            // Avatars are cropped to circles, and the default avatar is shown both while loading
            // and on error.
            val options = ImageOptions.circleCropBuilder().error(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .build()
            ImageLoader.loadUrlWith(holder.avatarView, bean?.avatar ?: "", options)
            holder.nameView.text = bean?.receiver_name
            holder.countView.text = bean?.hot
            holder.itemView.setOnClickListener { UrlRouter.openLinkWithLogin(context, bean?.direct, false) }
        } else {
            // Any holder that is not an ItemHold is treated as the footer.
            bindFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == itemType) {
            return ItemHold(ViewInflater.inflate(context, R.layout.item_datingcharm, parent, false, "from(mContext).inflate(R\u2026datingcharm,parent,false)"))
        } else if (viewType == footerType) {
            return FooterHolder(ViewInflater.inflate(context, R.layout.item_footer, parent, false, "from(mContext).inflate(R\u2026tem_footer, parent,false)"))
        }
        // Unknown view types fall back to a ranking row.
        return ItemHold(ViewInflater.inflate(context, R.layout.item_datingcharm, parent, false, "from(mContext).inflate(R\u2026datingcharm,parent,false)"))
    }

    fun setNewData(list: MutableList<RankEntity>?) {
        // Keeps a reference to the caller's list, so later addData calls append to that same list.
        rankList = list
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var rankImage: ImageView = itemView.findViewById(R.id.iv_num_item_datingcharm)
        var rankText: TextView = itemView.findViewById(R.id.tv_num_item_datingcharm)
        var avatarView: ImageView = itemView.findViewById(R.id.iv_avatar_item_datingcharm)
        var nameView: TextView = itemView.findViewById(R.id.tv_name_item_datingcharm)
        var countView: TextView = itemView.findViewById(R.id.tv_count_item_datingcharm)
    }

    inner class FooterHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreView: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againView: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreView: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }
}
