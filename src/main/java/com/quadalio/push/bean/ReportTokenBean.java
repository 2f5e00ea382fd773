/*
 * Mutable holder of six fields: appVer, deviceToken, os and osVer as strings, and firm and uid as
 * ints. Nothing is checked or defaulted, so unset strings stay null and unset ints stay zero.
 */
package com.quadalio.push.bean;

public class ReportTokenBean {

    private String appVer;
    private String deviceToken;
    private int firm;
    private String os;
    private String osVer;
    /**
     * An int, so a value above Integer.MAX_VALUE cannot be held here.
     */
    private int uid;

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getFirm() {
        return firm;
    }

    public void setFirm(int firm) {
        this.firm = firm;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
