/*
 * Holds one int setting, say_hi, which is 0 until set.
 */
package com.cyrofen.skinlibrary.bean.config;

public class Chat {

    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
