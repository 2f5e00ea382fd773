/*
 * Holds the data part of the upload-token answer. QiNiuTokenProvider reads it through BaseEntity,
 * turns its null strings into "", and turns its expiry into a cache deadline.
 */
package com.quadalio.qfim.entity;

public class UploadTokenEntity {

    /**
     * Upload tokens of the kinds asked for (empty for the others), how many seconds they last and
     * the domain uploaded files are served from.
     */
    public static class Data {
        private String imageToken;
        private String videoToken;
        private String zipToken;
        /**
         * Seconds: QiNiuTokenProvider keeps the token for expires * 1000 milliseconds.
         */
        private int expires;
        private String domain;
        /**
         * Copied unchanged onto UploadToken.keyType.
         */
        private int keyType;

        public String getImageToken() {
            return imageToken;
        }

        public void setImageToken(String imageToken) {
            this.imageToken = imageToken;
        }

        public String getVideoToken() {
            return videoToken;
        }

        public void setVideoToken(String videoToken) {
            this.videoToken = videoToken;
        }

        public String getZipToken() {
            return zipToken;
        }

        public void setZipToken(String zipToken) {
            this.zipToken = zipToken;
        }

        public int getExpires() {
            return expires;
        }

        public void setExpires(int expires) {
            this.expires = expires;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getKeyType() {
            return keyType;
        }

        public void setKeyType(int keyType) {
            this.keyType = keyType;
        }
    }
}
