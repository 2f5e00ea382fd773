/*
 * Holds a module's left bar colour text and option number. Only setLeft_option returns this for
 * chaining; setBack_color returns void.
 */
package com.cyrofen.skinlibrary.bean.config;

public class Left {

    private String back_color;
    private int left_option;

    public String getBack_color() {
        return back_color;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public int getLeft_option() {
        return left_option;
    }

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }
}
