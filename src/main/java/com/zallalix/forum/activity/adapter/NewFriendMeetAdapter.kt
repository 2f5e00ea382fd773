/*
 * Backs a list of dating-match cards. The host supplies the entity list through setNewData and may
 * then grow it with addData or addItemToTop, and onBindViewHolder fills each card from one entity.
 * Card buttons report to optionListener with an action code and the bound entity. Like and close
 * first remove the card from items and refresh the list. A tap on the card body opens one of two
 * profile screens, chosen by a BaseSettingUtils flag. Every change calls notifyDataSetChanged, so
 * the whole list rebinds.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalix.forum.R
import com.zallalix.forum.activity.DatingHomeActivity
import com.zallalix.forum.activity.My.PersonHomeActivity
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils

import imageloader.ImageLoader
import imageloader.ImageOptions

class NewFriendMeetAdapter(var mContext: Context, var optionListener: ((Int, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList?) -> Unit)) :
    RecyclerView.Adapter<NewFriendMeetAdapter.ItemHold>() {
    // optionListener 操作：0 关闭，1 喜欢，2 刷新，3 打招呼
    var items: MutableList<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList>? = null

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView: ImageView = itemView.findViewById(R.id.iv_item_meet)
        var likedView: ImageView = itemView.findViewById(R.id.iv_liked_item_meet)
        var distanceLayout: LinearLayout = itemView.findViewById(R.id.ll_distance_item_meet)
        var distanceText: TextView = itemView.findViewById(R.id.tv_distance_item_meet)
        var nameText: TextView = itemView.findViewById(R.id.tv_name_item_meet)
        var vipIcon: ImageView = itemView.findViewById(R.id.iv_vip_item_meet)
        var infoText: TextView = itemView.findViewById(R.id.tv_info_item_meet)
        var refreshIcon: ImageView = itemView.findViewById(R.id.iv_reflesh_item_meet)
        var likeIcon: ImageView = itemView.findViewById(R.id.iv_like_item_meet)
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_item_meet)
        var hiIcon: ImageView = itemView.findViewById(R.id.iv_hi_item_meet)
    }

    /**
     * Appends to the existing list and ignores a null argument. While items is still null, before
     * setNewData, the new data is dropped but the view still refreshes.
     */
    fun addData(data: MutableList<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList>?) {
        if (data != null) {
            items?.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Inserts at index 0 so the new card is shown first. Like addData, it leaves the data
     * unchanged until setNewData has given a list.
     */
    fun addItemToTop(bean: PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList) {
        items?.add(0, bean)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list rather than a copy, so edits by the caller appear on the next refresh.
     */
    fun getItemList(): MutableList<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList>? {
        return items
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // position comes from RecyclerView and stays below getItemCount. meetList is still handled
        // as nullable, and absent fields give empty text or hidden views.
        val meetList = items?.get(position)
        var hasItem = false
        ImageLoader.loadUrlWith(
            holder.avatarView,
            meetList?.user_avatar ?: "",
            ImageOptions.placeholder(R.drawable.corner_cd).placeholderDrawable(null)
                .centerCrop().roundCornerDp(15)
                .build()
        )
        // An empty or null distance hides its row with INVISIBLE, which keeps the space it takes
        // so the card layout does not shift.
        if (meetList?.distance != null && meetList.distance.isNotEmpty()) {
            holder.distanceLayout.visibility = View.VISIBLE
            holder.distanceText.text = meetList.distance
        } else {
            holder.distanceLayout.visibility = View.INVISIBLE
        }
        holder.nameText.text = meetList?.user_name
        // Each visibility is set in both branches because holders are recycled and would otherwise
        // keep the previous card's state.
        if (meetList?.is_vip == 1) {
            holder.vipIcon.visibility = View.VISIBLE
        } else {
            holder.vipIcon.visibility = View.GONE
        }
        if (meetList?.like_me == 1) {
            holder.likedView.visibility = View.VISIBLE
        } else {
            holder.likedView.visibility = View.GONE
        }
        // 信息
        val sb = StringBuilder()
        // Joins age, height and job with a middle dot and skips empty ones. For example, age "25",
        // no height and job "Designer" give "25·Designer", and a job alone gives "Designer".
        if (meetList?.age != null && meetList.age.isNotEmpty()) {
            hasItem = true
            sb.append(meetList.age)
        }
        if (meetList?.height != null && meetList.height.isNotEmpty()) {
            if (hasItem) {
                sb.append("·")
            } else {
                hasItem = true
            }
            sb.append(meetList.height)
        }
        if (meetList?.job != null && meetList.job.isNotEmpty()) {
            if (hasItem) {
                sb.append("·")
            }
            sb.append(meetList.job)
        }
        holder.infoText.text = sb
        holder.refreshIcon.setOnClickListener {
            optionListener.invoke(2, meetList)
        }
        // Icons are reset on every bind so a recycled holder starts from the default heart and
        // close images.
        holder.likeIcon.setImageDrawable(mContext.getDrawable(R.drawable.img_heart_meet))
        holder.closeIcon.setImageDrawable(mContext.getDrawable(R.drawable.img_heart_close))
        // Like and close remove the card before invoking the listener, so the host already sees
        // items without it.
        holder.likeIcon.setOnClickListener {
            // Sets the row view's tag to 2 for like (close uses 1) before the row is removed.
            holder.itemView.tag = 2
            // adapterPosition is read at click time, not the bound position, because earlier
            // removals shift the rows. NO_POSITION or an index past the list end ends the click.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION || pos >= (items?.size ?: 0)) return@setOnClickListener
            items?.removeAt(pos)
            notifyDataSetChanged()
            // The listener receives the entity captured at bind time, not the one currently at
            // pos.
            optionListener.invoke(1, meetList)
        }
        holder.closeIcon.setOnClickListener {
            holder.itemView.tag = 1
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION || pos >= (items?.size ?: 0)) return@setOnClickListener
            items?.removeAt(pos)
            notifyDataSetChanged()
            optionListener.invoke(0, meetList)
        }
        holder.hiIcon.setOnClickListener {
            optionListener.invoke(3, meetList)
        }
        holder.itemView.setOnClickListener {
            // A value of 1 opens DatingHomeActivity with extra user_id. Any other value opens
            // PersonHomeActivity with uid and an enter_type extra. A null user_id puts a null
            // string extra.
            if (BaseSettingUtils.getInstance().getOpenJiaoyouAdvanced() == 1) {
                mContext.startActivity(
                    Intent(
                        mContext,
                        DatingHomeActivity::class.java
                    ).also {
                        it.putExtra("user_id", meetList?.user_id?.toString())
                    })
            } else {
                mContext.startActivity(
                    Intent(
                        mContext,
                        PersonHomeActivity::class.java
                    ).also { intent ->
                        intent.putExtra("uid", meetList?.user_id?.toString())
                        intent.putExtra("enter_type", "enter_jiayou")
                    })
            }
        }
    }

    /**
     * Keeps the caller's list reference itself, so later removals and inserts change that list.
     * Null empties the view to zero items.
     */
    fun setNewData(list: MutableList<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(LayoutInflater.from(mContext).inflate(
            R.layout.item_friendmeet_new,
            parent,
            false
        ))
    }
}
