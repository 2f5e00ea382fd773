/*
 * Holds one ranking row: a text amount, an integer floor, and a user together with that user's tag
 * object. Each accessor only reads or writes its field, with no checks and no copying.
 */
package com.zallalix.forum.entity.forum;

import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.my.UserTagEntity;

public class RankDetailEntity {

    /**
     * Stored as a String, so this class never parses or formats the amount as a number.
     */
    private String amount;
    /**
     * Reads 0 until setFloor is called.
     */
    private int floor;
    private UserTagEntity tags;
    private CommonUserEntity user;

    public String getAmount() {
        return amount;
    }

    public int getFloor() {
        return floor;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }
}
