/*
 * Holds one viewed item as plain fields with getters and setters. side_id together with type
 * identifies what was viewed. Content, author name, like and reply counts and time are kept so the
 * item can be shown without other data.
 */
package com.miterix.dbhelper.model;

/**
 * A thread or short post the user viewed; type 1 a thread.
 */
public class ViewHistoryItemEntity {

    private Long id;
    private int uid;
    private int side_id;
    /**
     * Only the value 1 is given a meaning in the class comment; other values are stored without
     * checks.
     */
    private int type;
    private String content;
    private String user_name;
    /**
     * num_like and num_replay are ints that default to 0 and accept any value, including negative
     * ones.
     */
    private int num_like;
    private int num_replay;
    /**
     * Unlike the timestamps in other entities, time here is a String and is never parsed.
     */
    private String time;

    public ViewHistoryItemEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
