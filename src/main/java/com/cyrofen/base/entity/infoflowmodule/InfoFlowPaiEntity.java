/*
 * Models one post in the feed: content and a separate textViewContent, a direct target, id, is_ad,
 * is_liked, like_num and redpkg ints, nickname and user_id, likes and replies lists with their
 * counts, a retweet, share data and a WxParams value. The nested Like, Reply and RetweetEntity
 * types give the list elements and the retweet. Every accessor is a plain get or set with no
 * checks, so counts and lists are never reconciled here.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.WxParams;

import com.cyrofen.base.entity.pai.PaiShareEntity;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowPaiEntity {

    /**
     * content and textViewContent are independent; setting one leaves the other unchanged, so code
     * that reads both must fill both.
     */
    private String content;
    private String direct;
    private int id;
    private int is_ad;
    private int is_liked;
    /**
     * like_num is not derived from likes: a list of 2 Like entries can sit beside a like_num of
     * 10, and neither setter touches the other.
     */
    private int like_num;
    /**
     * Declared as ArrayList rather than List, so setLikes accepts only an ArrayList or subclass,
     * and getLikes returns the stored list itself.
     */
    private ArrayList<InfoFlowPaiEntity.Like> likes;
    private String nickname;
    private int redpkg;
    private List<InfoFlowPaiEntity.Reply> replies;
    /**
     * reply_num likewise stands apart from replies; nothing here counts the list.
     */
    private int reply_num;
    /**
     * Null until set; since RetweetEntity carries only post_type, reading it needs a null check
     * first.
     */
    private InfoFlowPaiEntity.RetweetEntity retweet;
    /**
     * share_img and share_url sit beside this PaiShareEntity as separate strings and are not read
     * from it.
     */
    private PaiShareEntity share;
    private String share_img;
    private String share_url;
    private String textViewContent;
    private int user_id;
    /**
     * Held by reference and null until set.
     */
    private WxParams wxMiniProgram;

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

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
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

    public ArrayList<InfoFlowPaiEntity.Like> getLikes() {
        return likes;
    }

    public void setLikes(ArrayList<InfoFlowPaiEntity.Like> likes) {
        this.likes = likes;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public List<InfoFlowPaiEntity.Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<InfoFlowPaiEntity.Reply> replies) {
        this.replies = replies;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public InfoFlowPaiEntity.RetweetEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(InfoFlowPaiEntity.RetweetEntity retweet) {
        this.retweet = retweet;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTextViewContent() {
        return textViewContent;
    }

    public void setTextViewContent(String textViewContent) {
        this.textViewContent = textViewContent;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    /**
     * One liker's avatar, user_id and username; instances fill the likes list.
     */
    public static class Like {

        private String avatar;
        private int user_id;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

    /**
     * Holds a reply's id and content, nickname and user_id, reply_nickname and reply_user_id, and
     * reward_type; the ints read 0 until set, so 0 cannot be told apart from unset.
     */
    public static class Reply {

        private String content;
        private int id;
        private String nickname;
        private String reply_nickname;
        private int reply_user_id;
        private int reward_type;
        private int user_id;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public int getReward_type() {
            return reward_type;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Wraps a single post_type int; an instance with post_type 0 looks the same as one never set.
     */
    public static class RetweetEntity {

        private int post_type;

        public int getPost_type() {
            return post_type;
        }

        public void setPost_type(int post_type) {
            this.post_type = post_type;
        }
    }
}
