/*
 * Plain record of where a thread was left, keyed by an int tid, with a scroll value and a page
 * number. It holds no logic.
 */
package com.miterix.dbhelper.model;

/**
 * Scroll position and page of a thread, one row per tid.
 */
public class ForumViewStateEntity {

    private Long id;
    private int tid;
    /**
     * Defaults to 0 on a new object until set.
     */
    private int scrollY;
    private int page;

    public ForumViewStateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
