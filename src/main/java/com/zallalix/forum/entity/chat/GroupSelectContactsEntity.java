package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

/**
 * ContactsEntity groups ContactsDetailEntity entries under a letter string. It has the same shape
 * as ResultContactsEntity.ContactsDataEntity.ContactsEntity but is a separate type, so the two
 * cannot be used in place of each other.
 */
public class GroupSelectContactsEntity {

    public static class ContactsEntity {

        private String letter;
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
