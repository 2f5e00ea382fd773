/*
 * Holds one advice entry as a title and a detail string, both null until set;
 * WeatherDetailDataEntity keeps a list of these.
 */
package com.cyrofen.base.entity.weather;

public class WeatherAdviseEntity {

    private String detail;
    private String title;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
