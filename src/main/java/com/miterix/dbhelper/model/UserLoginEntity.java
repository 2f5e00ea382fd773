package com.miterix.dbhelper.model;

public class UserLoginEntity {

    private String avatar;
    private String decodeUserPassword;
    private int uid;
    private String userName;
    private String userPassword;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDecodeUserPassword() {
        return decodeUserPassword;
    }

    public void setDecodeUserPassword(String decodeUserPassword) {
        this.decodeUserPassword = decodeUserPassword;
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
}
