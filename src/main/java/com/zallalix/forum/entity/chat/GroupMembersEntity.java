package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

/**
 * GroupMembersData pairs a list of ContactsDetailEntity users with an int is_end; the list stays
 * null until setUsers runs, and the stored reference is returned as is.
 */
public class GroupMembersEntity {

    public static class GroupMembersData {

        private int is_end;
        private List<ContactsDetailEntity> users;

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }
    }
}
