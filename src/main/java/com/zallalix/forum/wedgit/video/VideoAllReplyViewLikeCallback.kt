/*
 * Applies a like response to a single reply entity: is_liked and liked_num are taken from the
 * server result, and VideoAllReplyView then redraws its like display from that entity. Failures
 * and other return codes leave both values untouched.
 */
package com.zallalix.forum.wedgit.video

import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.entity.pai.newpai.ReplyLike
import retrofit2.Call

class VideoAllReplyViewLikeCallback(
    private val entity: PaiReplyEntity,
    private val view: VideoAllReplyView
) : ApiCallback<BaseEntity<ReplyLike>>() {
    override fun onSuc(data: BaseEntity<ReplyLike>) {
        data.data.apply {
            entity.is_liked=this.is_liked
            entity.liked_num=this.liked_num
            view.updateLikeView(entity)
        }

    }

    override fun onFail(call: Call<BaseEntity<ReplyLike>>, t: Throwable, httpCode: Int) {

    }

    override fun onOtherRet(data: BaseEntity<ReplyLike>, ret: Int) {

    }

    override fun onAfter() {

    }
}
