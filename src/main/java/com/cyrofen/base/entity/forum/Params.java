/*
 * Stores each value in its own private field behind a getter and a setter, with no derived values,
 * checks or logic. Flags such as is_delete, isfavor and allow_reply are ints, not booleans, and
 * the class defines no constants for them. Every int therefore defaults to 0 and every object
 * field to null until set. retweet, wxMiniProgram and task_reply_info hold other entity types and
 * are stored by reference.
 */
package com.cyrofen.base.entity.forum;

import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;

/**
 * The post part of a post page's data (PostData.params): ids, counts, share texts, the red packet
 * and the switches of the page's buttons.
 */
public class Params {
    /**
     * Stored by reference as given, so changes made to the PaiPublishZhuanFaEntity after
     * setRetweet show through getRetweet.
     */
    private PaiPublishZhuanFaEntity retweet;
    private int is_delete;
    /**
     * tid and fid are separate int ids, and no relation between them is checked here; both are 0
     * until set.
     */
    private int tid;
    private int fid;
    /**
     * An int flag, not a boolean; this class gives no meaning to particular values, so callers
     * compare against whatever values the data uses.
     */
    private int is_anonymous;
    private int touid;
    private String threadTitle;
    private int isping;
    private int isfavor;
    /**
     * The share and title fields mix naming styles (threadTitle, sharelink, shareimg, shareTitle,
     * sharecontent); renaming any of them changes the property name that getters and any
     * name-based JSON mapping expose.
     */
    private String sharelink;
    private String shareimg;
    private String shareTitle;
    private String sharecontent;
    /**
     * A WxParams held under the name wxMiniProgram; nothing here requires it, so it may be null
     * while the other share fields are set.
     */
    private WxParams wxMiniProgram;
    /**
     * replies, totalReplies and totalpages are stored independently and none is computed from
     * another, so a reader cannot assume totalpages follows from totalReplies and any page size.
     */
    private int replies;
    private int totalReplies;
    private int totalpages;
    /**
     * An int held only as data; this class performs no deletion and never reads the value itself.
     */
    private int is_can_del;
    /**
     * package_id, package_status and package_open are independent ints, and this class does not
     * tie the status or open value to a non-zero id.
     */
    private int package_id;
    private int package_status;
    private int package_open;
    private String direct;
    private String allow_edit_url;
    private String author;
    /**
     * share_poster_url is stored apart from is_hide_poster and is_hide_poster_content; the class
     * does not clear the url when either flag is set.
     */
    private String share_poster_url;
    private int is_hot_pings;
    private int is_hide_poster;
    private int is_hide_poster_content;
    /**
     * An int stored as given; no method in this class reads it to decide anything.
     */
    private int ifcheck;
    /**
     * pingnum is an int while share_help_num is a String, so the two counts need different
     * handling for arithmetic or comparison.
     */
    private int pingnum;
    private String share_help_num;
    /**
     * show_float_frame is an int switch stored apart from float_frame_icon and float_frame_direct;
     * the class does not check that the icon or direct string is present when the switch is set.
     */
    private int show_float_frame;
    private String float_frame_icon;
    private String float_frame_direct;
    /**
     * Stored by reference and may be null; nothing here creates a default TaskReplyInfo.
     */
    private TaskReplyInfo task_reply_info;
    /**
     * allow_like and allow_reply are ints with no constants here, separate from ifcheck and
     * is_can_del; each is 0 until its setter runs.
     */
    private int allow_like;
    private int allow_reply;

    public PaiPublishZhuanFaEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(PaiPublishZhuanFaEntity retweet) {
        this.retweet = retweet;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getIsping() {
        return isping;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(int ifcheck) {
        this.ifcheck = ifcheck;
    }

    public int getPingnum() {
        return pingnum;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(String share_help_num) {
        this.share_help_num = share_help_num;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    public int getPackage_open() {
        return package_open;
    }
}
