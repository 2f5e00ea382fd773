/*
 * Groups ContactsDetailEntity items in two shapes. ContactsEntity pairs one letter String with a
 * list, and ContactsSectionEntity holds a type String, a flat aiServicesList and a contactsList of
 * those lettered groups. The outer class has no members, and nothing here sorts the groups or
 * keeps letters unique.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class SelectContactsEntity {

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

    /**
     * Both lists stay null until set and are stored by reference, so a section may hold either
     * list, both or neither.
     */
    public static class ContactsSectionEntity {

        private List<ContactsDetailEntity> aiServicesList;
        private List<SelectContactsEntity.ContactsEntity> contactsList;
        private String type;

        public List<ContactsDetailEntity> getAiServicesList() {
            return aiServicesList;
        }

        public void setAiServicesList(List<ContactsDetailEntity> aiServicesList) {
            this.aiServicesList = aiServicesList;
        }

        public List<SelectContactsEntity.ContactsEntity> getContactsList() {
            return contactsList;
        }

        public void setContactsList(List<SelectContactsEntity.ContactsEntity> contactsList) {
            this.contactsList = contactsList;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
