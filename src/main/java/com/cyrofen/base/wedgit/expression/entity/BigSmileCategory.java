/*
 * Holds two lists of big smileys, one under site and one under user, with plain getters and
 * setters; either list is null until set.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.util.List;

public class BigSmileCategory {

    private List<EveryBigSmileExpression> site;
    private List<EveryBigSmileExpression> user;

    public List<EveryBigSmileExpression> getSite() {
        return site;
    }

    public void setSite(List<EveryBigSmileExpression> site) {
        this.site = site;
    }

    public List<EveryBigSmileExpression> getUser() {
        return user;
    }

    public void setUser(List<EveryBigSmileExpression> user) {
        this.user = user;
    }
}
