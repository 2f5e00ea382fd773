/*
 * Holds one post's detail as a flat set of fields: content and attachments, the author and user
 * lists for likes and rewards, counts, int flags, link and reply URLs, coordinates, topics and
 * tags. It also holds nested records for an AI mark, a location, a retweet's post type and share
 * data. Most flags are ints. The only derived value is likeEnable, which tests allow_like against
 * 1. Because allow_like starts at 1, a new object allows liking until something sets a different
 * value. The booleans expand and fullVideo and the GdtAdEntity field sit beside the other fields
 * and are handled the same way, through plain accessors.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.cyrofen.base.entity.WxParams;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.pai.TopicEntity;

import java.util.List;

public class PaiNewDetailEntity {

    private String address;
    /**
     * A nested record of a mark string and its int id. It is null when never set.
     */
    private PaiNewDetailEntity.Ai_markEntity ai_mark;
    /**
     * Defaults to 1, so likeEnable() is true for a fresh object. Setting it to 0 or 2 makes
     * likeEnable() return false.
     */
    private int allow_like = 1;
    /**
     * Attachments use CommonAttachEntity, while PaiZhuanFaEntity and UserAlbumEntity use
     * AttachesEntity lists.
     */
    private List<CommonAttachEntity> attaches;
    private CommonUserEntity author;
    private String content;
    /**
     * expand and fullVideo are plain booleans that start false. They use true/false where the
     * neighbouring flags use ints.
     */
    private boolean expand;
    /**
     * id, feed_id, forum_id and target_id are distinct ints side by side. Each defaults to 0, and
     * none is derived from another.
     */
    private int feed_id;
    private int forum_id;
    private String from;
    private boolean fullVideo;
    /**
     * Holds a GdtAdEntity reference next to the post data. It is null unless set.
     */
    private GdtAdEntity gdtAdEntity;
    /**
     * has_package is an int, and redpackage holds a separate PaiRedPackageEntity. Nothing here
     * keeps the two consistent.
     */
    private int has_package;
    private int id;
    private String ip_location;
    /**
     * is_can_del, is_collected and is_liked are int flags that read 0 when unset. Only allow_like
     * has a helper that turns its int into a boolean.
     */
    private int is_can_del;
    private int is_collected;
    private int is_liked;
    /**
     * latitude and longitude are Strings, and LocationEntity keeps its own lat and lng strings.
     * Nothing copies one pair into the other.
     */
    private String latitude;
    /**
     * An int count. PaiReplyEntity keeps its liked_num as a String, so the two types are read
     * differently.
     */
    private int like_num;
    /**
     * liked_users and reward_list both hold CommonUserEntity items and are null until set, which
     * is not the same as empty.
     */
    private List<CommonUserEntity> liked_users;
    /**
     * link_icon, link_text and link_url are separate strings. None is checked for being empty or
     * for matching the others.
     */
    private String link_icon;
    private String link_text;
    private String link_url;
    private PaiNewDetailEntity.LocationEntity location;
    private String longitude;
    private PaiRedPackageEntity redpackage;
    /**
     * reply_anonymous_type, reply_ban and reply_num are independent ints. Setting reply_num does
     * not touch the others.
     */
    private int reply_anonymous_type;
    private int reply_ban;
    private int reply_num;
    private String reply_url;
    /**
     * RetweetEntity carries only a post_type int.
     */
    private PaiNewDetailEntity.RetweetEntity retweet;
    private List<CommonUserEntity> reward_list;
    private int reward_mode;
    private String reward_str;
    /**
     * ShareEntity has PaiShareEntity's fields minus description and shareAppLink, and it adds
     * share_help_num.
     */
    private PaiNewDetailEntity.ShareEntity share;
    private int status;
    /**
     * tags and topics share the element type TopicEntity.DataEntity but are separate lists, each
     * null until set.
     */
    private List<TopicEntity.DataEntity> tags;
    private int target_id;
    private int target_type;
    private List<TopicEntity.DataEntity> topics;
    /**
     * type, target_type and view_style are bare ints with no named values in this class.
     */
    private int type;
    private int view_style;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public PaiNewDetailEntity.Ai_markEntity getAi_mark() {
        return ai_mark;
    }

    public void setAi_mark(PaiNewDetailEntity.Ai_markEntity ai_mark) {
        this.ai_mark = ai_mark;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(int feed_id) {
        this.feed_id = feed_id;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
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

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public List<CommonUserEntity> getLiked_users() {
        return liked_users;
    }

    public void setLiked_users(List<CommonUserEntity> liked_users) {
        this.liked_users = liked_users;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public PaiNewDetailEntity.LocationEntity getLocation() {
        return location;
    }

    public void setLocation(PaiNewDetailEntity.LocationEntity location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public PaiRedPackageEntity getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(PaiRedPackageEntity redpackage) {
        this.redpackage = redpackage;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getReply_ban() {
        return reply_ban;
    }

    public void setReply_ban(int reply_ban) {
        this.reply_ban = reply_ban;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public PaiNewDetailEntity.RetweetEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(PaiNewDetailEntity.RetweetEntity retweet) {
        this.retweet = retweet;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public PaiNewDetailEntity.ShareEntity getShare() {
        return share;
    }

    public void setShare(PaiNewDetailEntity.ShareEntity share) {
        this.share = share;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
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

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getView_style() {
        return view_style;
    }

    public void setView_style(int view_style) {
        this.view_style = view_style;
    }

    /**
     * Compares allow_like strictly with 1. It returns true for 1 and false for 0, 2 or -1, so any
     * value other than 1 disables liking.
     */
    public boolean likeEnable() {
        return allow_like == 1;
    }

    /**
     * A static nested holder of a mark string and its int id, with no logic.
     */
    public static class Ai_markEntity {

        private String mark;
        private int mark_id;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getMark_id() {
            return mark_id;
        }

        public void setMark_id(int mark_id) {
            this.mark_id = mark_id;
        }
    }

    /**
     * Holds lat, lng and a field named string, all Strings with no parsing or range checks.
     */
    public static class LocationEntity {

        private String lat;
        private String lng;
        private String string;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }

    /**
     * A static nested type whose one int, post_type, reads 0 when unset.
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

    /**
     * A static nested share record with plain accessors. Its fields are independent, and none is
     * filled from the post fields above.
     */
    public static class ShareEntity {

        private String content;
        private String direct;
        private String image;
        /**
         * The only int in ShareEntity, so it reads 0 when unset.
         */
        private int share_help_num;
        private String title;
        private String url;
        /**
         * The WxParams reference is stored and returned as set, not copied.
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getShare_help_num() {
            return share_help_num;
        }

        public void setShare_help_num(int share_help_num) {
            this.share_help_num = share_help_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public WxParams getWxMiniProgram() {
            return wxMiniProgram;
        }

        public void setWxMiniProgram(WxParams wxMiniProgram) {
            this.wxMiniProgram = wxMiniProgram;
        }
    }
}
