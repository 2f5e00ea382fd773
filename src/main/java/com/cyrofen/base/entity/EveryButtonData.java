/*
 * Holds one button's settings as plain values with simple accessors. Some fields are public and
 * others private, but every one has a getter and setter that read or write the field directly.
 */
package com.cyrofen.base.entity;

public class EveryButtonData {

    public String badge;
    public String callBack;
    public String icon;
    /**
     * iconResource is an int that reads 0 until set, kept beside the String icon and icon_url
     * fields.
     */
    private int iconResource;
    public String icon_url;
    /**
     * Boolean flags default to false. Their getters are isInput and isNeedPen, so the JavaBeans
     * properties are named input and needPen.
     */
    private boolean input;
    /**
     * An int rather than a boolean, so setLogin stores any value unchanged.
     */
    public int login;
    public String msg;
    private boolean needPen;

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNeedPen() {
        return needPen;
    }

    public void setNeedPen(boolean needPen) {
        this.needPen = needPen;
    }
}
