/*
 * The outer class has no members; the nested UserDynamicEntity holds one entry with text, ids,
 * date parts, counters, and lists of attachments and videos, each element being a further nested
 * value class. Every getter and setter only reads or writes its field. The two lists stay null
 * until set and are stored by reference, so a caller iterating them needs a null check.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class ResultUserDynamicEntity {

    public static class UserDynamicEntity {

        /**
         * attaches keeps the order of the list passed to setAttaches; nothing here sorts or
         * filters it.
         */
        private List<ResultUserDynamicEntity.UserDynamicEntity.AttachesEntity> attaches;
        /**
         * authorid and tid are Strings while fid is an int, so these identifiers do not share one
         * type and comparing them requires a conversion.
         */
        private String authorid;
        private String content;
        /**
         * date_day, date_month and show_year are separate Strings; nothing here combines them into
         * a date or checks that they agree.
         */
        private String date_day;
        private String date_month;
        private String direct;
        private int fid;
        /**
         * hits is a String while pingcount and is_liked are ints defaulting to 0, so hits needs
         * parsing before any arithmetic.
         */
        private String hits;
        private int is_liked;
        private int pingcount;
        private String show_year;
        /**
         * source is an int defaulting to 0, with no allowed values recorded here.
         */
        private int source;
        private String subject;
        private String tid;
        /**
         * video is a List of VideoEntity, each holding only a url, rather than a single object.
         */
        private List<ResultUserDynamicEntity.UserDynamicEntity.VideoEntity> video;

        public List<ResultUserDynamicEntity.UserDynamicEntity.AttachesEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<ResultUserDynamicEntity.UserDynamicEntity.AttachesEntity> attaches) {
            this.attaches = attaches;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate_day() {
            return date_day;
        }

        public void setDate_day(String date_day) {
            this.date_day = date_day;
        }

        public String getDate_month() {
            return date_month;
        }

        public void setDate_month(String date_month) {
            this.date_month = date_month;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public int getPingcount() {
            return pingcount;
        }

        public void setPingcount(int pingcount) {
            this.pingcount = pingcount;
        }

        public String getShow_year() {
            return show_year;
        }

        public void setShow_year(String show_year) {
            this.show_year = show_year;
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

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public List<ResultUserDynamicEntity.UserDynamicEntity.VideoEntity> getVideo() {
            return video;
        }

        public void setVideo(List<ResultUserDynamicEntity.UserDynamicEntity.VideoEntity> video) {
            this.video = video;
        }

        /**
         * num and url are both Strings, null until set; num is not parsed here.
         */
        public static class AttachesEntity {

            private String num;
            private String url;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class VideoEntity {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
