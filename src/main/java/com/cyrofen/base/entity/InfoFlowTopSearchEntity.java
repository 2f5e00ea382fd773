/*
 * Plain holder: every field has a getter and setter that read or write it directly, with no
 * checks.
 */
package com.cyrofen.base.entity;

import java.util.List;

/** The search page's hot searches: their items, and the title and description shown above them. */
public class InfoFlowTopSearchEntity {

    private String desc_content;
    /**
     * desc_status is an int kept beside desc_content, just as show_title sits beside title. Unset
     * ints read 0 and unset Strings read null, so a text and its int can disagree.
     */
    private int desc_status;
    private String direct;
    /**
     * items is null until setItems is called, and getItems returns that same list, so edits made
     * through it show here.
     */
    private List<TopSearchItemEntity> items;
    private int show_title;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<TopSearchItemEntity> getItems() {
        return items;
    }

    public void setItems(List<TopSearchItemEntity> items) {
        this.items = items;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
