/*
 * Forwards the result of a runtime permission request to a geolocation callback from the Tencent
 * WebView SDK for the stored origin: a grant answers true, a denial false, and in both cases the
 * answer is not retained.
 */
package com.zallalix.forum.wedgit.video

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import permission.PermissionCallback

class TencentGeolocationPermissionCallback(
    private val callback: GeolocationPermissionsCallback?,
    private val origin: String?
) :
    PermissionCallback {
    override fun onGranted(granted: List<String>, all: Boolean) {
        callback?.invoke(origin, true, false)
    }

    override fun onDenied(denied: List<String>, quick: Boolean) {
        callback?.invoke(origin, false, false)
    }


}
