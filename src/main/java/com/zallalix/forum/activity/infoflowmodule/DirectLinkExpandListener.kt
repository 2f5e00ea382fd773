/*
 * Expanding the comment text hands the feed's direct value to Router.jumpWithLogin with false as
 * the last argument. Shrinking does nothing.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.wedgit.video.CommentExpandTextView
import router.Router

class DirectLinkExpandListener(private val context: Context, val entity: InfoFollowEntity) :
    CommentExpandTextView.OnExpandListener {
    override fun onExpand(textView: CommentExpandTextView?) {
        Router.jumpWithLogin(context, entity.feed.direct, false)
    }

    override fun onShrink(textView: CommentExpandTextView?) {
    }

}
