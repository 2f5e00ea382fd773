/*
 * Carries one person's profile summary: identity, avatar, descriptive strings, status flags, and a
 * set of public fields for photos, counts, distance and like state. The private fields are reached
 * through getters and setters. The public fields declared after username have no accessors and are
 * read and written directly.
 */
package com.zallalix.forum.entity.home;

public class DatingHomeHeaderEntity {

    private String age;
    private String avatar;
    private String education;
    /**
     * gender is a primitive int and reads 0 when unset, whereas hot_tag, is_online and is_vip are
     * Integer and read null.
     */
    private int gender;
    private String height;
    private Integer hot_tag;
    /**
     * is_online() and is_vip() return the boxed value, so assigning either to an int unboxes it
     * and throws NullPointerException when the field was never set.
     */
    private Integer is_online;
    private Integer is_vip;
    private String job;
    private String last_login;
    private String user_id;
    private String username;
    /**
     * From here on the fields are public with no accessors; the attaches list is kept as the
     * reference that was assigned, so every holder of that list shares it.
     */
    public java.util.List<com.cyrofen.base.entity.my.PhotoInfoEntity> attaches;
    public String attach_num;
    public String habitation;
    public String constellation;
    public String hot_num;
    public String distance;
    public String distance_desc;
    /**
     * is_like and online_reminder are Integer, so they stay null rather than 0 until assigned.
     */
    public Integer is_like;
    public Integer online_reminder;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public Integer getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(Integer hot_tag) {
        this.hot_tag = hot_tag;
    }

    public Integer is_online() {
        return is_online;
    }

    public void setIs_online(Integer is_online) {
        this.is_online = is_online;
    }

    public Integer is_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
