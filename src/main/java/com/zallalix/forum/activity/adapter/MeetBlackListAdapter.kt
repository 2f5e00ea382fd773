/*
 * Shows a paged list of blacklisted dating users in a RecyclerView, followed by one footer row
 * that reflects the loading state. The host fills the list through setData and addData, drives the
 * footer through setFooterState, and gets an againGetData call when the footer's load-more or
 * retry view is tapped. Each item row shows the user's profile fields and opens that user's
 * profile when tapped. Its menu view sends a remove-from-blacklist request, and on success the
 * entry is dropped from the shared items list and optionafter is told whether the list is now
 * empty.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.zallalix.forum.activity.DatingHomeActivity
import com.zallalix.forum.entity.DatingBlackListEntity
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils

import callback.ApiCallback

import imageloader.ImageLoader
import imageloader.ImageOptions

import api.DatingApi

import network.ApiClient

import retrofit2.Call

class MeetBlackListAdapter(
    val context: Context,
    val againGetData: () -> Unit,
    val optionafter: (delete: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var inflater = LayoutInflater.from(context)
    /**
     * A null list and an empty list both give zero rows, so no footer is shown until at least one
     * entry exists.
     */
    var items: MutableList<DatingBlackListEntity>? = null
    var itemType = 0
    private val footerType = 1

    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104

    /**
     * The last adapter position is always the footer. For example, with 3 entries, positions 0 to
     * 2 are items and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) == itemCount) {
            footerType
        } else itemType
    }

    /**
     * Adds one extra row for the footer only when there is at least one entry, so 3 entries give 4
     * rows and 0 entries give 0.
     */
    override fun getItemCount(): Int {
        var size = 0
        size = if (items != null) {
            items!!.size
        } else {
            0
        }
        if (size == 0) {
            return 0
        }
        return size + 1
    }

    /**
     * startIndex is the old entry count, so the inserted rows begin just before the footer. For
     * example, with 5 entries plus 3 new ones, positions 5 to 7 are inserted and the footer moves
     * from 5 to 8.
     */
    fun addData(data: List<DatingBlackListEntity>) {
        val startIndex = if (items != null) {
            items!!.size
        } else {
            0
        }
        if (items != null) {
            items!!.addAll(data)
        }
        notifyItemRangeInserted(startIndex, data.size)
    }

    /**
     * Keeps the caller's list rather than a copy, so later adds and removals change that same
     * list.
     */
    fun setData(items: MutableList<DatingBlackListEntity>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the footer type falls back to the item layout.
        return if (viewType == itemType) {
            var view = inflater.inflate(R.layout.item_dating_blacklist, parent, false)
            return ItemHolder(view)
        } else if (viewType == footerType) {
            var view = inflater.inflate(R.layout.item_footer, parent, false)
            return FooterHolder(view)
        } else {
            var view = inflater.inflate(R.layout.item_dating_blacklist, parent, false)
            return ItemHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Only item positions reach this branch, because the footer position is bound as a
            // FooterHolder below.
            var item = items?.get(position)
            var dataBean = item?.data
            ImageLoader.loadUrlWith(
                holder.avatar,
                dataBean?.avatar ?: "",
                ImageOptions.circleCropBuilder().error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar).build()
            )
            holder.name.text = dataBean?.username
            // Only is_vip equal to 1 shows the badge; any other value, or missing data, hides it.
            if (dataBean?.is_vip == 1) {
                holder.vipIcon.visibility = View.VISIBLE
            } else {
                holder.vipIcon.visibility = View.GONE
            }
            // A gender of 1 gets the blue chip and boy icon. Every other value, including null
            // data, gets the pink chip and girl icon.
            if (dataBean?.gender == 1) {
                LayoutUtils.setRoundBackground(holder.sexAgeLayout, Color.parseColor("#3BC9FF"), DensityUtils.dp2px(context, 15f))
                holder.sexIcon.setImageResource(R.mipmap.icon_boy)
            } else {
                LayoutUtils.setRoundBackground(holder.sexAgeLayout, Color.parseColor("#FF6596"), DensityUtils.dp2px(context, 15f))
                holder.sexIcon.setImageResource(R.mipmap.icon_gril)
            }
            // The whole sex/age chip is hidden when age is null or empty, so the gender icon
            // disappears along with it.
            if (dataBean?.age.isNullOrEmpty()) {
                holder.sexAgeLayout.visibility = View.GONE
            } else {
                holder.sexAgeLayout.visibility = View.VISIBLE
                holder.age.text = dataBean?.age
            }
            if (TextUtils.isEmpty(dataBean?.height)) {
                holder.height.visibility = View.GONE
            } else {
                holder.height.visibility = View.VISIBLE
                holder.height.text = dataBean?.height
            }
            if (TextUtils.isEmpty(dataBean?.education)) {
                holder.education.visibility = View.GONE
            } else {
                holder.education.visibility = View.VISIBLE
                holder.education.text = dataBean?.education
            }
            // The listener keeps the position from bind time. removeFromBlacklist looks the entry
            // up by that index when the request starts.
            holder.menu.setOnClickListener {
                onMenuClick(position, dataBean, it)
            }
            holder.itemView.setOnClickListener {
                openProfile(dataBean, it)
            }
        } else {
            updateFooter(holder as FooterHolder)
        }
    }

    /**
     * Each known state makes exactly one of the four footer views visible. A value outside 1103 to
     * 1106 leaves the views as they were last bound.
     */
    fun updateFooter(viewHolder: FooterHolder) {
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
                // Load-more and retry both call the same againGetData callback, so the host
                // decides what to fetch.
                viewHolder.loadMoreView.setOnClickListener {
                    onLoadMoreClick(it)
                }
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
                viewHolder.againView.setOnClickListener {
                    onAgainClick(it)
                }
            }
        }
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: ImageView = itemView.findViewById(R.id.iv_avatar_meet_blacklist)
        var name: TextView = itemView.findViewById(R.id.tv_name_meet_blacklist)
        var vipIcon: ImageView = itemView.findViewById(R.id.iv_vip_meet_blacklist)
        var sexAgeLayout: LinearLayout = itemView.findViewById(R.id.ll_sex_age_meet_blacklist)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_meet_blacklist)
        var age: TextView = itemView.findViewById(R.id.tv_age_meet_blacklist)
        var height: TextView = itemView.findViewById(R.id.tv_height_meet_blacklist)
        var education: TextView = itemView.findViewById(R.id.tv_education_meet_blacklist)
        var menu: TextView = itemView.findViewById(R.id.tv_menu_meet_blacklist)
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreView: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var againView: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreView: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }

    private fun onLoadMoreClick(itemView: View) {
        againGetData.invoke()
    }

    private fun onAgainClick(itemView: View) {
        againGetData.invoke()
    }

    /**
     * Rapid repeat taps are dropped before any request is sent. A missing item or user_id turns
     * into user id 0.
     */
    private fun onMenuClick(position: Int, item: DatingHomeHeaderEntity?, itemView: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        val otherUserId: Int = item?.user_id?.toInt() ?: 0
        removeFromBlacklist(position, otherUserId)
    }

    /**
     * The user_id extra is passed exactly as stored, and it may be null when the row has no data.
     */
    private fun openProfile(item: DatingHomeHeaderEntity?, itemView: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        val intent = Intent(context, DatingHomeActivity::class.java)
        intent.putExtra("user_id", item?.user_id)
        context.startActivity(intent)
    }

    fun removeFromBlacklist(position: Int, userId: Int) {
        // The entry is captured before the request goes out. getOrNull gives null for an
        // out-of-range position, and in that case success removes nothing but still refreshes the
        // list.
        val target = items?.getOrNull(position)
        val api: ApiCallback<BaseEntity<Any>> = object : ApiCallback<BaseEntity<Any>>() {
            override fun onSuc(data: BaseEntity<Any>?) {
                // The removal uses the entry captured when the request was sent, and the whole
                // list is refreshed rather than a single row. Other removals or inserts before
                // this callback runs do not change which entry is removed.
                target?.let { items?.remove(it) }
                // Refreshes every row, so the footer and any positions that moved after the
                // removal are rebound too.
                notifyDataSetChanged()
                // Reports true only when the list is non-null and has just become empty. This lets
                // the host show its empty state.
                optionafter.invoke(items?.size == 0)
            }

            // Failure, completion and non-success return codes leave the list and the footer
            // unchanged.
            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<Any>>?, error: Throwable?, code: Int) {
            }

            override fun onOtherRet(data: BaseEntity<Any>?, ret: Int) {
            }
        }

        val call: Call<BaseEntity<Any>> =
            ApiClient.getInstance().create(DatingApi::class.java).removeFromBlackList(userId) ?: return
        call.enqueue(api)
    }

    /**
     * itemCount - 1 is the footer's position, so only the footer row is rebound with the new
     * state.
     */
    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }
}
