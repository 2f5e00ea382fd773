/*
 * Collects what a publish page has gathered: text content and its at-content, location strings,
 * attached FileEntity items, a mark_set list, reply and like ban ints, and flags for edit and
 * long-click publishing. Most fields are public and also have getters and setters, so both paths
 * read and write the same state. atUserIdsList and atUsersList are private and reachable only
 * through their accessors.
 */
package com.cyrofen.base.entity.pai;

import mention.ImageItem;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class PaiPublishPageData {

    public String address;
    public String atContent;
    private int atUserIdsList;
    /**
     * Has no initializer, so getAtUsersList returns null until set, unlike fileEntityList and
     * mark_set.
     */
    private List<ImageItem> atUsersList;
    public String content;
    /**
     * Starts as an empty ArrayList, so callers can add to it without a null check.
     * setFileEntityList replaces the list itself, so passing null brings the null case back.
     */
    public List<FileEntity> fileEntityList = new ArrayList<>();
    public int isFromEdit;
    public boolean isLongClickPublish;
    /**
     * lat/lng and latitude/longitude are four independent Strings, and setting one pair leaves the
     * other unchanged.
     */
    public String lat;
    public String latitude;
    /**
     * like_ban and reply_ban are ints stored as given, and they read 0 until set.
     */
    public int like_ban;
    public String lng;
    public String longitude;
    /**
     * Typed List<Object>, so it accepts MarkSetItem or any other object, and readers must check
     * types before casting.
     */
    public List<Object> mark_set = new ArrayList<>();
    public int reply_ban;
    public String retweet;
    public String typeString;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public int getAtUserIdsList() {
        return atUserIdsList;
    }

    public void setAtUserIdsList(int atUserIdsList) {
        this.atUserIdsList = atUserIdsList;
    }

    public List<ImageItem> getAtUsersList() {
        return atUsersList;
    }

    public void setAtUsersList(List<ImageItem> atUsersList) {
        this.atUsersList = atUsersList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FileEntity> getFileEntityList() {
        return fileEntityList;
    }

    public void setFileEntityList(List<FileEntity> fileEntityList) {
        this.fileEntityList = fileEntityList;
    }

    public int getIsFromEdit() {
        return isFromEdit;
    }

    public void setIsFromEdit(int isFromEdit) {
        this.isFromEdit = isFromEdit;
    }

    public boolean getIsLongClickPublish() {
        return isLongClickPublish;
    }

    public void setIsLongClickPublish(boolean isLongClickPublish) {
        this.isLongClickPublish = isLongClickPublish;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLike_ban() {
        return like_ban;
    }

    public void setLike_ban(int like_ban) {
        this.like_ban = like_ban;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<Object> getMark_set() {
        return mark_set;
    }

    public void setMark_set(List<Object> mark_set) {
        this.mark_set = mark_set;
    }

    public int getReply_ban() {
        return reply_ban;
    }

    public void setReply_ban(int reply_ban) {
        this.reply_ban = reply_ban;
    }

    public String getRetweet() {
        return retweet;
    }

    public void setRetweet(String retweet) {
        this.retweet = retweet;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }
}
