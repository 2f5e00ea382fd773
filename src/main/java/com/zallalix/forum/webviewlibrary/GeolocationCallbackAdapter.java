/*
 * Forwards geolocation decisions to the system WebView's GeolocationPermissions.Callback, so
 * shared code can answer through GeolocationCallback.
 */
package com.zallalix.forum.webviewlibrary;

import android.webkit.GeolocationPermissions;

public class GeolocationCallbackAdapter implements GeolocationCallback {

    public GeolocationPermissions.Callback callback;

    public GeolocationCallbackAdapter(GeolocationPermissions.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        // A null wrapped callback makes invoke a no-op.
        if (callback != null) {
            callback.invoke(origin, allow, retain);
        }
    }
}
