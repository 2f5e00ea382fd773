package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.live.LiveRoomDialogs
import app.route.HostRouteHandler

class CreateLiveHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "create_live"

    /**
     * The permission check in LiveRoomDialogs drives what happens next. No intent is returned.
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveRoomDialogs.checkLivePermissionsAndStart(context)
        return null
    }
}
