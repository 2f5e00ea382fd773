/*
 * Describes the target of an options action together with a user: target type and id, a share id,
 * a follow flag, and the user's id, name and avatar. It can be created empty and filled by
 * setters, or filled in one step by the long constructor.
 */
package com.cyrofen.base.entity;

public class MixInfoOptionEntity {

    private String avatar;
    /**
     * An int flag rather than a boolean, so it reads 0 until set and keeps any other value
     * unchanged.
     */
    private int is_followed;
    private int share_id;
    private int target_id;
    private int target_type;
    private int user_id;
    private String username;

    public MixInfoOptionEntity() {
    }

    /**
     * Arguments follow this signature, not field order: target_type comes first and avatar is the
     * twelfth of thirteen, and because many arguments share the type String, a swapped pair would
     * not be caught by the compiler.
     */
    public MixInfoOptionEntity(int target_type, int target_id, int share_id, String share_title, String share_content, String share_image, String share_url, String share_direct, int is_followed, int user_id, String username, String avatar, String report_direct) {
        this.target_type = target_type;
        this.target_id = target_id;
        this.share_id = share_id;
        this.is_followed = is_followed;
        this.user_id = user_id;
        this.username = username;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getShare_id() {
        return share_id;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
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
}
