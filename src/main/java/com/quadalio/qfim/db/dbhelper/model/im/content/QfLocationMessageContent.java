/*
 * Holds a location message's content, which QfMessage.getContentObject reads with fastjson from a
 * type 5 message's content through these setters.
 */
package com.quadalio.qfim.db.dbhelper.model.im.content;

/**
 * A location message: the place's address and its coordinates.
 */
public class QfLocationMessageContent {
    private String address;
    /**
     * Missing coordinates in the content stay 0.0.
     */
    private double lng;
    private double lat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
