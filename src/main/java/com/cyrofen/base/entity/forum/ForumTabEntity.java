/*
 * Holds a tab id and its tab_info text as a Serializable pair; tab_info stays a raw String that
 * this class does not parse.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;

public class ForumTabEntity implements Serializable {

    private String tab_info;
    private int tabid;

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }
}
