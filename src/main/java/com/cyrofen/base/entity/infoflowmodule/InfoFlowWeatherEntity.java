/*
 * Holds a single icon string, null until set, behind a plain getter and setter.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class InfoFlowWeatherEntity {

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
