/*
 * Holds the logged-in user's profile as one flat object with a getter and setter for each field.
 * Setters store values exactly as passed, with no trimming, format checks or null guards. Two
 * identifiers coexist: id, a nullable Long with no other use in this class, and user_id, an int.
 * Flag-like values such as gender, is_secrecy, is_avatar_verify and level are plain ints. Text
 * values such as birthday are Strings that are never parsed.
 */
package com.miterix.dbhelper.model;

/**
 * The logged-in user as the server sends it and as it is stored.
 */
public class UserDataEntity {

    /**
     * Separate from user_id below; setting one never changes the other.
     */
    private Long id;
    /**
     * Primitive int, so an unset user id reads as 0, not null.
     */
    private int user_id;
    private String username;
    private String avatar;
    private String phone;
    /**
     * Returned exactly as stored, with no copy or transformation.
     */
    private String token;
    private int gender;
    /**
     * Kept as text, so whatever format the value arrives in is what getBirthday returns.
     */
    private String birthday;
    private String sign;
    private String email;
    private String country;
    private String intelcode;
    /**
     * is_secrecy and is_avatar_verify are ints with no range enforced here.
     */
    private int is_secrecy;
    /**
     * Sits beside avatar; neither setter touches the other field.
     */
    private String old_avatar;
    private String rename_card;
    private int is_avatar_verify;
    private int level;
    /**
     * Independent of username; both can hold different values at once.
     */
    private String nickname;

    public UserDataEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public int getIs_secrecy() {
        return is_secrecy;
    }

    public void setIs_secrecy(int is_secrecy) {
        this.is_secrecy = is_secrecy;
    }

    public String getOld_avatar() {
        return old_avatar;
    }

    public void setOld_avatar(String old_avatar) {
        this.old_avatar = old_avatar;
    }

    public String getRename_card() {
        return rename_card;
    }

    public void setRename_card(String rename_card) {
        this.rename_card = rename_card;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
