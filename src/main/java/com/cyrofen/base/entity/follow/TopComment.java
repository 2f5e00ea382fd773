/*
 * Holds a single direct String, null until setDirect is called.
 */
package com.cyrofen.base.entity.follow;

public class TopComment {

    private String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
