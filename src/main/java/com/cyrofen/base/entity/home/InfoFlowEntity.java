/*
 * The outer class is empty; its nested AttacheEntity holds a url with width and height kept as
 * Integer, not int.
 */
package com.cyrofen.base.entity.home;

public class InfoFlowEntity {

    public static class AttacheEntity {

        /**
         * Boxed, so it can be null, and unboxing a null into an int throws NullPointerException.
         */
        private Integer height;
        private String url;
        private Integer width;

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
