package com.quadalio.qfim.qiniu.uploadtoken;

/**
 * Qiniu upload tokens for one upload: one per file kind, the seconds they last and the domain the
 * uploaded files are served from.
 */
public class UploadToken {

    public String imageToken;
    public String videoToken;
    public String zipToken;
    public int expires;
    public String domain;
    /** 1: the uploader names the file itself (FileNameUtils); otherwise Qiniu names it. */
    public int keyType;

    public UploadToken(String imageToken, String videoToken, String zipToken, int expires, String domain) {
        this.imageToken = imageToken;
        this.videoToken = videoToken;
        this.zipToken = zipToken;
        this.expires = expires;
        this.domain = domain;
    }

    /** The token of the first kind that has one (image, then video, then zip). */
    public String getToken() {
        if (imageToken != null && !imageToken.isEmpty()) {
            return imageToken;
        }
        return videoToken != null && !videoToken.isEmpty() ? videoToken : zipToken;
    }

    public String getImageToken() {
        return imageToken;
    }

    public String getVideoToken() {
        return videoToken;
    }

    public String getZipToken() {
        return zipToken;
    }

    public String getDomain() {
        return domain;
    }
}
