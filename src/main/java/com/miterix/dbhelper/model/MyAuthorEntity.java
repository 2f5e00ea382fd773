/*
 * Holds a single int follow marker with a getter and a setter.
 */
package com.miterix.dbhelper.model;

public class MyAuthorEntity {

    private int is_followed;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
