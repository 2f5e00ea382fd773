/*
 * Plain bean for one city entry. Apart from the Long id, every field is a String, and no setter
 * validates or normalises its value.
 */
package com.miterix.dbhelper.model;

/**
 * A city the user added to the weather list.
 */
public class CityInfoEntity {

    /**
     * null until a value is assigned.
     */
    private Long id;
    /**
     * The city and area codes are kept as text, so they are compared and matched as strings, not
     * as numbers.
     */
    private String city_id;
    private String city_name;
    private String area_code;
    private String area_name;
    /**
     * province and prov are two separate fields, and each setter changes only its own.
     */
    private String province;
    private String prov;

    public CityInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }
}
