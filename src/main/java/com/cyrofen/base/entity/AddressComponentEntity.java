/*
 * Holds the province, city and district of an address as plain strings; each is null until its
 * setter is called, and the getters do no checking.
 */
package com.cyrofen.base.entity;

public class AddressComponentEntity {

    private String city;
    private String district;
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
