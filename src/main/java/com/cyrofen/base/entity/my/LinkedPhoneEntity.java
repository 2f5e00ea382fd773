package com.cyrofen.base.entity.my;

/**
 * The answer to a real-name lookup or submission: auth_status 0/4 done, 1 already verified, 2/-1
 * the phones linked to the identity (newline-separated) with an optional message; action and
 * action_str name the liveness gesture the face check asks for.
 */
public class LinkedPhoneEntity {
    private int is_auth;
    public int auth_status;
    public String message;
    public String phones;
    public Integer action;
    public String action_str;

    public int is_auth() {
        return is_auth;
    }
}
