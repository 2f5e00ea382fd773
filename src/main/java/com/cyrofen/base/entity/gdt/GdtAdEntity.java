/*
 * Carries eight settings, six ints and two strings, together with an Android ViewGroup, each kept
 * exactly as set. No method converts units or checks ranges, so refresh_interval and timeout mean
 * whatever the caller put in.
 */
package com.cyrofen.base.entity.gdt;

import android.view.ViewGroup;

public class GdtAdEntity {

    private int ad_type;
    private String android_ad_id;
    private String android_media_id;
    /**
     * enable_native_close_btn and full_screen are ints, not booleans, so callers compare numeric
     * values.
     */
    private int enable_native_close_btn;
    private int full_screen;
    private int placement_type_ver;
    private int refresh_interval;
    private int timeout;
    /**
     * Holds a live view reference, so the ViewGroup and whatever it references stay reachable as
     * long as this object does; setViewGroup(null) drops that reference.
     */
    private ViewGroup viewGroup;

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public int getEnable_native_close_btn() {
        return enable_native_close_btn;
    }

    public void setEnable_native_close_btn(int enable_native_close_btn) {
        this.enable_native_close_btn = enable_native_close_btn;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getPlacement_type_ver() {
        return placement_type_ver;
    }

    public void setPlacement_type_ver(int placement_type_ver) {
        this.placement_type_ver = placement_type_ver;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
