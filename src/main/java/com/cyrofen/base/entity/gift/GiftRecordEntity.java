/*
 * Describes one record with user_id and user_name, an avatar, is_vip, a target_id, cost and
 * gift_info strings, and a type kept both as an int and as the text type_name.
 */
package com.cyrofen.base.entity.gift;

public class GiftRecordEntity {

    private String avatar;
    /**
     * A string, so cost totals need parsing; null until set.
     */
    private String cost;
    private String gift_info;
    private int is_vip;
    /**
     * Ints default to 0, so an unset target_id reads the same here as an id of 0.
     */
    private int target_id;
    /**
     * type and type_name are set separately, and nothing here keeps them in step, so changing one
     * leaves the other as it was.
     */
    private int type;
    private String type_name;
    private int user_id;
    private String user_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getGift_info() {
        return gift_info;
    }

    public void setGift_info(String gift_info) {
        this.gift_info = gift_info;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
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
}
