package com.zallalix.forum.entity.home;

public class DatingHomeHeaderEntity {

    private Integer _online;
    private Integer _vip;
    private String age;
    private String avatar;
    private String height;
    private Integer hot_tag;
    private String job;
    private String user_id;
    private String username;

    public Integer is_online() {
        return _online;
    }

    public void set_online(Integer _online) {
        this._online = _online;
    }

    public Integer is_vip() {
        return _vip;
    }

    public void set_vip(Integer _vip) {
        this._vip = _vip;
    }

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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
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
