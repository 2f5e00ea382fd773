/*
 * Serializable holder for a list of file strings, a single video string and an int type. The
 * fields are public, and setFiles keeps the caller's list reference rather than copying it.
 */
package com.zallalix.forum.entity;

import java.util.List;

public class PaiNetFileEntity implements java.io.Serializable {

    public List<String> files;
    public int type;
    public String video;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
