/*
 * Holds one search hit as an int id and a title string; the id reads 0 until set.
 */
package com.cyrofen.base.entity;

public class TopicSearchResult {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
