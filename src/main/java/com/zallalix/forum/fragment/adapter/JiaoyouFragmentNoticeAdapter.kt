/*
 * Shows one dating announcement as a single row in a vlayout module list. The entity passed in is
 * returned as the module data. It is inflated into one holder and bound with its icon, its text
 * and an optional close control. Tapping close stores false under "show_meet_notice" and posts
 * "close_meet_notice" on the application bus; this adapter does not remove the row itself.
 */
package com.zallalix.forum.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.entity.home.DatingAnnouncementEntity
import com.cyrofen.base.module.base.QfModuleAdapter
import imageloader.ImageLoader
import imageloader.ImageOptions
import preference.PreferenceHelper

/**
 * 交友信息栏目
 */
class JiaoyouFragmentNoticeAdapter(mContext: Context, val announcementEntity: DatingAnnouncementEntity) : QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {
    /**
     * Built once from the constructor context and reused whenever a row view is inflated.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getModuleData(): DatingAnnouncementEntity {
        return announcementEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view: View = layoutInflater.inflate(R.layout.item_jiaoyou_notice, parent, false)
        return ItemHold(view)
    }

    override fun onQfBindViewHolder(holder: ItemHold, position: Int, offsetTotal: Int) {
        // A null icon URL is passed on as an empty string, and the tip icon serves as both
        // placeholder and error image, so the slot never stays blank.
        ImageLoader.loadUrlWith(
            holder.icon, announcementEntity.icon ?: "", ImageOptions.placeholder(R.mipmap.ic_tip)
                .error(R.mipmap.ic_tip)

                .centerCrop()
                .build()
        )
        holder.content.text = announcementEntity.content
        // The close control appears only when show_close is exactly 1. Null or any other value
        // hides it with GONE, so it takes no space.
        if (announcementEntity.show_close != null && announcementEntity.show_close == 1) {
            holder.closeButton.visibility = View.VISIBLE
            holder.closeButton.setOnClickListener {
                PreferenceHelper.getInstance().putBoolean("show_meet_notice", false)
                MyApplication.getBus().post("close_meet_notice")
            }
        } else {
            holder.closeButton.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whatever the entity holds.
        return 1
    }


    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView
        var content: TextView
        var closeButton: ImageView

        init {
            icon  = itemView.findViewById(R.id.iv_tip_jiaoyou)
            content = itemView.findViewById(R.id.tv_tip_jiaoyou)
            closeButton = itemView.findViewById(R.id.iv_close_tip_jiaoyou)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }
}
