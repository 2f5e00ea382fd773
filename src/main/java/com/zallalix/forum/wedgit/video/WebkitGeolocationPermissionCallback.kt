/*
 * Passes a runtime permission result to an Android WebView geolocation callback for the stored
 * origin: true on grant and false on denial, with retain false so the answer is not remembered.
 */
package com.zallalix.forum.wedgit.video

import android.webkit.GeolocationPermissions
import permission.PermissionCallback

class WebkitGeolocationPermissionCallback(
    private val callback: GeolocationPermissions.Callback?,
    private val origin: String?
) :
    PermissionCallback {
    override fun onDenied(denied: List<String>, quick: Boolean) {
        callback?.invoke(origin, false, false)
    }

    override fun onGranted(granted: List<String>, all: Boolean) {
        callback?.invoke(origin, true, false)
    }


}
