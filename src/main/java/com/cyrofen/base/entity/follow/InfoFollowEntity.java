package com.cyrofen.base.entity.follow;

public class InfoFollowEntity {

    private int _like;
    private InfoFollowEntity.FeedEntity feed;
    private int target_id;
    private int target_type;
    private InfoFollowEntity.UserEntity user;

    public int is_like() {
        return _like;
    }

    public void set_like(int _like) {
        this._like = _like;
    }

    public InfoFollowEntity.FeedEntity getFeed() {
        return feed;
    }

    public void setFeed(InfoFollowEntity.FeedEntity feed) {
        this.feed = feed;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public InfoFollowEntity.UserEntity getUser() {
        return user;
    }

    public void setUser(InfoFollowEntity.UserEntity user) {
        this.user = user;
    }

    public static class FeedEntity {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class UserEntity {

        private int user_id;
        private String username;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
