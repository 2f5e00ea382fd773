package com.cyrofen.base.entity.forum;

import java.io.Serializable;

/** One sort order a forum board offers in its filter popup (the board's "sort" list). */
public class ForumPlateFilterEntity implements Serializable {
    private String name;
    private int sortid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }
}
