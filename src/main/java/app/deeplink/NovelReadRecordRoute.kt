/*
 * Maps read_novels links to a plain intent for NovelReadRecordActivity, returned to the caller
 * rather than started here, with no query parameters read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.NovelReadRecordActivity
import deeplink.DeepLinkHandler

/** read_novels */
class NovelReadRecordRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "read_novels"
    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }

    constructor(i: Int) : this()
}
