/*
 * Holds one coupon's display and store details as plain values with no logic. Most fields are
 * private with matching getters and setters. qr_key, user_get_status and user are public fields
 * with no accessors, so they are read and written directly.
 */
package com.cyrofen.base.entity;

public class CouponBean {

    /**
     * cash is a String, not a number, so any arithmetic on an amount needs parsing first; it is
     * null until set.
     */
    private String cash;
    private String desc;
    private String expire_at;
    private String expire_text;
    private String icon;
    /**
     * Defaults to false. Its accessors are getIsChecked/setIsChecked, which JavaBeans
     * introspection reads as a property named isChecked rather than checked.
     */
    private boolean isChecked;
    private String name;
    private String remark;
    private String store_desc;
    private String store_direct;
    private String store_icon;
    private String store_name;
    /**
     * type and user_coupon_id are ints, so a coupon never given them reads 0, the same as an
     * explicit 0.
     */
    private int type;
    private int user_coupon_id;
    /**
     * These three public fields step outside the getter/setter pattern above; each is null or 0
     * until assigned directly.
     */
    public String qr_key;
    public int user_get_status;
    public com.cyrofen.base.entity.common.CommonUserEntity user;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getExpire_text() {
        return expire_text;
    }

    public void setExpire_text(String expire_text) {
        this.expire_text = expire_text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public void setStore_desc(String store_desc) {
        this.store_desc = store_desc;
    }

    public String getStore_direct() {
        return store_direct;
    }

    public void setStore_direct(String store_direct) {
        this.store_direct = store_direct;
    }

    public String getStore_icon() {
        return store_icon;
    }

    public void setStore_icon(String store_icon) {
        this.store_icon = store_icon;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }
}
