/*
 * Holds has_account, mobile, a record id and username, with getters and setters and no checks.
 */
package com.zallalix.forum.entity.login.v5_0;

public class UmengTokenDecodeEntity {

    /**
     * has_account is an int flag that reads 0 when unset, so an unfilled instance looks the same
     * as one explicitly set to 0.
     */
    private int has_account;
    private String mobile;
    /**
     * The record id is a String, matching the same-named field in BindInfoEntity, so it can be
     * passed across without conversion.
     */
    private String umeng_record_id;
    private String username;

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
