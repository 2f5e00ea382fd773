/*
 * Models a hot-content block made of a push time string and an ItemsEntity, which holds one
 * HeaderEntity and a list of BodyEntity entries. HeaderEntity and BodyEntity declare the same five
 * fields (cover, dataid, new_title, type, url) but are separate classes, so one cannot be passed
 * where the other is expected. Everything is reached through getters and setters, and nothing is
 * copied or checked.
 */
package com.zallalix.forum.entity.home;

import java.util.List;

public class HomeHotEntity {

    /**
     * Null until setItems runs, so getItems().getBody() throws NullPointerException on an unset
     * instance.
     */
    private HomeHotEntity.ItemsEntity items;
    /**
     * Kept as a plain String, with no parsing or time zone handling here.
     */
    private String pushtime;

    public HomeHotEntity.ItemsEntity getItems() {
        return items;
    }

    public void setItems(HomeHotEntity.ItemsEntity items) {
        this.items = items;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public static class ItemsEntity {

        /**
         * The list is stored by reference: setBody keeps the caller's list and getBody returns it,
         * so later edits by either side are seen by both. It reads null, not empty, until set.
         */
        private List<HomeHotEntity.ItemsEntity.BodyEntity> body;
        private HomeHotEntity.ItemsEntity.HeaderEntity header;

        public List<HomeHotEntity.ItemsEntity.BodyEntity> getBody() {
            return body;
        }

        public void setBody(List<HomeHotEntity.ItemsEntity.BodyEntity> body) {
            this.body = body;
        }

        public HomeHotEntity.ItemsEntity.HeaderEntity getHeader() {
            return header;
        }

        public void setHeader(HomeHotEntity.ItemsEntity.HeaderEntity header) {
            this.header = header;
        }

        public static class BodyEntity {

            private String cover;
            private String dataid;
            private String new_title;
            /**
             * type is an int that defaults to 0 when never set; this class attaches no meaning to
             * its values.
             */
            private int type;
            private String url;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDataid() {
                return dataid;
            }

            public void setDataid(String dataid) {
                this.dataid = dataid;
            }

            public String getNew_title() {
                return new_title;
            }

            public void setNew_title(String new_title) {
                this.new_title = new_title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has the same fields as BodyEntity but shares no code or supertype with it, so converting
         * between the two means copying each of the five fields by hand.
         */
        public static class HeaderEntity {

            private String cover;
            private String dataid;
            private String new_title;
            private int type;
            private String url;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDataid() {
                return dataid;
            }

            public void setDataid(String dataid) {
                this.dataid = dataid;
            }

            public String getNew_title() {
                return new_title;
            }

            public void setNew_title(String new_title) {
                this.new_title = new_title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
