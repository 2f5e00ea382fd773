/*
 * Updates the adapter's entity after a praise request succeeds. The liked flag is not read from
 * the server but flipped locally, while the count comes from like_num in the response; the
 * holder's like state is then redrawn. The failure paths do nothing.
 */
package com.zallalix.forum.wedgit.video

import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.PraiseResult
import retrofit2.Call

class VideoCommentPraiseCallback(
    private val videoCommentAdapter: VideoCommentAdapter,
    private val holder: VideoCommentAdapter.MainViewHolder
) : ApiCallback<BaseEntity<PraiseResult>>() {
    override fun onSuc(data: BaseEntity<PraiseResult>) {
        // Toggles the flag: 1 becomes 0, and any other value, such as 0, becomes 1.
        if (videoCommentAdapter.entity.is_liked == 1) {
            videoCommentAdapter.entity.is_liked = 0
        } else {
            videoCommentAdapter.entity.is_liked = 1
        }
        videoCommentAdapter.entity.liked_num = data.data.like_num
        videoCommentAdapter.refreshLikeState(holder)
    }

    override fun onFail(call: Call<BaseEntity<PraiseResult>>, t: Throwable, httpCode: Int) {
    }

    override fun onOtherRet(data: BaseEntity<PraiseResult>, ret: Int) {
    }

    override fun onAfter() {
    }


}
