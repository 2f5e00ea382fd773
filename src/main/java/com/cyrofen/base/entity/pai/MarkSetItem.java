/*
 * Pairs an int mark_id with a String d.
 */
package com.cyrofen.base.entity.pai;

public class MarkSetItem {

    private String d;
    private int mark_id;

    public MarkSetItem() {
    }

    /**
     * Arguments run mark_id then d, and the no-argument form leaves them 0 and null.
     */
    public MarkSetItem(int mark_id, String d) {
        this.mark_id = mark_id;
        this.d = d;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public int getMark_id() {
        return mark_id;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }
}
