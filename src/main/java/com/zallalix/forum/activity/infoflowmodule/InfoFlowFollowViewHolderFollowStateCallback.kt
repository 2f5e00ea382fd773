/*
 * Reacts to a follow result by updating the held user's follow flag and swapping the follow button
 * with the top-right layout on the view holder.
 */
package com.zallalix.forum.activity.infoflowmodule

import com.zallalix.forum.R
import com.cyrofen.base.entity.common.CommonUserEntity
import java.util.concurrent.atomic.AtomicReference

internal class InfoFlowFollowViewHolderFollowStateCallback(private val userBean: AtomicReference<CommonUserEntity?>,private val holder: InfoFlowFollowViewHolder) : Function2<Int, String?, Unit> {
    override fun invoke(state: Int, msg: String?) {
        when (state) {
            // Only state 8 is handled, and only for the two exact success messages; any other
            // message changes nothing. If no user is held, the ?. skips the flag update but the
            // views still switch.
            8 -> {
                if ("关注成功" == msg) {
                    userBean.get()?.is_followed = 1
                    holder.setVisible(R.id.ll_right_top, true)
                    holder.setGone(R.id.iv_follow_info, false)
                } else if ("取消关注成功" == msg) {
                    userBean.get()?.is_followed = 0
                    holder.setVisible(R.id.iv_follow_info, true)
                    holder.setGone(R.id.ll_right_top, false)
                }
            }
        }
    }
}
