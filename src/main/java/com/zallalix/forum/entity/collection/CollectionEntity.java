package com.zallalix.forum.entity.collection;

/**
 * DataEntity holds one item's fields: int tid and source, and string author, hits, subject and
 * tags. Because hits is a String rather than a number, sorting or adding needs parsing; for
 * example, Integer.parseInt("120") gives 120, and text that is not a number throws
 * NumberFormatException.
 */
public class CollectionEntity {

    public static class DataEntity {

        private String author;
        private String hits;
        private int source;
        private String subject;
        private String tags;
        private int tid;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
