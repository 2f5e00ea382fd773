/*
 * Bean for the base section of the skin config, filled by fastjson through its setters;
 * ConfigProvider substitutes an empty instance when the section is missing.
 */
package com.cyrofen.skinlibrary.bean.config;

/**
 * Base settings: main colour, login page, start-ad logo and guide pictures.
 */
public class Base_setting {

    private String color_main;
    private Login login;
    private String app_start_ad_logo_bottom;
    /**
     * Unlike the other fields, which stay null when the JSON omits them, this one starts with an
     * empty holder.
     */
    private App_guide_img app_guide_img = new App_guide_img();

    public String getColor_main() {
        return color_main;
    }

    public void setColor_main(String color_main) {
        this.color_main = color_main;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public App_guide_img getApp_guide_img() {
        return app_guide_img;
    }

    public void setApp_guide_img(App_guide_img app_guide_img) {
        this.app_guide_img = app_guide_img;
    }
}
