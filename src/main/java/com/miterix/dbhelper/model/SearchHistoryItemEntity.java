package com.miterix.dbhelper.model;

public class SearchHistoryItemEntity {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
