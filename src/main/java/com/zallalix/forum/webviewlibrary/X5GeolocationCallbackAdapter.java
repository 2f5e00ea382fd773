/*
 * Forwards geolocation decisions to the X5 engine's GeolocationPermissionsCallback, letting
 * WebViewHelper.checkGeolocationPermission answer X5 pages through the same GeolocationCallback
 * interface.
 */
package com.zallalix.forum.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class X5GeolocationCallbackAdapter implements GeolocationCallback {

    public GeolocationPermissionsCallback callback;

    public X5GeolocationCallbackAdapter(GeolocationPermissionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        // A null callback makes invoke do nothing.
        if (callback != null) {
            callback.invoke(origin, allow, retain);
        }
    }
}
