package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

/**
 * Pairs one ContactsDetailEntity with a letter string; both start null, and the contact is kept by
 * reference, so changes made to it through another holder show here too.
 */
public class PickAtEntity {

    private ContactsDetailEntity contactsDetailEntity;
    private String letter;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
