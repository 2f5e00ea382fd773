package com.zallalix.forum.entity;

/**
 * Wraps a nested DataEntity whose only state is a link string; the outer class holds no fields of
 * its own.
 */
public class CloudDataEntity {

    public static class DataEntity {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
