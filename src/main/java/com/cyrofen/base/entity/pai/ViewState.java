/*
 * Holds five pieces of state for one view: a string cursor, a page number, an offset, a position
 * and an int footState. Only cursor and page have non-default starting values.
 */
package com.cyrofen.base.entity.pai;

public class ViewState {

    /**
     * Starts as "0" rather than null, so getCursor returns a non-null value until setCursor(null)
     * is called.
     */
    private String cursor = "0";
    private int footState;
    private int offset;
    /**
     * page starts at 1 while offset and position start at 0, so a fresh object reports page 1.
     */
    private int page = 1;
    private int position;

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public int getFootState() {
        return footState;
    }

    public void setFootState(int footState) {
        this.footState = footState;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
