/*
 * Holds only the show int, 0 until set, behind a plain getter and setter.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class InfoFlowStickTopEntity {

    private int show;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
