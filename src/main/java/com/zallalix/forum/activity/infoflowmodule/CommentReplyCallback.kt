/*
 * Runs after a reply is posted. It bumps the reply counter shared through the Ref, writes the new
 * count into the feed entity and the comment TextView, then refreshes that target's replies with
 * the posted reply data.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.widget.TextView
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.util.ReplyRefreshUtils
import kotlin.jvm.internal.Ref

class CommentReplyCallback(
    private val replyNum: Ref.IntRef,
    private val followEntity: InfoFollowEntity,
    private val tvComment: TextView
) : (PaiReplyCallBackEntity?) -> Unit {
    override fun invoke(paiReplyEntity: PaiReplyCallBackEntity?) {
        // The counter lives in a Ref shared with whoever created this callback, so repeated
        // replies keep adding: 4 becomes 5, then 6.
        replyNum.element++
        followEntity.setReply_num(replyNum.element.toString())
        tvComment.text = followEntity.getReply_num()

        ReplyRefreshUtils.refreshReply(followEntity.target_id, paiReplyEntity?.reply?.data)

    }

}
