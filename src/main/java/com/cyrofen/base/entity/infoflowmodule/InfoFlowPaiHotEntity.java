package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowPaiHotEntity {

    private List<Object> attaches;
    private InfoFlowPaiHotEntity.AuthorEntity author;
    private String content;
    private String direct;
    private int id;
    private int is_liked;
    private int like_num;
    private String title;
    private String video_time;

    public List<Object> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Object> attaches) {
        this.attaches = attaches;
    }

    public InfoFlowPaiHotEntity.AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(InfoFlowPaiHotEntity.AuthorEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public boolean hasLiked() {
        return is_liked == 1;
    }

    public static class AuthorEntity {

        private String avatar;
        private InfoFlowPaiHotEntity.AuthorEntity.TagsEntity tags;
        private int uid;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public InfoFlowPaiHotEntity.AuthorEntity.TagsEntity getTags() {
            return tags;
        }

        public void setTags(InfoFlowPaiHotEntity.AuthorEntity.TagsEntity tags) {
            this.tags = tags;
        }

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

        public static class TagsEntity {
        }
    }
}
