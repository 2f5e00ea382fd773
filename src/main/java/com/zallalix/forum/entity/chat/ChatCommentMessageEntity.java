/*
 * Wraps a ret code, a text message and a list of comment messages. Each ChatCommentMessageData
 * describes one message: its ids, type flags, the post it refers to, quoted and own content, the
 * sending CommonUserEntity and read state. It can also carry a PostAttacheEntity for the post's
 * attachment. Every accessor reads or writes one field with no fallback or conversion.
 */
package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {

    private int ret;
    private String text;
    /**
     * getData returns this list as is, so it is null when never set, unlike
     * ChatFriendEntity.getData, which substitutes an empty list.
     */
    private List<ChatCommentMessageData> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    /**
     * Static nested class; its int fields default to 0 and its object fields to null when they are
     * not set.
     */
    public static class ChatCommentMessageData {

        private int id;
        private String direct;
        private int type;
        /**
         * reply_id, target_id and the other int ids read as 0 when absent, so an id of 0 cannot be
         * told apart from a missing one.
         */
        private int reply_id;
        /**
         * is_master is stored as an int, not a boolean, so callers compare it against numbers.
         */
        private int is_master;
        private int floor_id; //帖子楼层
        private int target_id;
        /**
         * show_type and type are separate int codes; nothing in this class checks their ranges.
         */
        private int show_type;
        private String post_title;
        /**
         * Null when the message carries no attachment object, so read it only after a null check.
         */
        private PostAttacheEntity post_attach;
        /**
         * quote_content is kept apart from content, so a message can hold both a quoted passage
         * and its own text.
         */
        private String quote_content;
        private String content;
        /**
         * The sender is stored as the shared CommonUserEntity type, and the same reference is
         * returned by getUser.
         */
        private CommonUserEntity user;
        private String created_at;
        /**
         * is_read is an int flag; a message whose read state was never set reads as 0.
         */
        private int is_read;
        private String desc;//描述


        public int getId() {
            return id;
        }

        public String getDirect() {
            return direct;
        }

        public int getType() {
            return type;
        }

        public int getReply_id() {
            return reply_id;
        }

        public int getIs_master() {
            return is_master;
        }

        public String getPost_title() {
            return post_title;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public String getContent() {
            return content;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getFloor_id() {
            return floor_id;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getShow_type() {
            return show_type;
        }

        public String getDesc() {
            return desc;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

    }

    /**
     * Describes one attachment through three URL strings, pixel width and height, an int type, an
     * int length and an aid id.
     */
    public static class PostAttacheEntity {

        private String thumb_url;
        private String origin_url;
        private String play_url;
        /**
         * width and height default to 0, so code that computes an aspect ratio from them must
         * guard against dividing by 0.
         */
        private int width;
        private int height;
        private int type;
        /**
         * length is an int with no unit stated here, and it reads as 0 when unset.
         */
        private int length;
        /**
         * aid is the attachment's int id and reads as 0 when absent.
         */
        private int aid;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
