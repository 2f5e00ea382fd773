/*
 * Handles the result of the follow request. On success it shows a short toast and marks the
 * entity's user as followed. It then swaps the holder's views so ll_right_top is visible and
 * iv_follow_info is gone. Failure, other return codes and onAfter change nothing.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.widget.Toast
import com.zallalix.forum.R
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.follow.InfoFollowEntity
import callback.ApiCallback
import retrofit2.Call

class FollowCallback(
    private val context: Context,
    private val entity: InfoFollowEntity?,
    private val holder: InfoFlowFollowViewHolder
) :
    ApiCallback<BaseEntity<String>>() {
    override fun onFail(call: Call<BaseEntity<String>?>?, t: Throwable?, httpCode: Int) {

    }

    override fun onSuc(response: BaseEntity<String>?) {
        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show()
        // A null entity or user only skips the flag. The toast and the view swap still run.
        entity?.user?.is_followed = 1
        holder.setVisible(R.id.ll_right_top, true)
        holder.setGone(R.id.iv_follow_info, false)
    }

    override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
    }

    override fun onAfter() {
    }

}
