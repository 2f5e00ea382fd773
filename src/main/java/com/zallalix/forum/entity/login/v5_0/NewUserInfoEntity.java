/*
 * Holds an avatar string and an is_avatar_verify int flag.
 */
package com.zallalix.forum.entity.login.v5_0;

public class NewUserInfoEntity {

    private String avatar;
    /**
     * is_avatar_verify is a primitive int, so an unset value reads 0 rather than null.
     */
    private int is_avatar_verify;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }
}
