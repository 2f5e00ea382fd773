/*
 * Pairs a cover string with an int num that defaults to 0 and accepts any value, negative
 * included.
 */
package com.cyrofen.base.entity.gift;

public class GiftDataEntity {

    private String cover;
    private int num;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
