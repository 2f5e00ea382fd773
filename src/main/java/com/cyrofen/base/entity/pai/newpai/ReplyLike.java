package com.cyrofen.base.entity.pai.newpai;

/**
 * The answer to liking a reply: whether it is now liked (1) and its like count.
 */
public class ReplyLike {
    private int is_liked;
    private String liked_num;

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }
}
