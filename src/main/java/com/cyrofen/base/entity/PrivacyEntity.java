/*
 * Holds two int settings for the user list, user_list_who and user_list_how_long; both read 0
 * until a setter runs, and neither is range-checked.
 */
package com.cyrofen.base.entity;

public class PrivacyEntity {

    private int user_list_how_long;
    private int user_list_who;

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }
}
