/*
 * Wraps a DataBean of four strings (title, image, direct and from_username) in its data field.
 * Data and each string stay null until set, so readers must check data before reading its fields.
 */
package com.cyrofen.base.entity;

public class CheckShareWordEntity {

    private CheckShareWordEntity.DataBean data;

    public CheckShareWordEntity.DataBean getData() {
        return data;
    }

    public void setData(CheckShareWordEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own, without a CheckShareWordEntity.
     */
    public static class DataBean {

        private String direct;
        private String from_username;
        private String image;
        private String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getFrom_username() {
            return from_username;
        }

        public void setFrom_username(String from_username) {
            this.from_username = from_username;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
