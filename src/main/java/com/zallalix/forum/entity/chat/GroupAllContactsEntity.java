/*
 * One row of a group contact list, which is either a letter header or a contact holding a
 * ContactsDetailEntity, selected through setIsLetter and read through isLetter.
 */
package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

public class GroupAllContactsEntity {
    /**
     * Defaults to false, so a new row counts as a contact until it is marked as a header.
     */
    boolean isLetter = false;
    String letter;
    ContactsDetailEntity contactsDetailEntity;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    /**
     * Returns the raw field, so this can be null, unlike AllContactsEntity.getLetter, which falls
     * back to "".
     */
    public String getLetter() {
        return letter;
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    /**
     * The setter is named setIsLetter while the getter is isLetter.
     */
    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
