/*
 * Holds an account's binding and profile state: avatar, nickname, username and user id, phone with
 * prefix and code, third-party identifiers and types, counts, times and several flags. It
 * implements Serializable, and every field is a String, int, boolean or Integer, all of which
 * serialize, so instances can be written whole. State is plain fields with getters and setters,
 * and nothing is derived or checked.
 */
package com.zallalix.forum.entity.login.v5_0;

import java.io.Serializable;

/**
 * Adding a field whose type is not Serializable would make writing an instance throw
 * NotSerializableException.
 */
public class BindInfoEntity implements Serializable {

    private String avatar;
    /**
     * bindType and thirdBindType are ints that default to 0, and this class assigns no meaning to
     * their values.
     */
    private int bindType;
    private String cash;
    private String country;
    private String encourage;
    private int fenlei_num;
    private String functionName;
    /**
     * has_other_login is an int flag, not a boolean, so callers compare it to numbers; it reads 0
     * when unset.
     */
    private int has_other_login;
    private String login_time;
    private String nickname;
    private String openId;
    /**
     * open_national and webview_bind_phone are primitive booleans and read false when never set.
     */
    private boolean open_national;
    /**
     * phone and phonePrefix are stored separately and never joined here, so a caller showing a
     * full number must combine them and handle a null prefix.
     */
    private String phone;
    private String phonePrefix;
    /**
     * phone_code is kept as its own text value, separate from phone and phonePrefix.
     */
    private String phone_code;
    private String reg_time;
    private int side_num;
    private String tag;
    private int thirdBindType;
    private String thirdPartyType;
    private int thread_num;
    private String umeng_record_id;
    /**
     * unbind_num and unbind_max_num are independent ints, and nothing here keeps unbind_num at or
     * below unbind_max_num; a remaining count such as 3 - 1 = 2 must be computed and checked by
     * the caller.
     */
    private int unbind_max_num;
    private int unbind_num;
    private String unionId;
    /**
     * user_id is an Integer, unlike the other ids held as Strings, and is null until set, so
     * unboxing it to int before then throws NullPointerException.
     */
    private Integer user_id;
    private String username;
    private boolean webview_bind_phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public int getFenlei_num() {
        return fenlei_num;
    }

    public void setFenlei_num(int fenlei_num) {
        this.fenlei_num = fenlei_num;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getHas_other_login() {
        return has_other_login;
    }

    public void setHas_other_login(int has_other_login) {
        this.has_other_login = has_other_login;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean getOpen_national() {
        return open_national;
    }

    public void setOpen_national(boolean open_national) {
        this.open_national = open_national;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public int getSide_num() {
        return side_num;
    }

    public void setSide_num(int side_num) {
        this.side_num = side_num;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getThirdBindType() {
        return thirdBindType;
    }

    public void setThirdBindType(int thirdBindType) {
        this.thirdBindType = thirdBindType;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public int getThread_num() {
        return thread_num;
    }

    public void setThread_num(int thread_num) {
        this.thread_num = thread_num;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public int getUnbind_max_num() {
        return unbind_max_num;
    }

    public void setUnbind_max_num(int unbind_max_num) {
        this.unbind_max_num = unbind_max_num;
    }

    public int getUnbind_num() {
        return unbind_num;
    }

    public void setUnbind_num(int unbind_num) {
        this.unbind_num = unbind_num;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean getWebview_bind_phone() {
        return webview_bind_phone;
    }

    public void setWebview_bind_phone(boolean webview_bind_phone) {
        this.webview_bind_phone = webview_bind_phone;
    }
}
