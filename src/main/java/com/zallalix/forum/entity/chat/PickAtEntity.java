package com.zallalix.forum.entity.chat;

import java.io.Serializable;

public class PickAtEntity {

    private PickAtEntity.ContactsDetailEntityEntity contactsDetailEntity;
    private String letter;

    public PickAtEntity.ContactsDetailEntityEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(PickAtEntity.ContactsDetailEntityEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public static class ContactsDetailEntityEntity implements Serializable {

        private String avatar;
        private String nickname;
        private String show_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }
    }
}
