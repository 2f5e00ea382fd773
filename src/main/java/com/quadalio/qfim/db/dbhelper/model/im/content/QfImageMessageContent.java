package com.quadalio.qfim.db.dbhelper.model.im.content;

public class QfImageMessageContent {

    private String local_path;
    private String url;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
