/*
 * Bundles four strings (a user name, an avatar, a gift name and a gift cover) with an int
 * giftCount, all camelCase. The fields are private, so they change only through setters; giftCount
 * starts at 0, and no method derives one field from another.
 */
package com.cyrofen.base.entity.gift;

public class GiftDisplayEntity {

    private String avatar;
    private int giftCount;
    private String giftCover;
    private String giftName;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
