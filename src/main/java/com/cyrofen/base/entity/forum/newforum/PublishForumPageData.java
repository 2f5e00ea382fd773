/*
 * Gathers everything for one post being composed: title, summary, location, forum and target ids,
 * pay-to-read values, show settings, music, theme type and several lists of attachments, files and
 * items. Every list and the music model start non-null, so callers can add to them straight away.
 * unablePublishTip checks whether the draft can be published and returns a tip string when it
 * cannot. judgeIsPublishEnable returns true exactly when that tip is null, so the two methods
 * always agree.
 */
package com.cyrofen.base.entity.forum.newforum;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {

    public String address;
    public int allow_like;
    public int allow_reply;
    /**
     * attach_files and attaches are two separate lists of CommonAttachEntity; only attaches is
     * read by unablePublishTip.
     */
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String error;
    public String ext;
    public String forum_name;
    /**
     * fujianFiles and uploadFiles are separate FileEntity lists that both start empty. The publish
     * check reads neither of them.
     */
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public String latitude;
    public String longitude;
    public int mark_id;
    /**
     * A list of Object, so elements of any kind can be added with no type check.
     */
    public List<Object> mark_set = new ArrayList<>();
    /**
     * Starts as an empty MusicModel rather than null, so getMusic().getName() works on a new
     * instance and returns null.
     */
    public MusicModel music = new MusicModel();
    public int pay_read_enable;
    /**
     * A float, so a fee is stored as binary floating point; a value such as 0.1 is held only
     * approximately.
     */
    public float pay_read_fee;
    public int publish_id;
    /**
     * Defaults to the string "0". show_range_Name next to it has no default and starts null.
     */
    public String show_range = "0";
    private String show_range_Name;
    /**
     * Starts at -1 rather than 0, so an unset value differs from an explicit 0.
     */
    public int show_type = -1;
    public int sid;
    public String summary;
    public int target_fid;
    public int target_id;
    public int target_sid;
    public int target_type;
    public ThemeTypeEntity themeTypeEntity;
    public String title;
    public List<FileEntity> uploadFiles = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<CommonAttachEntity> getAttach_files() {
        return attach_files;
    }

    public void setAttach_files(List<CommonAttachEntity> attach_files) {
        this.attach_files = attach_files;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getForum_name() {
        return forum_name;
    }

    public void setForum_name(String forum_name) {
        this.forum_name = forum_name;
    }

    public List<FileEntity> getFujianFiles() {
        return fujianFiles;
    }

    public void setFujianFiles(List<FileEntity> fujianFiles) {
        this.fujianFiles = fujianFiles;
    }

    public List<ForumItemEntity> getItems_data() {
        return items_data;
    }

    public void setItems_data(List<ForumItemEntity> items_data) {
        this.items_data = items_data;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMark_id() {
        return mark_id;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }

    public List<Object> getMark_set() {
        return mark_set;
    }

    public void setMark_set(List<Object> mark_set) {
        this.mark_set = mark_set;
    }

    public MusicModel getMusic() {
        return music;
    }

    public void setMusic(MusicModel music) {
        this.music = music;
    }

    public int getPay_read_enable() {
        return pay_read_enable;
    }

    public void setPay_read_enable(int pay_read_enable) {
        this.pay_read_enable = pay_read_enable;
    }

    public float getPay_read_fee() {
        return pay_read_fee;
    }

    public void setPay_read_fee(float pay_read_fee) {
        this.pay_read_fee = pay_read_fee;
    }

    public int getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(int publish_id) {
        this.publish_id = publish_id;
    }

    public String getShow_range() {
        return show_range;
    }

    public void setShow_range(String show_range) {
        this.show_range = show_range;
    }

    public String getShow_range_Name() {
        return show_range_Name;
    }

    public void setShow_range_Name(String show_range_Name) {
        this.show_range_Name = show_range_Name;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTarget_fid() {
        return target_fid;
    }

    public void setTarget_fid(int target_fid) {
        this.target_fid = target_fid;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_sid() {
        return target_sid;
    }

    public void setTarget_sid(int target_sid) {
        this.target_sid = target_sid;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }

    public void setThemeTypeEntity(ThemeTypeEntity themeTypeEntity) {
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FileEntity> getUploadFiles() {
        return uploadFiles;
    }

    public void setUploadFiles(List<FileEntity> uploadFiles) {
        this.uploadFiles = uploadFiles;
    }

    /**
     * Checks in this order: first a title that is non-null and not blank after trim; then whether
     * any item has non-blank contentWithOutHtml or a non-empty attaches list; then whether the
     * page-level attaches list is non-empty. The first content check that passes returns null at
     * once, and the mode argument is not read. Example: with title "Hi", one item whose
     * contentWithOutHtml is "  " and has no attaches, and empty page attaches, the result is the
     * enter-content tip. Adding one page attachment makes the result null.
     */
    public String unablePublishTip(int mode) {
        // A title of only spaces trims to empty, so it gets the enter-title tip just as a null
        // title does. This check runs first, so a missing title is reported ahead of missing
        // content.
        if (title == null || title.trim().isEmpty()) {
            return "请输入标题";
        }
        // A null items_data is skipped rather than failing, which leaves the page-level attaches
        // as the only source of content.
        if (items_data != null) {
            for (ForumItemEntity item : items_data) {
                // Only contentWithOutHtml is checked, not content. An item whose HTML content has
                // text but whose stripped text is null or blank therefore counts only if it has
                // attaches.
                if ((item.contentWithOutHtml != null && !item.contentWithOutHtml.trim().isEmpty()) || (item.attaches != null && !item.attaches.isEmpty())) {
                    return null;
                }
            }
        }
        // Page-level attaches are enough on their own to allow publishing, even with no items.
        if (attaches != null && !attaches.isEmpty()) {
            return null;
        }
        // Reached only when the title passed and neither any item nor the page-level attaches
        // supplied content.
        return "请输入内容";
    }

    /**
     * Returns true exactly when unablePublishTip(mode) returns null. mode is passed on unchanged,
     * and the full check runs again on every call.
     */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }
}
