/*
 * A generic wrapper pairing an integer show_type and an em_apns_ext string with a list of T items.
 */
package com.cyrofen.base.entity.chat;

import java.util.List;

public class SyncChatModel<T> {

    private String em_apns_ext;
    /**
     * T is erased at run time, so the list carries no record of its element type.
     */
    private List<T> show_data;
    private int show_type;

    public String getEm_apns_ext() {
        return em_apns_ext;
    }

    public void setEm_apns_ext(String em_apns_ext) {
        this.em_apns_ext = em_apns_ext;
    }

    public List<T> getShow_data() {
        return show_data;
    }

    public void setShow_data(List<T> show_data) {
        this.show_data = show_data;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
