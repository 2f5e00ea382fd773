/*
 * Holds one int red_point value, 0 until set.
 */
package com.cyrofen.base.entity.follow;

public class TabInfoEntity {

    private int red_point;

    public int getRed_point() {
        return red_point;
    }

    public void setRed_point(int red_point) {
        this.red_point = red_point;
    }
}
