/*
 * A mutable bean describing one person entry: private fields, each read and written through a
 * matching getter and setter, with no checks or logic. Unset ints read 0 and unset strings and
 * lists read null, so a caller cannot tell an absent user_id from a real 0.
 */
package com.cyrofen.base.entity.chat;

import com.cyrofen.base.entity.my.TagsData;

import java.util.List;

public class InfoFlowNearByPeople {

    /**
     * Elements are typed only as Object, so readers must cast or test each one; the setter keeps
     * the list it is given, not a copy.
     */
    private List<Object> badges;
    /**
     * Distance and last time are held as text, so ordering or arithmetic on them needs parsing
     * first.
     */
    private String near_distance;
    private String near_last_time;
    private List<TagsData> tags;
    private int user_gender;
    private String user_icon;
    private int user_id;
    private String user_name;
    private String user_sign_message;

    public List<Object> getBadges() {
        return badges;
    }

    public void setBadges(List<Object> badges) {
        this.badges = badges;
    }

    public String getNear_distance() {
        return near_distance;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }
}
