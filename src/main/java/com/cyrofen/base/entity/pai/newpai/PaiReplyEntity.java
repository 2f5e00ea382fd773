/*
 * Describes one reply with text, attachments, author, target user, counts and a time string. It
 * can nest: data holds another PaiReplyEntity and items holds a list of them, so a reply tree can
 * be built from this one type. The counts liked_num and reply_num and the time are Strings. The
 * nested UserEntity carries both uid and user_id as well as profile fields. Two booleans, isHight
 * and clickReplyItem, sit beside the other fields, and no method here derives one from another.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;

import java.util.List;

public class PaiReplyEntity {

    /**
     * Uses CommonAttachEntity items, the same type as PaiNewDetailEntity's attaches, and is null
     * until set.
     */
    private List<CommonAttachEntity> attaches;
    private String content;
    /**
     * A field of the same type, so a reply can wrap another reply. Nothing here limits the depth
     * or checks for a cycle.
     */
    private PaiReplyEntity data;
    private int id;
    private String ip_location;
    /**
     * Read and written through getIsHight and setIsHight, not the usual is-prefix form, and false
     * by default.
     */
    private boolean isHight;
    /** Set on this device when the user opened the comment's replies (not sent by the server). */
    private boolean clickReplyItem;
    /**
     * is_author and is_liked are int flags that read 0 by default.
     */
    private int is_author;
    private int is_liked;
    /**
     * Child replies of the same type. The list is null until set, which is distinct from an empty
     * list.
     */
    private List<PaiReplyEntity> items;
    /**
     * liked_num and reply_num are Strings, so a count must be parsed before arithmetic; for
     * example "12" has to become 12 before adding 1.
     */
    private String liked_num;
    private String reply_num;
    private String time;
    /**
     * to_user uses CommonUserEntity while user uses the nested PaiReplyEntity.UserEntity, so the
     * two are read through different accessors.
     */
    private CommonUserEntity to_user;
    private int type;
    private PaiReplyEntity.UserEntity user;

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public boolean getIsHight() {
        return isHight;
    }

    public void setIsHight(boolean isHight) {
        this.isHight = isHight;
    }

    public boolean isClickReplyItem() {
        return clickReplyItem;
    }

    public void setClickReplyItem(boolean clickReplyItem) {
        this.clickReplyItem = clickReplyItem;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    /**
     * A static nested user record with uid and user_id ints, an avatar, gender, follow flag,
     * signature, tags and badges, all set through plain accessors.
     */
    public static class UserEntity {

        private String avatar;
        /**
         * A List<Object>, so items need casts when read.
         */
        private java.util.List<Object> badges;
        private String direct;
        private int gender;
        private int is_followed;
        private String signature;
        /**
         * The UserTagEntity type is fully qualified from the my package instead of imported.
         */
        private com.cyrofen.base.entity.my.UserTagEntity tags;
        /**
         * uid and user_id are separate ints, and nothing here keeps them equal.
         */
        private int uid;
        private int user_id;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public java.util.List<Object> getBadges() {
            return badges;
        }

        public void setBadges(java.util.List<Object> badges) {
            this.badges = badges;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public com.cyrofen.base.entity.my.UserTagEntity getTags() {
            return tags;
        }

        public void setTags(com.cyrofen.base.entity.my.UserTagEntity tags) {
            this.tags = tags;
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
