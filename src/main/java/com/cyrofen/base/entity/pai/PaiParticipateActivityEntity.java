/*
 * Holds one participant: user id, name, icon, sign message, an is_followed int, a TagsData list
 * and a badge list whose element type is left open. It has the same user fields as PaiActiveEntity
 * but no image list or num_str.
 */
package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.my.TagsData;

import java.util.List;

public class PaiParticipateActivityEntity {

    /**
     * An int, not a boolean, so any value is stored, and it reads 0 until set.
     */
    private int is_followed;
    private List<TagsData> tags;
    /**
     * List<?> elements come back as Object, so readers must cast, and the setter takes any list.
     */
    private List<?> user_badges;
    private String user_icon;
    private int user_id;
    private String user_name;
    private String user_sign_message;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public List<?> getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(List<?> user_badges) {
        this.user_badges = user_badges;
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
