/*
 * Holds one search keyword tied to a user id, as plain fields with getters and setters. Nothing
 * here trims, deduplicates or rejects an empty keyword.
 */
package com.miterix.dbhelper.model;

/**
 * A search keyword of the user.
 */
public class SearchHistoryItemEntity {

    private Long id;
    private String keyword;
    private int uid;

    public SearchHistoryItemEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
