/*
 * Applies the server's like result to the adapter's entity: is_liked and liked_num are copied from
 * the response, and the given holder's like state is then redrawn. onFail, onOtherRet and onAfter
 * do nothing, so the displayed like state stays as it was.
 */
package com.zallalix.forum.wedgit.video

import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.newpai.ReplyLike
import retrofit2.Call

class VideoAllReplyAdapterLikeCallback(
    private val replyAdapter: VideoAllReplyAdapter,
    private val holder: VideoAllReplyAdapter.MainViewHolder
) : ApiCallback<BaseEntity<ReplyLike>>() {
    override fun onSuc(data: BaseEntity<ReplyLike>) {
        data.data.apply {
            replyAdapter.getEntity().is_liked=this.is_liked
            replyAdapter.getEntity().liked_num=this.liked_num

            replyAdapter.refreshLikeState(holder)
        }
    }

    override fun onFail(call: Call<BaseEntity<ReplyLike>>, t: Throwable, httpCode: Int) {

    }

    override fun onOtherRet(data: BaseEntity<ReplyLike>, ret: Int) {

    }

    override fun onAfter() {

    }
}
