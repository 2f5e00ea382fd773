/*
 * Holds one resolved location as plain fields: the address text split into province, city,
 * district and street address, a city code, and numeric latitude and longitude. Nothing is checked
 * or derived, so each getter returns exactly what its setter last stored, or the Java default if
 * no setter ran.
 */
package com.cyrofen.base.entity;

public class LocationResultEntity {

    private String address;
    private String city;
    private String cityCode;
    private String district;
    /**
     * Primitive doubles, so an unset coordinate reads as 0.0 rather than null, and within this
     * class it cannot be told apart from a real zero.
     */
    private double latitude;
    private double longitude;
    private String province;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
