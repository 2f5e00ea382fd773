/*
 * Holds lat, lng and a field named string, all as Strings with no parsing; getString returns that
 * field as stored, not a formatted address.
 */
package com.cyrofen.base.entity.follow;

public class Address {

    private String lat;
    private String lng;
    private String string;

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

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
