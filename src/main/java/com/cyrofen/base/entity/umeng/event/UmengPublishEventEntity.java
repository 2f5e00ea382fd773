/*
 * Holds the properties of one publish event, every one a String: content details, forum, id,
 * include-video marker, picture count, talk, type, video length, submit date, user id and user
 * level. Because counts, lengths and the date are text, callers format them before setting and
 * parse them after getting; nothing here checks the format.
 */
package com.cyrofen.base.entity.umeng.event;

public class UmengPublishEventEntity {

    /**
     * Capitalisation differs from UmengContentDetailEntity (Content_Details and Content_ID here,
     * Content_details and Content_id there), so code that fills both must use each class's own
     * accessor names.
     */
    private String uM_Key_Content_Details;
    private String uM_Key_Content_Forum;
    private String uM_Key_Content_ID;
    /**
     * Include-video is a String, not a boolean, so the class does not restrict which values stand
     * for yes or no.
     */
    private String uM_Key_Content_Include_Video;
    /**
     * Picture count is text here, unlike the int picnum in UmengContentDetailEntity. A count of 3
     * must be set as "3", for example through String.valueOf.
     */
    private String uM_Key_Content_Picnum;
    private String uM_Key_Content_Talk;
    private String uM_Key_Content_Type;
    private String uM_Key_Content_Video_length;
    /**
     * The submit date is plain text that is never parsed, so its format is whatever the setter
     * receives.
     */
    private String uM_Key_Submit_Date;
    private String uM_Key_User_ID;
    private String uM_Key_User_Level;

    public String getUM_Key_Content_Details() {
        return uM_Key_Content_Details;
    }

    public void setUM_Key_Content_Details(String uM_Key_Content_Details) {
        this.uM_Key_Content_Details = uM_Key_Content_Details;
    }

    public String getUM_Key_Content_Forum() {
        return uM_Key_Content_Forum;
    }

    public void setUM_Key_Content_Forum(String uM_Key_Content_Forum) {
        this.uM_Key_Content_Forum = uM_Key_Content_Forum;
    }

    public String getUM_Key_Content_ID() {
        return uM_Key_Content_ID;
    }

    public void setUM_Key_Content_ID(String uM_Key_Content_ID) {
        this.uM_Key_Content_ID = uM_Key_Content_ID;
    }

    public String getUM_Key_Content_Include_Video() {
        return uM_Key_Content_Include_Video;
    }

    public void setUM_Key_Content_Include_Video(String uM_Key_Content_Include_Video) {
        this.uM_Key_Content_Include_Video = uM_Key_Content_Include_Video;
    }

    public String getUM_Key_Content_Picnum() {
        return uM_Key_Content_Picnum;
    }

    public void setUM_Key_Content_Picnum(String uM_Key_Content_Picnum) {
        this.uM_Key_Content_Picnum = uM_Key_Content_Picnum;
    }

    public String getUM_Key_Content_Talk() {
        return uM_Key_Content_Talk;
    }

    public void setUM_Key_Content_Talk(String uM_Key_Content_Talk) {
        this.uM_Key_Content_Talk = uM_Key_Content_Talk;
    }

    public String getUM_Key_Content_Type() {
        return uM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String uM_Key_Content_Type) {
        this.uM_Key_Content_Type = uM_Key_Content_Type;
    }

    public String getUM_Key_Content_Video_length() {
        return uM_Key_Content_Video_length;
    }

    public void setUM_Key_Content_Video_length(String uM_Key_Content_Video_length) {
        this.uM_Key_Content_Video_length = uM_Key_Content_Video_length;
    }

    public String getUM_Key_Submit_Date() {
        return uM_Key_Submit_Date;
    }

    public void setUM_Key_Submit_Date(String uM_Key_Submit_Date) {
        this.uM_Key_Submit_Date = uM_Key_Submit_Date;
    }

    public String getUM_Key_User_ID() {
        return uM_Key_User_ID;
    }

    public void setUM_Key_User_ID(String uM_Key_User_ID) {
        this.uM_Key_User_ID = uM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return uM_Key_User_Level;
    }

    public void setUM_Key_User_Level(String uM_Key_User_Level) {
        this.uM_Key_User_Level = uM_Key_User_Level;
    }
}
