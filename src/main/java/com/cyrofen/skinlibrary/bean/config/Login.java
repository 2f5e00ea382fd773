/*
 * Holds one login style string, which is null until set.
 */
package com.cyrofen.skinlibrary.bean.config;

public class Login {

    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
