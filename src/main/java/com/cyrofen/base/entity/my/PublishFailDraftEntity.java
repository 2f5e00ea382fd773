/*
 * Holds a draft's content, fname, title and updated Strings and an int publish_id that defaults to
 * 0. The fields are public and also have getters and setters, so direct field writes and setter
 * calls reach the same storage.
 */
package com.cyrofen.base.entity.my;

public class PublishFailDraftEntity {

    public String content;
    public String fname;
    public int publish_id;
    public String title;
    public String updated;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public int getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(int publish_id) {
        this.publish_id = publish_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
