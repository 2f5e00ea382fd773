/*
 * Holds a subforum's fid, name, logo, favors and isfavor values. These are five of the fields that
 * ResultAllForumEntity's SubforumEntity carries, with the same types. It has only private fields
 * with plain getters and setters, and every string starts as null.
 */
package com.cyrofen.base.entity.forum;

public class SubForumEntity {

    private String favors;
    private String fid;
    private int isfavor;
    private String logo;
    private String name;

    public String getFavors() {
        return favors;
    }

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
