/*
 * A module adapter that always shows one follow-feed item. It reports a fixed view type, inflates
 * item_info_flow_follow into an InfoFlowFollowViewHolder and hands bindData the data, the fragment
 * manager, itself, the delegate adapter and the shared view pool. A user blacklisted from the item
 * menu is passed to the delegate adapter by id. updateLikeState changes the held entity's like
 * flag and count in place and does not redraw the view.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zallalix.forum.R
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.module.ProxyAdapterDelegate
import com.cyrofen.base.module.base.QfModuleAdapter
import app.dialog.PaiItemMenuDialog
import com.miterix.utilslibrary.StringUtils

class InfoFlowFollowAdapter(
    private val mContext: Context,
    var data: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ProxyAdapterDelegate
) :
    QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same constant type, so the only row always uses this holder
        // layout.
        return 120
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):InfoFlowFollowViewHolder {
        return InfoFlowFollowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false))
    }

    override fun onQfBindViewHolder(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        holder.bindData(
            mContext,
            data,
            mFragmentManager,
            this,
            mDelegateAdapter,
            recycledViewPool,
            object : PaiItemMenuDialog.PaiItemListener {
                // The delegate adapter removes that user's content by the id it receives.
                override fun onUserBlacklisted(id: Int) {
                    //获取到用户id
                    mDelegateAdapter.deleteUserWithId(id)
                }

                // Pai deletion is ignored by this module.
                override fun onPaiDeleted(id: Int) {
                }
            })
    }

    override fun getItemCount(): Int {
        // There is exactly one row per module. Its content comes from data, which is a public var
        // and can be replaced from outside.
        return 1
    }

    /**
     * 获取当前帖子状态
     */
    override fun getModuleData(): InfoFollowEntity? {
        return data
    }

    /**
     * 更新当前帖子点赞状态
     */
    fun updateLikeState(isLike: Int) {
        data?.setIs_like(isLike)
        // Parses like_num only when it is non-empty and numeric. A null, empty or non-numeric
        // count starts from 0, so "abc" is treated as 0.
        val oldLikeNum = data?.like_num?.let {
            if (it.isNotEmpty() && StringUtils.isNumeric(data?.like_num)) {
                data?.like_num?.toInt()
            } else {
                0
            }
        } ?: 0
        // A like adds one, so 5 becomes 6. An unlike subtracts one only when the count is above
        // zero, so 0 stays 0 and is not rewritten.
        if (isLike == 1) {
            data?.like_num = (oldLikeNum + 1).toString()
        } else {
            if (oldLikeNum > 0) {
                data?.like_num = (oldLikeNum - 1).toString()
            }
        }
    }
}
