/*
 * Holds the properties of one content-detail event: content type, id, forum, talk, details text,
 * picture count, video watch length, hold duration, user id and user level. Counts and durations
 * are int or long here, while UmengPublishEventEntity in this package keeps values of the same
 * kind as Strings.
 */
package com.cyrofen.base.entity.umeng.event;

public class UmengContentDetailEntity {

    /**
     * Fields start with a lowercase u while the accessors use UM_. java.beans.Introspector derives
     * the property name UM_Key_Content_Type from getUM_Key_Content_Type, which does not match the
     * field name uM_Key_Content_Type.
     */
    private String uM_Key_Content_Type;
    /**
     * Both durations are long and default to 0. This class fixes no unit, so the code that writes
     * them and the code that reads them must agree on one.
     */
    private long uM_Key_Content_Video_Watch_Length;
    private String uM_Key_Content_details;
    private String uM_Key_Content_forum;
    private String uM_Key_Content_id;
    private int uM_Key_Content_picnum;
    private String uM_Key_Content_talk;
    private long uM_Key_Hold_Duration;
    /**
     * The user id is an int here but a String in UmengPublishEventEntity, so copying it between
     * the two needs a conversion.
     */
    private int uM_Key_User_ID;
    private String uM_Key_User_Level;

    public String getUM_Key_Content_Type() {
        return uM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String uM_Key_Content_Type) {
        this.uM_Key_Content_Type = uM_Key_Content_Type;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return uM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Content_Video_Watch_Length(long uM_Key_Content_Video_Watch_Length) {
        this.uM_Key_Content_Video_Watch_Length = uM_Key_Content_Video_Watch_Length;
    }

    public String getUM_Key_Content_details() {
        return uM_Key_Content_details;
    }

    public void setUM_Key_Content_details(String uM_Key_Content_details) {
        this.uM_Key_Content_details = uM_Key_Content_details;
    }

    public String getUM_Key_Content_forum() {
        return uM_Key_Content_forum;
    }

    public void setUM_Key_Content_forum(String uM_Key_Content_forum) {
        this.uM_Key_Content_forum = uM_Key_Content_forum;
    }

    public String getUM_Key_Content_id() {
        return uM_Key_Content_id;
    }

    public void setUM_Key_Content_id(String uM_Key_Content_id) {
        this.uM_Key_Content_id = uM_Key_Content_id;
    }

    public int getUM_Key_Content_picnum() {
        return uM_Key_Content_picnum;
    }

    public void setUM_Key_Content_picnum(int uM_Key_Content_picnum) {
        this.uM_Key_Content_picnum = uM_Key_Content_picnum;
    }

    public String getUM_Key_Content_talk() {
        return uM_Key_Content_talk;
    }

    public void setUM_Key_Content_talk(String uM_Key_Content_talk) {
        this.uM_Key_Content_talk = uM_Key_Content_talk;
    }

    public long getUM_Key_Hold_Duration() {
        return uM_Key_Hold_Duration;
    }

    public void setUM_Key_Hold_Duration(long uM_Key_Hold_Duration) {
        this.uM_Key_Hold_Duration = uM_Key_Hold_Duration;
    }

    public int getUM_Key_User_ID() {
        return uM_Key_User_ID;
    }

    public void setUM_Key_User_ID(int uM_Key_User_ID) {
        this.uM_Key_User_ID = uM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return uM_Key_User_Level;
    }

    public void setUM_Key_User_Level(String uM_Key_User_Level) {
        this.uM_Key_User_Level = uM_Key_User_Level;
    }
}
