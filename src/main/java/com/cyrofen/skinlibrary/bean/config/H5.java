package com.cyrofen.skinlibrary.bean.config;

/**
 * Web page settings: the navigation bar style.
 */
public class H5 {

    private int nav_style;

    public int getNav_style() {
        return nav_style;
    }

    public void setNav_style(int nav_style) {
        this.nav_style = nav_style;
    }
}
