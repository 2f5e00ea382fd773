/*
 * Holds a voice message's content, which QfMessage.getContentObject reads with fastjson from a
 * type 3 message's content. It has the download state, whether the message has been listened to,
 * the local file and the url.
 */
package com.quadalio.qfim.db.dbhelper.model.im.content;

public class QfVoiceMessageContent {

    /**
     * Missing in the content, it stays 0.
     */
    private int download_status;
    private boolean listened;
    private String local_path;
    private String url;

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public boolean getListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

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
