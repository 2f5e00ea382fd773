/*
 * Reports a geolocation decision for an origin, independent of the web engine.
 */
package com.zallalix.forum.webviewlibrary;

public interface GeolocationCallback {

    public void invoke(String origin, boolean allow, boolean retain);
}
