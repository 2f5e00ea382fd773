/*
 * Holds one reply: title, content, address, latitude and longitude strings, a list of media
 * attachments and two int flags. The fields are public and also have setters, and since the
 * setters only assign, writing a field directly or through its setter has the same effect.
 */
package com.cyrofen.base.entity.js;

import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;

import java.util.List;

public class JsReplyData {

    public String address;
    /**
     * Stores the given list reference; null until setAttaches is called.
     */
    public List<QiNiuMediaInfoEntity> attaches;
    public String content;
    /**
     * has_filter and hide_user are plain ints that read 0 when never set, and any integer is
     * accepted.
     */
    public int has_filter;
    public int hide_user;
    /**
     * lat and lng are kept as strings; nothing here parses or range-checks them, so any text,
     * including non-numeric text, is stored.
     */
    public String lat;
    public String lng;
    public String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<QiNiuMediaInfoEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<QiNiuMediaInfoEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHas_filter() {
        return has_filter;
    }

    public void setHas_filter(int has_filter) {
        this.has_filter = has_filter;
    }

    public int getHide_user() {
        return hide_user;
    }

    public void setHide_user(int hide_user) {
        this.hide_user = hide_user;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
