/*
 * Describes a forum-listing response as a three-level tree: an integer ret, a text message, and a
 * data object. The data object holds one standalone allforum entry plus a list of further entries
 * of the same nested type. Every level is a static nested class, so each can be built without an
 * outer instance. Fields keep Java defaults (0 or null) until their setter runs. Callers should
 * null-check data, allforum and forums before walking the tree.
 */
package com.zallalix.forum.entity.forum;

import java.util.List;

public class ResultForumHotPlatEntity {

    private int ret;
    private String text;
    private ForumAllPlatEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public ForumAllPlatEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(ForumAllPlatEntity data) {
        this.data = data;
    }

    /**
     * Uses the same ForumHotPlatEntity type for the single allforum entry and for the forums list.
     * Code that handles one entry therefore works on both without conversion.
     */
    public static class ForumAllPlatEntity {

        private ForumHotPlatEntity allforum;
        private List<ForumHotPlatEntity> forums;

        public ForumHotPlatEntity getAllforum() {
            return allforum;
        }

        public List<ForumHotPlatEntity> getForums() {
            return forums;
        }

        public void setAllforum(ForumHotPlatEntity allforum) {
            this.allforum = allforum;
        }

        public void setForums(List<ForumHotPlatEntity> forums) {
            this.forums = forums;
        }

        /**
         * Holds one forum entry. Its int fields read 0 when never set, so a caller cannot tell an
         * absent value from an explicit 0.
         */
        public static class ForumHotPlatEntity {

            private int fid;
            private String name;
            private String logo;
            /**
             * The underscore in the field names carries into the accessor names, giving
             * getIs_skip, setIs_skip, getDefault_order and setDefault_order.
             */
            private int is_skip;
            private String url;
            private int default_order;

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getIs_skip() {
                return is_skip;
            }

            public String getUrl() {
                return url;
            }

            public int getDefault_order() {
                return default_order;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setIs_skip(int is_skip) {
                this.is_skip = is_skip;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setDefault_order(int default_order) {
                this.default_order = default_order;
            }
        }
    }
}
