/*
 * Carries the ret, text and data envelope for a group-join check, whose nested DataEntity holds
 * the group, user, time, status and reason fields. Nothing here validates or derives anything;
 * every accessor reads or writes a single field.
 */
package com.zallalix.forum.entity.chat;

public class AddGroupCheckEntity {

    private int ret;
    private String text;
    /**
     * Stays null until setData is called, so callers must null-check getData before reading any
     * group fields.
     */
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing AddGroupCheckEntity.
     */
    public static class DataEntity {

        private int gid;
        private String group_name;
        private String username;
        private String time;
        /**
         * status and is_max are plain ints, so a value that was never set reads as 0 and cannot be
         * told apart from an explicit 0.
         */
        private int status;
        private int is_max;
        private int uid;
        /**
         * reason and the other String fields default to null, not an empty string; no getter here
         * substitutes a fallback.
         */
        private String reason;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_max() {
            return is_max;
        }

        public void setIs_max(int is_max) {
            this.is_max = is_max;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
