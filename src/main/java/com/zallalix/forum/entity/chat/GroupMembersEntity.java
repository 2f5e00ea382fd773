package com.zallalix.forum.entity.chat;

import java.util.List;

public class GroupMembersEntity {

    public static class GroupMembersData {

        private int is_end;
        private List<Object> users;

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public List<Object> getUsers() {
            return users;
        }

        public void setUsers(List<Object> users) {
            this.users = users;
        }
    }
}
