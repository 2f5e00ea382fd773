/*
 * Pairs a reason text with an int flag; both fields are public and also have getters and setters
 * over the same storage.
 */
package com.cyrofen.base.entity;

public class ForbidEntity {

    public String forbid_reason;
    public int is_forbid;

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }
}
