/*
 * Supplies a list of user avatars to a RecyclerView, using a video or live layout chosen once by
 * isVideo. Callers hand over users through setUsers or setUsersWithRewardCount, which reverse the
 * list in place and refresh the view. onCreateViewHolder and ItemHolder choose the layout and look
 * up its views from that same flag, so they always agree. onBindViewHolder fills each row,
 * overlaps rows with negative margins and records every bound uid in giftUser. setClickListener
 * must be called before any row is tapped.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.entity.live.userBean
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.qfui.rlayout.RLinearLayout
import com.cyrofen.qfui.rlayout.RTextView
import com.miterix.utilslibrary.DensityUtils
import java.util.Collections

class LeaderboardAdapter(private val mContext: Context, private var giftUser: MutableMap<Int, Int>, private var isVideo: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var users: List<userBean>? = null
    var rankedUsers: List<userBean>? = null
        private set

    /**
     * Being lateinit, a tap on a row before setClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: () -> Unit

    fun setClickListener(mClickListener: () -> Unit) {
        this.clickListener = mClickListener
    }



    /**
     * users and rankedUsers hold the same list object, so the in-place reverse changes the order
     * both of them see.
     */
    fun setUsers(users: List<userBean>?) {
        this.users = users
        this.rankedUsers = users
        users?.let { Collections.reverse(it) }
        notifyDataSetChanged()

    }

    /**
     * Only read for the video summary row at position 0.
     */
    private var rewardCount: Int = 0

    fun setUsersWithRewardCount(users: List<userBean>?, rewardCount: Int) {
        this.rewardCount = rewardCount
        this.users = users
        this.rankedUsers = users
        users?.let { Collections.reverse(it) }
        notifyDataSetChanged()
    }
    /**
     * Has no effect on views whose layout params carry no margins.
     */
    fun setViewMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }
    override fun getItemCount(): Int {
        return users?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        if (isVideo) {
            // In video mode the first row is a summary of the reward count and shows no avatar.
            if (position == 0) {
                itemHolder.rewardLayout?.setVisibility(View.VISIBLE)
                itemHolder.avatarImage.setVisibility(View.GONE)
                itemHolder.videoRewardText?.setVisibility(View.GONE)

                // With rewardCount 5 the text gets the leading 等 prefix; with 3 or fewer it is
                // just the count.
                val displayText = if (rewardCount > 3) "等${rewardCount}人已打赏" else "${rewardCount}人已打赏"
                itemHolder.rewardNumText?.text = displayText

            } else { // position > 0
                itemHolder.rewardLayout?.setVisibility(View.GONE)
                itemHolder.avatarImage.setVisibility(View.VISIBLE)
                itemHolder.videoRewardText?.setVisibility(View.VISIBLE)
                AvatarLoader.loadAvatar(itemHolder.avatarImage, Uri.parse(users?.get(position)?.avatar ?: ""))
            }
        } else { // not video, always show avatar
            AvatarLoader.loadAvatar(itemHolder.avatarImage, Uri.parse(users?.get(position)?.avatar ?: ""))
        }

        // Every row except the last gets a -10dp left margin so avatars overlap. With 4 users,
        // positions 0 to 2 get -10dp and position 3 gets 0. The margin is set on both branches
        // because recycled views keep their old params.
        if(position==(users?.size?:0)-1){
            setViewMargins(itemHolder.itemView, 0, 0, 0, 0)
        }else{
            setViewMargins(itemHolder.itemView, DensityUtils.dpToPx(mContext, -10f), 0, 0, 0)
        }

        // Each bound uid is stored as both key and value. A null uid, or one already present as a
        // value, is skipped.
        val uid = if (users != null && users?.get(position) != null) users?.get(position)?.uid else null
        if (!giftUser.containsValue(uid)&&uid!=null) {
            val uid_int=uid.toInt()
            giftUser.put(uid_int,uid_int)
        }

        itemHolder.itemView.setOnClickListener { v ->
            this.clickListener.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutId = if (isVideo) {
            R.layout.item_leaderboard_video_list
        } else {
            R.layout.item_leaderboard_live
        }

        val view: View = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return ItemHolder(view)


    }

    /**
     * Uses the outer adapter's isVideo. The reward views exist only in the video layout, so they
     * stay null for live rows.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var rewardNumText: TextView?=null

        val avatarImage: ImageView
        var videoRewardText: RTextView? = null
        var rewardLayout: RLinearLayout? = null
        init {
            if (isVideo) {
                videoRewardText = itemView.findViewById(R.id.tv_item_leaderboard_video)
                avatarImage = itemView.findViewById(R.id.iv_item_leaderboard_video)
                rewardNumText=itemView.findViewById(R.id.tv_reward_num_list_player)
                rewardLayout=itemView.findViewById(R.id.ll_reward_num_list_player)

            } else{
                avatarImage = itemView.findViewById(R.id.iv_item_leaderboard_live)
            }
        }


    }
}
