/*
 * Applies a reply-like response to the adapter's entity, copying is_liked and liked_num from the
 * server rather than toggling them locally, then refreshing the given holder's like display.
 * onFail, onOtherRet and onAfter do nothing.
 */
package com.zallalix.forum.wedgit.video

import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.newpai.ReplyLike
import retrofit2.Call

class VideoCommentReplyLikeCallback(
    private val videoCommentAdapter: VideoCommentAdapter,
    private val holder: VideoCommentAdapter.MainViewHolder
) : ApiCallback<BaseEntity<ReplyLike>>() {
    override fun onSuc(data: BaseEntity<ReplyLike>) {
        data.data.apply {
            videoCommentAdapter.entity.is_liked=this.is_liked
            videoCommentAdapter.entity.liked_num=this.liked_num
            videoCommentAdapter.refreshLikeState(holder)
        }
    }

    override fun onFail(call: Call<BaseEntity<ReplyLike>>, t: Throwable, httpCode: Int) {
    }

    override fun onOtherRet(data: BaseEntity<ReplyLike>, ret: Int) {
    }

    override fun onAfter() {
    }


}
