/*
 * Holds a like count, which is stored as a string rather than as a number.
 */
package com.cyrofen.base.entity;

public class PraiseResult {

    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
