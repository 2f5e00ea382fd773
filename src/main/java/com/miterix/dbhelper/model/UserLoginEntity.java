/*
 * Holds one account entry as plain fields with getters and setters: uid, userName, phone, avatar
 * and a password string. getDecodeUserPassword gives the same password field under a second name.
 */
package com.miterix.dbhelper.model;

/**
 * An account that logged in on this device, listed for switching accounts.
 */
public class UserLoginEntity {

    private Long id;
    /**
     * Primitive int, so an entry without a uid reads as 0.
     */
    private int uid;
    private String userName;
    private String userPassword;
    private String phone;
    private String avatar;

    /**
     * The stored password, as the login form shows it.
     */
    public String getDecodeUserPassword() {
        // Returns userPassword unchanged, so this method and getUserPassword always give the same
        // string.
        return userPassword;
    }

    public UserLoginEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
