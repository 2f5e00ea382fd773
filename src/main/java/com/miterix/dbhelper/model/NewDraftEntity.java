/*
 * Holds one saved draft of the new publish page as a plain data object with a no-argument
 * constructor and a getter and setter for each field. No field is checked or converted. draftId is
 * a Long, so it can stay null until an id is assigned, while the int fields default to 0.
 */
package com.miterix.dbhelper.model;

import java.util.Date;

/**
 * A draft of the new publish page; publishJson holds the whole page.
 */
public class NewDraftEntity {

    /**
     * Nullable Long, unlike the int fields, so an unsaved draft can be told apart from one that
     * has an id.
     */
    private Long draftId;
    private int uid;
    /**
     * publishEnter, state and isread are stored as given; the class puts no range or meaning on
     * them.
     */
    private int publishEnter;
    private int state;
    private int isread;
    private String publishJson;
    private Date time;

    public NewDraftEntity() {
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPublishEnter() {
        return publishEnter;
    }

    public void setPublishEnter(int publishEnter) {
        this.publishEnter = publishEnter;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object changes this
     * draft's time.
     */
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
