/*
 * Gathers the data for a share: a link and share text, ids such as tid, pid, fid and authorId,
 * report fields, red packet and collect status, display flags and a forum header object. Six
 * constructors each fill a different subset of fields and leave the rest at Java defaults (null, 0
 * or false). Any field can still be changed afterwards through its setter. Several constructors
 * take seven arguments that differ only in type, so the argument types decide which one a call
 * reaches.
 */
package com.cyrofen.base.entity.webview;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;

public class LocalShareEntity {

    private String allowEditUrl;
    private int authorId;
    /**
     * childPlatIndex and fromSourceByAllPlat are set only by the seven-argument constructor whose
     * fifth argument is a boolean, or by their setters.
     */
    private int childPlatIndex;
    /**
     * fid is a String, but the twelve-argument constructor takes an int and converts it, so 25
     * becomes "25" and 0 becomes "0", never null.
     */
    private String fid;
    private int from;
    private boolean fromSourceByAllPlat;
    private InfoFlowForumExtEntity headForumInfo;
    private boolean intoBlackList;
    private int isCollect;
    private String link;
    private boolean orderDesc;
    private String otherName;
    /**
     * pid, the three report fields, tTitle, videoAllow and videoUrl are set by no constructor;
     * only their setters move them off 0 or null.
     */
    private int pid;
    private int redPacketStatus;
    private String remarkName;
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private String shareWord;
    private String tTitle;
    private String tid;
    private int videoAllow;
    private String videoUrl;
    private boolean viewMaster;

    /**
     * Leaves every field at its default: null strings and objects, 0 ints and false booleans.
     */
    public LocalShareEntity() {
    }

    /**
     * Sets only link and shareWord; it is the only constructor that sets shareWord.
     */
    public LocalShareEntity(String link, String shareWord) {
        this.link = link;
        this.shareWord = shareWord;
    }

    /**
     * The uid argument is stored in tid, so getTid() returns that uid. This is the only
     * constructor that sets intoBlackList, remarkName and otherName.
     */
    public LocalShareEntity(String link, int from, String uid, boolean intoBlackList, String remarkName, String otherName, InfoFlowForumExtEntity headForumInfo) {
        this.link = link;
        this.from = from;
        this.tid = uid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Its boolean fifth parameter sets it apart from the other seven-argument forms. For example,
     * (tid, link, from, 1, true, 2, info) lands here and sets isCollect to 1 and childPlatIndex to
     * 2.
     */
    public LocalShareEntity(String tid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * Differs from the next constructor only in its sixth parameter. A String sixth argument
     * selects this one and an int selects the next, and a null sixth argument also lands here,
     * since null can't be an int.
     */
    public LocalShareEntity(String tid, String link, int from, int redPacketStatus, int isAd, String collect, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.headForumInfo = headForumInfo;
    }

    /**
     * With (tid, link, from, 7, 1, 0, info), the fifth argument 1 becomes redPacketStatus and the
     * sixth argument 0 becomes isCollect.
     */
    public LocalShareEntity(String tid, String link, int from, int redPacketId, int redPacketStatus, int isCollect, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.isCollect = isCollect;
        this.headForumInfo = headForumInfo;
    }

    /**
     * The only constructor that sets fid, allowEditUrl, authorId, viewMaster and orderDesc. fid,
     * redPacketId and redPacketStatus are adjacent ints, and viewMaster and orderDesc are adjacent
     * booleans, so swapping any of them still compiles.
     */
    public LocalShareEntity(String tid, String link, int from, int fid, int redPacketId, int redPacketStatus, String allowEditUrl,
                            int isCollect, int authorId, boolean viewMaster, boolean orderDesc, InfoFlowForumExtEntity headForumInfo) {
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.fid = String.valueOf(fid);
        this.redPacketStatus = redPacketStatus;
        this.allowEditUrl = allowEditUrl;
        this.isCollect = isCollect;
        this.authorId = authorId;
        this.viewMaster = viewMaster;
        this.orderDesc = orderDesc;
        this.headForumInfo = headForumInfo;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public void setAllowEditUrl(String allowEditUrl) {
        this.allowEditUrl = allowEditUrl;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public void setHeadForumInfo(InfoFlowForumExtEntity headForumInfo) {
        this.headForumInfo = headForumInfo;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public void setIntoBlackList(boolean intoBlackList) {
        this.intoBlackList = intoBlackList;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    /**
     * The accessors for tTitle are named gettTitle and settTitle and keep the field's lowercase t,
     * so code looking for getTTitle will not find them.
     */
    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }
}
