/*
 * Holds a single String, login_tip, which stays null until setLogin_tip is called.
 */
package com.cyrofen.base.entity.user;

public class FindPwdEntity {

    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
