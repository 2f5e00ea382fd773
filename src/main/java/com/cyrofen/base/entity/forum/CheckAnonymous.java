/*
 * Holds two int values, anonymous and select_anonymous_btn. Both fields are public, so code can
 * change them directly as well as through the setters, and the setters add no checks.
 */
package com.cyrofen.base.entity.forum;

public class CheckAnonymous {

    public int anonymous;
    public int select_anonymous_btn;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getSelect_anonymous_btn() {
        return select_anonymous_btn;
    }

    public void setSelect_anonymous_btn(int select_anonymous_btn) {
        this.select_anonymous_btn = select_anonymous_btn;
    }
}
