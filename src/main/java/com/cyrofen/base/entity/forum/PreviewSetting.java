/*
 * Holds an integer count and a float seconds value as public fields with matching accessors. Until
 * they are set they read as 0 and 0.0.
 */
package com.cyrofen.base.entity.forum;

public class PreviewSetting {

    public int circle_number;
    public float circle_second;

    public int getCircle_number() {
        return circle_number;
    }

    public void setCircle_number(int circle_number) {
        this.circle_number = circle_number;
    }

    public float getCircle_second() {
        return circle_second;
    }

    public void setCircle_second(float circle_second) {
        this.circle_second = circle_second;
    }
}
