package com.zallalix.forum.entity.discover;

/**
 * One entry with an int id, name, cover and url strings, an int is_ad, and a belong_id and
 * belong_type pair. Fields are private with plain accessors, and every int reads zero until set,
 * so a stored 0 cannot be told apart from a value that was never given.
 */
public class DiscoverDetailEntity {

    /**
     * belong_id and belong_type are set independently; nothing here checks that they agree.
     */
    private int belong_id;
    private int belong_type;
    private String cover;
    private int id;
    private int is_ad;
    private String name;
    private String url;

    public int getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(int belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
