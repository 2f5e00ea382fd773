/*
 * One row of a contact list, which is either a letter header (isLetter true with letter set) or a
 * contact (contactsDetailEntity set), plus an aiService flag. Callers choose the kind through
 * setIsLetter and read it back through isLetter.
 */
package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {
    /**
     * Defaults to false, so a new instance counts as a contact row until setIsLetter(true) is
     * called.
     */
    boolean isLetter = false;
    String letter;
    ContactsDetailEntity contactsDetailEntity;
    /**
     * The contact is an AI service account (shown with a badge).
     */
    boolean aiService;

    public boolean isAiService() {
        return aiService;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    /**
     * Returns "" instead of null, so a row whose letter was never set can still be compared or
     * displayed without a null check.
     */
    public String getLetter() {
        return letter != null ? letter : "";
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    /**
     * The setter is named setIsLetter while the getter is isLetter, so both names must change
     * together.
     */
    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
