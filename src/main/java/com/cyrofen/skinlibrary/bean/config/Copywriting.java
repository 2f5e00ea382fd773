/*
 * Holds the display words the config can override, each read and written through plain accessors.
 * Most fields start with a built-in default, so a freshly made Copywriting already has words to
 * show. A setter stores whatever it gets, so setting null or an empty string replaces the default.
 * For pai_name, anonymous and today_hot_name, ConfigHelper falls back to the same literals when
 * the stored value is empty; the other fields have no such fallback in the code shown.
 */
package com.cyrofen.skinlibrary.bean.config;

/**
 * Words the app shows that the site owner may rename.
 */
public class Copywriting {

    /**
     * Keep these literals equal to the fallbacks in ConfigHelper; if they differ, a missing value
     * and an empty value would show different words.
     */
    private String topic_name = "话题";
    /**
     * No default: this and privacy_policy stay null until set, so readers must handle null.
     */
    private String service_provision_content;
    private String privacy_policy;
    private String male = "男";
    private String female = "女";
    private String male_god = "男神";
    private String female_god = "女神";
    private String pai_name = "本地圈";
    private String anonymous = "匿名";
    private String today_hot_name = "今日热门";

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getService_provision_content() {
        return service_provision_content;
    }

    public void setService_provision_content(String service_provision_content) {
        this.service_provision_content = service_provision_content;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public String getMale_god() {
        return male_god;
    }

    public void setMale_god(String male_god) {
        this.male_god = male_god;
    }

    public String getFemale_god() {
        return female_god;
    }

    public void setFemale_god(String female_god) {
        this.female_god = female_god;
    }

    public String getPai_name() {
        return pai_name;
    }

    public void setPai_name(String pai_name) {
        this.pai_name = pai_name;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getToday_hot_name() {
        return today_hot_name;
    }

    public void setToday_hot_name(String today_hot_name) {
        this.today_hot_name = today_hot_name;
    }
}
