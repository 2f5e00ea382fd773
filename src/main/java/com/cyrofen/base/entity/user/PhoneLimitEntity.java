/*
 * Holds three ints, comment, post and post_side, plus a String status.
 * UserInfoEntity.FaceAuthLimitEntity declares the same four names and types, but the two classes
 * are separate and cannot be assigned to each other.
 */
package com.cyrofen.base.entity.user;

public class PhoneLimitEntity {

    private int comment;
    private int post;
    private int post_side;
    private String status;

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getPost() {
        return post;
    }

    public void setPost(int post) {
        this.post = post;
    }

    public int getPost_side() {
        return post_side;
    }

    public void setPost_side(int post_side) {
        this.post_side = post_side;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
