/*
 * Carries one forum entry's descrip, fid, fname, logo and show_entrance value as plain get/set
 * state; ModuleDataEntity's ExtEntity holds one as forumInfo, so it is written along with that
 * Serializable data.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the default one is computed from the class shape, so adding,
 * removing or retyping a field makes older serialized forms unreadable.
 */
public class HomeColumnForumExt implements Serializable {

    private String descrip;
    private int fid;
    private String fname;
    private String logo;
    private int show_entrance;

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getShow_entrance() {
        return show_entrance;
    }

    public void setShow_entrance(int show_entrance) {
        this.show_entrance = show_entrance;
    }
}
