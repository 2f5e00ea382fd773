/*
 * Wraps a ret code, a text message and a list of chat messages, each ChatMessageData holding
 * sender ids and type, content and image fields, sender profile data, timestamps, read and like
 * state, a reply id, badges and a thanks status. All fields are package-private, so code in the
 * same package can read or write them without going through the accessors.
 */
package com.zallalix.forum.entity.chat;

import java.util.List;

public class ChatMessageEntity {

    /**
     * These fields have no access modifier, so other classes in this package can change them
     * directly, past any setter.
     */
    int ret;
    String text;
    List<ChatMessageData> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<ChatMessageData> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    /**
     * Static nested class; every accessor reads or writes one field with no default or conversion.
     */
    public static class ChatMessageData {

        int id;
        /**
         * from_id and from_type form a pair, and both read as 0 when unset.
         */
        int from_id;
        int from_type;
        String content;
        /**
         * img and img_text are separate strings, either of which may be null for a text-only
         * message.
         */
        String img;
        String img_text;
        String user_name;
        String user_icon;
        int user_gender;
        String created_at;
        String direct;
        int is_read;
        /**
         * like_str is kept as a String, not a count, so it is passed through without any
         * arithmetic.
         */
        String like_str;
        /**
         * reply_id reads as 0 when the message replies to nothing, or when the value is absent.
         */
        int reply_id;
        /**
         * user_vip is a String rather than a flag or number.
         */
        String user_vip;
        /**
         * Null when not set; no empty-list fallback is applied here.
         */
        List<String> user_badges;//徽章
        int user_id;//用户id
        int thx_status;//感谢状态

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDirect() {
            return direct;
        }

        public int getFrom_id() {
            return from_id;
        }

        public int getFrom_type() {
            return from_type;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImg_text() {
            return img_text;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getLike_str() {
            return like_str;
        }

        public int getReply_id() {
            return reply_id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_vip() {
            return user_vip;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this message.
         */
        public List<String> getUser_badges() {
            return user_badges;
        }

        /**
         * user_id sits beside from_id; nothing in this class ties the two together.
         */
        public int getUser_id() {
            return user_id;
        }

        /**
         * thx_status is an int that reads as 0 when never set.
         */
        public int getThx_status() {
            return thx_status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setLike_str(String like_str) {
            this.like_str = like_str;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_vip(String user_vip) {
            this.user_vip = user_vip;
        }

        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setThx_status(int thx_status) {
            this.thx_status = thx_status;
        }
    }
}
