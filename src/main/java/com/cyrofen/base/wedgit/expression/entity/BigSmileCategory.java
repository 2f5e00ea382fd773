package com.cyrofen.base.wedgit.expression.entity;

public class BigSmileCategory {

    private boolean site;
    private boolean user;

    public boolean getSite() {
        return site;
    }

    public void setSite(boolean site) {
        this.site = site;
    }

    public boolean getUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
