/*
 * Carries a picked map address as four strings: address text, latitude, longitude and a place
 * name. The fields are public, so they can be read or written directly as well as through the
 * accessors.
 */
package com.cyrofen.base.entity;

public class MapAddressResultData {

    public String address;
    /**
     * Coordinates are kept as strings, so callers must parse them before any arithmetic.
     */
    public String latitude;
    public String lontitude;
    public String poi_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLontitude() {
        return lontitude;
    }

    public void setLontitude(String lontitude) {
        this.lontitude = lontitude;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public void setPoi_name(String poi_name) {
        this.poi_name = poi_name;
    }
}
