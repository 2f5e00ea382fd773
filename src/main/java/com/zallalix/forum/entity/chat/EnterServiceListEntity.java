/*
 * Wraps a ret code, a text message and a list of service entries, each with a serviceId, a uid, a
 * username and an avatar. The entry getters turn a null username or avatar into "", while both
 * toString methods print the raw fields.
 */
package com.zallalix.forum.entity.chat;

import java.util.List;

public class EnterServiceListEntity {

    private int ret;
    private String text;
    /**
     * Null when never set; getData does no empty-list substitution.
     */
    private List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * data is appended through the list's own toString, which calls each entry's toString.
     */
    @Override
    public String toString() {
        return "EnterServiceListEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class holding one service entry.
     */
    public static class DataEntity {

        private int serviceId;
        private int uid;
        private String username;
        private String avatar;

        /**
         * A null avatar comes back as "", so callers can pass it on without a null check.
         */
        public String getAvatar() {
            return avatar != null ? avatar : "";
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            // The same "" fallback applies to username.
            return username != null ? username : "";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * This prints the fields, not the getters, so with serviceId=2, uid=5 and no username it
         * shows username='null' even though getUsername returns "".
         */
        @Override
        public String toString() {
            return "HomeActivityEntity{" +
                    "serviceId=" + serviceId +
                    ", uid=" + uid +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
