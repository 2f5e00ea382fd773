/*
 * Runs after a reply is posted: bumps the shared reply counter, copies it to the entity and the
 * comment label, then reports the new reply for the target.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.widget.TextView
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.util.PaiStatsUtil
import java.util.concurrent.atomic.AtomicReference

internal class InfoFlowFollowViewHolderReplyPostedCallback(private val replyNum:AtomicReference<Int?>,private val entity:InfoFollowEntity,private val tvComment:TextView) : Function1<PaiReplyCallBackEntity?, Unit> {
     override fun invoke(p1: PaiReplyCallBackEntity?) {
         // The counter must already hold a number. For example, 4 becomes 5 and is shown as the
         // text "5".
         replyNum.set(replyNum.get()!! + 1)
         entity.reply_num = replyNum.get().toString()
         tvComment.text = entity.reply_num
         val pid = entity.target_id
         val replyInfo = p1?.reply?.data
         PaiStatsUtil.notifyReplyAdded(pid, replyInfo)

    }

}
