package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.common.CommonUserEntity;

import java.util.List;

public class PaiReplyEntity {

    private List<Object> attaches;
    private String content;
    private int id;
    private List<PaiReplyEntity> items;
    private String liked_num;
    private String reply_num;
    private CommonUserEntity to_user;
    private int type;
    private PaiReplyEntity.UserEntity user;

    public List<Object> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Object> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public CommonUserEntity getTo_user() {
        return to_user;
    }

    public void setTo_user(CommonUserEntity to_user) {
        this.to_user = to_user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaiReplyEntity.UserEntity getUser() {
        return user;
    }

    public void setUser(PaiReplyEntity.UserEntity user) {
        this.user = user;
    }

    public static class UserEntity {

        private int uid;
        private String username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
