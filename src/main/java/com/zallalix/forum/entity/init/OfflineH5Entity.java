/*
 * Holds three strings for one entry: name, url and ver, with no validation. ver is plain text, so
 * any ordering of versions must be parsed by the caller.
 */
package com.zallalix.forum.entity.init;

public class OfflineH5Entity {

    private String name;
    private String url;
    private String ver;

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

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
