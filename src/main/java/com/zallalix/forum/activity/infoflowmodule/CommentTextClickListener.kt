/*
 * Opens the feed item's target through a login-checking router jump when the comment text is
 * tapped; taps on the expand control do nothing.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import app.router.Router
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.wedgit.video.CommentExpandTextView

class CommentTextClickListener(private val context:Context,private val entity: InfoFollowEntity) : CommentExpandTextView.OnTextClickListener {
    override fun onExpandClick(textView: CommentExpandTextView?) {

    }

    override fun onTextClick(textView: CommentExpandTextView?) {
            Router.jumpWithLogin(context,entity.feed.direct,false)
    }

}
