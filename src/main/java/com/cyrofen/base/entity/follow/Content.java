/*
 * Holds one content item: an advert_id and an id, a direct String, an int play_button, and a list
 * of attachments with a separate attach_num count.
 */
package com.cyrofen.base.entity.follow;

import java.util.List;

public class Content {

    private int advert_id;
    /**
     * Stored apart from attaches and never computed from it, so attach_num and attaches.size() can
     * differ.
     */
    private int attach_num;
    /**
     * Typed as List<Object>, so the elements carry no declared type and readers must cast or
     * inspect them.
     */
    private List<Object> attaches;
    private String direct;
    private int id;
    private int play_button;

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public List<Object> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<Object> attaches) {
        this.attaches = attaches;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlay_button() {
        return play_button;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }
}
