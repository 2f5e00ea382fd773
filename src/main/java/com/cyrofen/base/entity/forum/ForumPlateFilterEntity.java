package com.cyrofen.base.entity.forum;

import java.io.Serializable;

/**
 * One sort choice of a forum plate: its id (sent as sortid), its label and the filter value sent
 * with it.
 */
public class ForumPlateFilterEntity implements Serializable {
    private int sortid;
    private String name;
    private String filter;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
