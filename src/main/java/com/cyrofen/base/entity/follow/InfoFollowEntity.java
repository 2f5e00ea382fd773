/*
 * Models a followed item: address, like and reply counts, summary, retweet and top-comment
 * strings, target id and type, plus two nested holders, FeedEntity for feed fields and UserEntity
 * for user fields. All three classes are plain getter and setter holders with no logic. The nested
 * classes are static, so they can be created without an InfoFollowEntity instance.
 */
package com.cyrofen.base.entity.follow;

public class InfoFollowEntity {

    private String address;
    private InfoFollowEntity.FeedEntity feed;
    private int is_like;
    /**
     * A String here while reply_num is an int, so the two counts must be handled differently and
     * like_num needs parsing before any arithmetic.
     */
    private String like_num;
    private int reply_num;
    private String retweet;
    private String summary;
    private int target_id;
    private int target_type;
    /**
     * Kept as a plain String, not a structured type, so any structure inside it is left to the
     * reader.
     */
    private String top_comment;
    private InfoFollowEntity.UserEntity user;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public InfoFollowEntity.FeedEntity getFeed() {
        return feed;
    }

    public void setFeed(InfoFollowEntity.FeedEntity feed) {
        this.feed = feed;
    }

    /**
     * Named is_like() instead of getIs_like(), so JavaBean introspection pairs setIs_like with no
     * getter and treats is_like as write-only.
     */
    public int is_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getRetweet() {
        return retweet;
    }

    public void setRetweet(String retweet) {
        this.retweet = retweet;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getTop_comment() {
        return top_comment;
    }

    public void setTop_comment(String top_comment) {
        this.top_comment = top_comment;
    }

    public InfoFollowEntity.UserEntity getUser() {
        return user;
    }

    public void setUser(InfoFollowEntity.UserEntity user) {
        this.user = user;
    }

    /**
     * Static nested holder for the item's feed fields: title, tags, direct, attaches and redpkg.
     */
    public static class FeedEntity {

        /**
         * Held as a String, unlike Content.attaches, which is a List, so whatever the text encodes
         * has to be parsed by the reader.
         */
        private String attaches;
        private String direct;
        /**
         * An int with no constants defined here; it defaults to 0 until set.
         */
        private int redpkg;
        private String tags;
        private String title;

        public String getAttaches() {
            return attaches;
        }

        public void setAttaches(String attaches) {
            this.attaches = attaches;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getRedpkg() {
            return redpkg;
        }

        public void setRedpkg(int redpkg) {
            this.redpkg = redpkg;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested holder for the user fields of a followed item.
     */
    public static class UserEntity {

        /**
         * Held as an int, not a boolean; this class gives no meaning to particular values.
         */
        private int is_followed;
        /**
         * uid and user_id are separate fields with separate setters; nothing here keeps them
         * equal, so readers must choose which one to use.
         */
        private int uid;
        private int user_id;
        private String username;

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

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
