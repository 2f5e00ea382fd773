/*
 * Groups a title, an item_per_row count and a list of ContentPayVideoInfo entries behind plain
 * getters and setters; nothing checks the count against the list size.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowVideoEntity {

    private int item_per_row;
    private List<ContentPayVideoInfo> items;
    private String title;

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
