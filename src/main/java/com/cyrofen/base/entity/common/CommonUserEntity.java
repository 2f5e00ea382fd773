/*
 * A serializable user bean: avatar, direct, signature and username strings, integer flags and ids,
 * a badges list and a nested TagsEntity holding groups and is_join_meet. Java serialization writes
 * the nested tags and list contents along with the user, so every object reachable from them must
 * be serializable too, or writeObject throws NotSerializableException. All members are plain
 * getter and setter pairs with no logic.
 */
package com.cyrofen.base.entity.common;

import com.cyrofen.base.entity.my.UserTagEntity;

import java.io.Serializable;
import java.util.List;

public class CommonUserEntity implements Serializable {

    private String avatar;
    /**
     * The wildcard element type lets setBadges take a list of any element type, but callers of
     * getBadges can only read elements as Object and cannot add to the list except null.
     */
    private List<?> badges;
    private String direct;
    private int gender;
    private int is_avatar_verify;
    private int is_followed;
    private int is_vip;
    private String signature;
    private CommonUserEntity.TagsEntity tags;
    /**
     * uid and user_id are two separate int fields; nothing here keeps them equal, and each reads 0
     * when unset.
     */
    private int uid;
    private int user_id;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<?> getBadges() {
        return badges;
    }

    public void setBadges(List<?> badges) {
        this.badges = badges;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public CommonUserEntity.TagsEntity getTags() {
        return tags;
    }

    public void setTags(CommonUserEntity.TagsEntity tags) {
        this.tags = tags;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    /**
     * Static and serializable on its own, so it can be built and serialized without a user
     * instance.
     */
    public static class TagsEntity implements Serializable {

        private List<UserTagEntity.GroupsBean> groups;
        private int is_join_meet;

        public List<UserTagEntity.GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<UserTagEntity.GroupsBean> groups) {
            this.groups = groups;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }
    }
}
