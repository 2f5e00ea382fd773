/*
 * Handles the result of posting a reply or comment in the video comment list. A positive replyId
 * means a reply to an existing comment. In that case the matching VideoCommentAdapter's entity
 * gets its reply count raised, and the new reply is appended while fewer than three inline replies
 * exist. Otherwise the post is a top-level comment: it is inserted first with an empty reply list
 * and the list scrolls to the top. Both paths then increment the list's replyNum, refresh the
 * count text and forward the entity to replyListener.
 */
package com.zallalix.forum.wedgit.video

import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter

internal class VideoCommentListViewReplyPostedCallback(private val replyId: Int, private val listView: VideoCommentListView) :
    (PaiReplyCallBackEntity?) -> Unit {
    override fun invoke(callBackEntity: PaiReplyCallBackEntity?) {
        val paiReplyEntity: PaiReplyEntity? = callBackEntity?.reply?.data
        if (replyId > 0) {
            //回复
            val replyListAdapter = listView.adapter
            val replyAdapter = replyListAdapter?.findAdaptersByType(
                VideoCommentAdapter::class.java
            )
            for (i in 0 until (replyAdapter?.size ?: 0)) {
                if (replyAdapter?.get(i)?.replyEntity != null && replyAdapter[i]?.replyEntity?.id == replyId) {
                    val items = replyAdapter[i]?.replyEntity?.items
                    // reply_num is a numeric string, and null counts as "0", so "4" becomes "5".
                    val replyNum = replyAdapter[i]?.replyEntity?.reply_num ?: "0"
                    replyAdapter[i]?.replyEntity?.reply_num = (replyNum.toInt() + 1).toString()
                    // only the first three replies are shown inline
                    if (items == null || items.size < 3) {
                        if ("0" == replyNum || (replyAdapter != null && replyAdapter[i] != null && replyAdapter[i]?.replyEntity?.isClickReplyItem == false)) {
                            replyAdapter[i]?.replyEntity?.isClickReplyItem = false
                        }
                        // Replies with attachments get the image marker appended only once, so the
                        // inline preview shows it.
                        if (paiReplyEntity!= null &&  paiReplyEntity.attaches.size > 0 ) {
                            if (!paiReplyEntity.content.contains("[图片]")){
                                paiReplyEntity.content = paiReplyEntity.content + "[图片]"
                            }
                        }
                        items?.add(paiReplyEntity)
                    }
                    listView.adapter?.notifyDataSetChanged()
                    // Only the first adapter whose comment id matches is updated.
                    break
                }
            }
        } else {
            //评论
            paiReplyEntity?.items = mutableListOf()
            paiReplyEntity?.reply_num = "0"
            listView.adapter?.insertReplyFirst(callBackEntity?.reply)
            val virtualLayoutManager = listView.layoutManager
            virtualLayoutManager?.scrollToPosition(0)
            // A FOOTER_REPLY footer switches to FOOTER_NO_MORE once a comment has been inserted.
            if (listView.adapter?.footerState == BaseQfDelegateAdapter.FOOTER_REPLY) {
                val listViewAdapter = listView.adapter
                listViewAdapter?.footerState = BaseQfDelegateAdapter.FOOTER_NO_MORE
            }
        }
        listView.replyNum += 1
        listView.binding.tvCommentNum.text = "${listView.replyNum}条评论"
        listView.replyListener?.onReply(callBackEntity)
    }

}
