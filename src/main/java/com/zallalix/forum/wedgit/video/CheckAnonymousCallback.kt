/*
 * Handles the reply to an anonymity check before a reply box opens: the result sets
 * config.hideUser, and onAfter then shows the reply view with that config. When a reply is sent,
 * the comment count on the JsCommentListView goes up by one and its listener is called.
 */
package com.zallalix.forum.wedgit.video

import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.forum.CheckAnonymous
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.cyrofen.base.wedgit.custom.ReplyConfig
import retrofit2.Call

class CheckAnonymousCallback(config: ReplyConfig, htmlJavaApi: JsCommentListView) :
    ApiCallback<BaseEntity<CheckAnonymous>>() {
    private val config = config
    private val jsHtmlView = htmlJavaApi
    override fun onSuc(data: BaseEntity<CheckAnonymous>?) {
        // When anonymity is allowed, select_anonymous_btn picks 2 or 1; otherwise the value is 0,
        // the same value onFail and onOtherRet set.
        if (data!!.data!!.anonymous == 1) {
            if (data.data!!.select_anonymous_btn == 1) {
                config.hideUser = 2 // 显示匿名选择按钮
            } else {
                config.hideUser = 1 // 直接匿名
            }
        } else {
            config.hideUser = 0
        }
        config.setCheckAnonymous(data?.data)
    }

    override fun onFail(call: Call<BaseEntity<CheckAnonymous>>?, t: Throwable?, httpCode: Int) {
        config.hideUser = 0
    }

    override fun onOtherRet(data: BaseEntity<CheckAnonymous>?, ret: Int) {
        config.hideUser = 0
    }

    override fun onAfter() {
        // Opens the reply view with the config set above; if replyView is null, nothing is shown
        // and no reply callback is registered.
        jsHtmlView.replyView?.showReply(
            jsHtmlView.mFragmentManager,
            config,
            jsHtmlView.getIWebview()
        )
        jsHtmlView.replyView?.setOnReplyCallback {
            replyResult(jsHtmlView, it)
        }
    }

    companion object {
        fun replyResult(view: JsCommentListView, msg: PaiReplyCallBackEntity?) {
            try {
                // Counts the new reply, e.g. 5 becomes 6 and the label reads 6条评论; any exception
                // in these three steps is swallowed.
                view.commentCount = view.commentCount + 1
                view.binding.tvCommentNum.text = view.commentCount.toString() + "条评论"
                view.jsReplyListener.invoke()
            } catch (e: Exception) {

            }

        }
    }
}
