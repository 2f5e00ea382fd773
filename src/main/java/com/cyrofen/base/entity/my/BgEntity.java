/*
 * Holds a single int is_check, 0 until set, with a plain getter and setter.
 */
package com.cyrofen.base.entity.my;

public class BgEntity {

    private int is_check;

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }
}
