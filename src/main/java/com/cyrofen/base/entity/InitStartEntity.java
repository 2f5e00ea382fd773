/*
 * Holds one Dispatch value behind a getter and setter; the nested NullInitStartEntity subclass
 * adds no members of its own.
 */
package com.cyrofen.base.entity;

public class InitStartEntity {

    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    public static class NullInitStartEntity extends InitStartEntity {
    }
}
