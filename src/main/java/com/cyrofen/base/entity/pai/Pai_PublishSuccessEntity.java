/*
 * The outer type has no fields of its own. All data sits in the static nested DataEntity, which
 * holds a route link, an int id, and share image and share URL strings.
 */
package com.cyrofen.base.entity.pai;

public class Pai_PublishSuccessEntity {

    /**
     * Static, so it can be built on its own without an enclosing Pai_PublishSuccessEntity.
     */
    public static class DataEntity {

        private String direct;
        /**
         * An int, so a missing id reads 0.
         */
        private int id;
        private String share_img;
        private String share_url;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
