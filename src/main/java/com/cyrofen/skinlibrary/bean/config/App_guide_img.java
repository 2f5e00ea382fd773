/*
 * JSON bean for the guide picture list; it starts as an empty array, so readers can loop over it.
 */
package com.cyrofen.skinlibrary.bean.config;

/**
 * Pictures of the first-start guide.
 */
public class App_guide_img {

    private String[] start_guide_normal = new String[0];

    public String[] getStart_guide_normal() {
        return start_guide_normal;
    }

    public void setStart_guide_normal(String[] start_guide_normal) {
        this.start_guide_normal = start_guide_normal;
    }
}
