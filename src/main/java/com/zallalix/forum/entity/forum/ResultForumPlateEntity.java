/*
 * Describes a response carrying a list of thread rows, each with forum, author, subject, counters
 * and a list of attached images. The outer class and both nested static classes implement
 * Serializable with their own fixed serialVersionUID. A whole response can therefore be written to
 * and read from an object stream as one graph, as long as every object reachable from it can be
 * serialized. Fields stay at 0 or null until set, and list setters store the caller's reference as
 * is.
 */
package com.zallalix.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ResultForumPlateEntity implements Serializable {
    /**
     * The fixed value keeps serialized forms readable after recompiling. Changing it makes earlier
     * streams fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4601957428293302280L;

    private int ret;
    private String text;
    /**
     * Serialization writes the runtime list object itself. A list implementation that is not
     * Serializable makes writeObject throw NotSerializableException.
     */
    private List<ForumPlateEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<ForumPlateEntity> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<ForumPlateEntity> data) {
        this.data = data;
    }

    /**
     * Represents one thread row. It needs its own Serializable marker and UID because it is
     * serialized as a separate object inside the outer data list.
     */
    public static class ForumPlateEntity implements Serializable {
        private static final long serialVersionUID = 6075404453502608836L;

        /**
         * tid, fid and authorid are ints, so each reads 0 when never set.
         */
        private int tid;
        private int fid;
        private String fname;
        private String icon;
        private String subject;
        private int special;
        private int authorid;
        private String author;
        /**
         * lastpost, hits, replies, postdate and attnum are all Strings. Sorting or comparing them
         * here would be textual, so "9" sorts after "10".
         */
        private String lastpost;
        private String hits;
        private String replies;
        private String postdate;
        private String attnum;
        /**
         * The same serialization rule as the outer list applies here. Both the list implementation
         * and each ImgsEntity in it must be serializable, or writing the row fails.
         */
        private List<ImgsEntity> imgs;
        private String forumname;
        private String authoricon;
        /**
         * show_ad and redpkg are plain ints with no range check. Any value a setter receives is
         * kept.
         */
        private int show_ad;
        private int redpkg;

        public int getTid() {
            return tid;
        }

        public int getFid() {
            return fid;
        }

        public String getFname() {
            return fname;
        }

        public String getIcon() {
            return icon;
        }

        public String getSubject() {
            return subject;
        }

        public int getSpecial() {
            return special;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getAuthor() {
            return author;
        }

        public String getLastpost() {
            return lastpost;
        }

        public String getHits() {
            return hits;
        }

        public String getReplies() {
            return replies;
        }

        public String getPostdate() {
            return postdate;
        }

        public String getAttnum() {
            return attnum;
        }

        public List<ImgsEntity> getImgs() {
            return imgs;
        }

        public String getForumname() {
            return forumname;
        }

        public String getAuthoricon() {
            return authoricon;
        }

        public int getShow_ad() {
            return show_ad;
        }

        public int getRedpkg() {
            return redpkg;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setLastpost(String lastpost) {
            this.lastpost = lastpost;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public void setAttnum(String attnum) {
            this.attnum = attnum;
        }

        public void setImgs(List<ImgsEntity> imgs) {
            this.imgs = imgs;
        }

        public void setForumname(String forumname) {
            this.forumname = forumname;
        }

        public void setAuthoricon(String authoricon) {
            this.authoricon = authoricon;
        }

        public void setShow_ad(int show_ad) {
            this.show_ad = show_ad;
        }

        public void setRedpkg(int redpkg) {
            this.redpkg = redpkg;
        }

        /**
         * Holds one image attachment with two separate URL strings and integer width and height.
         * Width and height read 0 when never set, so code that computes an aspect ratio from them
         * must guard against dividing by zero.
         */
        public static class ImgsEntity implements Serializable {
            /**
             * This UID is separate from the row's and the response's. Each class is versioned on
             * its own during deserialization.
             */
            private static final long serialVersionUID = -251665865948833426L;

            private String attachurl;
            private int width;
            private int height;
            private String url;

            public String getAttachurl() {
                return attachurl;
            }

            public void setAttachurl(String attachurl) {
                this.attachurl = attachurl;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
