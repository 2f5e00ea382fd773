package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.ArticleActivity
import deeplink.DeepLinkHandler

class YunInfoRouteHandler : DeepLinkHandler() {

    override fun resolveIntent(
        context: Context,
        url: String,
       parameters: Bundle?
    ): Intent? {
        val intent = Intent(
            context,
            ArticleActivity::class.java
        )
        // The tab type is fixed to SINGLE_TAB; nothing from the URL changes it.
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "yun_info" == host
        return canHandle
    }
}
