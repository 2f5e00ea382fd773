/*
 * Handles create_live by passing the context to LiveRoomDialogs.checkLivePermissionsAndStart, then
 * returns null, so the caller gets no Intent to start.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.live.LiveRoomDialogs
import deeplink.DeepLinkHandler

class CreateLiveRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveRoomDialogs.checkLivePermissionsAndStart(context)
        return null
    }
}
