/*
 * Reacts to a follow-state result with a status and a first message. For status 8 it compares the
 * message with the two fixed success texts and sets the shared user's is_followed to 1 or 0. It
 * then toggles ll_right_top and iv_follow_info in opposite directions to match.
 */
package com.zallalix.forum.activity.infoflowmodule

import com.cyrofen.base.entity.common.CommonUserEntity
import com.zallalix.forum.R
import kotlin.jvm.internal.Ref

class FollowStateCallback(
    private val userBean: Ref.ObjectRef<CommonUserEntity>,
    private val holder: InfoFlowFollowViewHolder
) : (Int, String?) -> Unit {
    override fun invoke(status: Int, firstMessage: String?) {
        // Any status other than 8, or a message matching neither text, leaves both the flag and
        // the views untouched.
        when (status) {
            8 -> {
                if ("关注成功" == firstMessage) {
                    userBean.element.is_followed = 1
                    holder.setVisible(R.id.ll_right_top, true)
                    holder.setGone(R.id.iv_follow_info, false)
                } else if ("取消关注成功" == firstMessage) {
                    userBean.element.is_followed = 0
                    holder.setVisible(R.id.iv_follow_info, true)
                    holder.setGone(R.id.ll_right_top, false)
                }
            }
        }
    }

}
