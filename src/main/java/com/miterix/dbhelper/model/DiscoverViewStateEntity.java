/*
 * Plain record of where a page at a given url was left: a vertical scroll value and a page number.
 * It holds no logic.
 */
package com.miterix.dbhelper.model;

/**
 * Scroll position and page of a web page, one row per url.
 */
public class DiscoverViewStateEntity {

    private Long id;
    private String url;
    /**
     * Both ints default to 0 on a new object until a setter runs.
     */
    private int scrollY;
    private int page;

    public DiscoverViewStateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
