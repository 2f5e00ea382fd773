/*
 * Wraps a ret code, a text message and a list of friend-message rows, each ChatFriendData holding
 * content, timestamp, ids, read state, title and sender details. Only the outer getters for data
 * and text supply fallbacks for null values.
 */
package com.zallalix.forum.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatFriendEntity {

    private int ret;
    private String text;
    private List<ChatFriendData> data;

    public List<ChatFriendData> getData() {
        // A null list yields a new empty ArrayList on each call. Items added to that returned list
        // are not stored back in the entity; only a list passed to setData is kept and shared.
        return data != null ? data : new ArrayList<>();
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Null text becomes "", so callers can show or compare it directly.
        return text != null ? text : "";
    }

    public void setData(List<ChatFriendData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class with no null fallbacks, so content, created_at, title, user_icon and
     * user_name may come back null.
     */
    public static class ChatFriendData {

        private String content;
        private String created_at;
        private int id;
        /**
         * is_read and user_gender are int codes that read as 0 when never set.
         */
        private int is_read;
        private String title;
        private int user_gender;
        private String user_icon;
        /**
         * user_id is separate from id, so one row can carry both its own id and the sender's id.
         */
        private int user_id;
        private String user_name;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
