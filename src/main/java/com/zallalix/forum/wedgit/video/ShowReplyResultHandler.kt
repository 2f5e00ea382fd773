/*
 * Applies a posted reply's result to a video comment list. With a positive replyId, it finds the
 * comment adapter whose entity has that id, raises that comment's reply count and appends the new
 * reply under it while fewer than three are held. Otherwise it inserts the reply as a new
 * top-level comment at the head and scrolls there. In both cases the list's total count and its
 * label go up by one, and the reply listener gets the result.
 */
package com.zallalix.forum.wedgit.video

import com.zallalix.forum.activity.Chat.NumberTextAppendUtil
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import kotlin.jvm.internal.Lambda

internal class ShowReplyResultHandler(
    private val replyId: Int,
    private val commentListView: VideoCommentListView
) : Lambda<Unit>(1), Function1<PaiReplyCallBackEntity?, Unit> {
    override fun invoke(it: PaiReplyCallBackEntity?) {
        val reply = it?.reply?.data
        var adapters: List<VideoCommentAdapter>? = null
        if (replyId > 0) {
            adapters = VideoCommentListView.getAdapter(commentListView)?.findAdaptersByType(
                VideoCommentAdapter::class.java
            )
            // A null adapter list gives zero passes, and the break stops at the first match, so at
            // most one comment is updated.
            for (j in 0 until if (adapters == null) 0 else adapters.size) {
                if (adapters?.get(j)?.replyEntity?.id == replyId) {

                    val replyEntities = adapters?.get(j)?.replyEntity?.items
                    // A missing count is treated as "0", so "2" becomes "3" and null becomes "1".
                    val mReplyNum = adapters?.get(j)?.replyEntity?.reply_num ?: "0"
                    adapters?.get(j)?.replyEntity?.reply_num = (mReplyNum.toInt() + 1).toString()
                    // 已有回复不足3条时，新回复直接追加到列表
                    if (replyEntities == null || replyEntities.size < 3) {
                        if (!"0".equals(mReplyNum)) {
                            if (adapters?.get(j)?.replyEntity?.isClickReplyItem() != true) {
                                adapters?.get(j)?.replyEntity?.isClickReplyItem = false
                            }
                        } else {
                            adapters?.get(j)?.replyEntity?.isClickReplyItem = false
                        }
                        // The image marker is added once, and only when the reply has attachments
                        // and the content lacks the marker.
                        if (reply != null && reply.attaches.size > 0 && !reply.content.contains("[图片]")) {
                            reply.content = reply.content + "[图片]"
                        }
                        replyEntities?.add(reply)
                    }
                    commentListView.getAdapter()?.notifyDataSetChanged()

                    break
                }
            }
        } else {
            // A new top-level comment starts with an empty nested list and a zero count, so its
            // preview shows no rows.
            reply?.items = ArrayList()
            reply?.reply_num = "0"
            VideoCommentListView.getAdapter(commentListView)?.insertReplyFirst(it?.reply)
            commentListView.getLayoutManager()?.scrollToPosition(0)
            // 切换列表底部状态
            if (commentListView.getAdapter()?.getFooterState() == 1108) {
                commentListView.getAdapter()?.setFooterState(1105)
            }
        }
        commentListView.replyNum += 1
        val appendBuild = StringBuilder()
        commentListView.getBinding().tvCommentCount.let { NumberTextAppendUtil.appendNumberAndSet(appendBuild, commentListView.replyNum, "条评论", it) }
        commentListView.replyListener?.onReply(it)

    }
}
