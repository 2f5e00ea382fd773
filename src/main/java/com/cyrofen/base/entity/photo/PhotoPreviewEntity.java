/*
 * Holds one previewed picture's addresses, progress text and int state, and works out which
 * address to save. Because it is Serializable, instances can be written with Java serialization.
 */
package com.cyrofen.base.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {

    /**
     * These fields are public, so callers may set big_src, progress, src and state directly;
     * downLoadPic can be changed only through its setter.
     */
    public String big_src;
    private String downLoadPic;
    public String progress;
    public String src;
    public int state;

    public String getBig_src() {
        return big_src;
    }

    public void setBig_src(String big_src) {
        this.big_src = big_src;
    }

    /** The picture a long-press saves or shares: the one set, else the original (big_src), else the picture shown (src). */
    public String getDownLoadPic() {
        // An empty string counts as unset: with downLoadPic "", big_src null and src "a.jpg" the
        // result is "a.jpg", and if src is null too, null is returned.
        if (downLoadPic != null && !downLoadPic.isEmpty()) {
            return downLoadPic;
        }
        return big_src != null && !big_src.isEmpty() ? big_src : src;
    }

    public void setDownLoadPic(String downLoadPic) {
        this.downLoadPic = downLoadPic;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
