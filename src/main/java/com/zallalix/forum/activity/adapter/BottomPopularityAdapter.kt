/*
 * Shows a ranking of users, each row with a rank badge, an avatar, a name, level tags, a VIP mark
 * and an optional amount. Tapping a row opens that user's home page. After setData the adapter
 * holds the given list, and addData appends into that same list, so setData has to come first.
 * rankType only decides whether the last row gets extra bottom space.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.PersonHomeActivity
import com.zallalix.forum.entity.forum.RankDetailEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.UserLevelLayout

class BottomPopularityAdapter(context: Context, private var rankType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: MutableList<RankDetailEntity>? = null
    private val mContext: Context = context
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    fun addData(data: List<RankDetailEntity>) {
        // While no list has been set, data is null and the safe call skips addAll, so nothing is
        // added, but the view is still refreshed.
        this.data?.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): List<RankDetailEntity>? {
        return data
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        // Only the first row shows the top spacer.
        if (position == 0) {
            holder.topSpace.visibility = View.VISIBLE
        } else {
            holder.topSpace.visibility = View.GONE
        }
        // For rankType 1 only the last row gets bottom space, e.g. with 10 rows only position 9
        // shows it; every other rankType hides it on all rows.
        if (rankType == 1) {
            if (position == (data?.size ?: 0) - 1) {
                holder.bottomSpace.visibility = View.VISIBLE
            } else {
                holder.bottomSpace.visibility = View.GONE
            }
        } else {
            holder.bottomSpace.visibility = View.GONE
        }
        // Positions 0, 1 and 2 show the first, second and third medal images and hide the number
        // text. From position 3 on, the text shows instead and is first set to position + 1, so
        // position 3 gives "4".
        when (position) {
            0 -> {
                holder.numIcon.visibility = View.VISIBLE
                holder.numText.visibility = View.GONE
                holder.numIcon.setImageResource(R.mipmap.icon_gift_no1)
            }
            1 -> {
                holder.numIcon.visibility = View.VISIBLE
                holder.numText.visibility = View.GONE
                holder.numIcon.setImageResource(R.mipmap.icon_gift_no2)
            }
            2 -> {
                holder.numIcon.visibility = View.VISIBLE
                holder.numText.visibility = View.GONE
                holder.numIcon.setImageResource(R.mipmap.icon_gift_no3)
            }
            else -> {
                holder.numIcon.visibility = View.GONE
                holder.numText.visibility = View.VISIBLE
                holder.numText.text = (position + 1).toString()
            }
        }
        val bean = data?.get(position)
        holder.numText.text = bean?.floor?.toString()//排名数字取自 floor
        AvatarLoader.loadImage(holder.avatar, Uri.parse(bean?.user?.avatar), (R.mipmap.icon_default_avatar_female))
        holder.nameView.text = bean?.user?.username
        holder.userLevel.setTags(bean?.user?.tags)
        // A null user or a null is_vip counts as 0, so the VIP mark shows only when is_vip is
        // exactly 1.
        if ((bean?.user?.is_vip ?: 0) == 1) {
            holder.vipIcon.visibility = View.VISIBLE
        } else {
            holder.vipIcon.visibility = View.GONE
        }
        val amount = bean?.amount
        // TextUtils.isEmpty treats null and "" alike, so both hide the amount.
        if (TextUtils.isEmpty(amount)) {
            holder.priceView.visibility = View.GONE
        } else {
            holder.priceView.visibility = View.VISIBLE
            holder.priceView.text = amount ?: ""
        }
        holder.itemView.setOnClickListener {
            // A uid of 0 shows the username in a toast instead of opening a profile; a null user
            // or uid does not equal 0 and goes on to the profile screen.
            if (bean?.user?.uid == 0) {
                Toast.makeText(mContext, bean?.user?.username ?: "", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val intent = Intent(mContext, PersonHomeActivity::class.java)
            // The uid is sent as a string extra under "uid", with "-1" when the user or the uid is
            // null.
            intent.putExtra("uid", bean?.user?.uid?.toString() ?: "-1")
            mContext.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_bottom_popularity, parent, false)
        return ItemHolder(itemView)
    }


    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var topSpace: View = view.findViewById(R.id.topspace_dialog_live_bottom_popularity)
        var numIcon: ImageView = view.findViewById(R.id.numiv_dialog_live_bottom_popularity)
        var numText: TextView = view.findViewById(R.id.numtv_dialog_live_bottom_popularity)
        var avatar: ImageView = view.findViewById(R.id.iv_dialog_live_bottom_popularity)
        var vipIcon: ImageView = view.findViewById(R.id.iv_vip_dialog_live_bottom_popularity)
        var nameView: TextView = view.findViewById(R.id.name_dialog_live_bottom_popularity)
        var userLevel: UserLevelLayout = view.findViewById(R.id.user_level_dialog_live_bottom_popularity)
        var bottomSpace: View = view.findViewById(R.id.bottomspace_dialog_live_bottom_popularity)
        var priceView: TextView = view.findViewById(R.id.price_dialog_live_bottom_popularity)
    }

    /**
     * The given mutable list is stored as it is, not copied, so later addData calls also change
     * the caller's list.
     */
    fun setData(data: MutableList<RankDetailEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }
}
