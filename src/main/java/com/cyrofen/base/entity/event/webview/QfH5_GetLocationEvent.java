/*
 * Carries a latitude and longitude pair as Strings; nothing here parses them or checks their
 * range, so any text, including null, is stored as given.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_GetLocationEvent {

    private String lat;
    private String lng;

    public QfH5_GetLocationEvent() {
    }

    public QfH5_GetLocationEvent(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
