package com.cyrofen.base.entity.chat;

public class ServicePushImageEntity {

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
