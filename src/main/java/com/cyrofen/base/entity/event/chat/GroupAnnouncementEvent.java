/*
 * Carries a groupId, a content string and a separate announcement string.
 */
package com.cyrofen.base.entity.event.chat;

public class GroupAnnouncementEvent {

    private String announcement;
    private String content;
    private int groupId;

    public GroupAnnouncementEvent() {
    }

    /**
     * Sets groupId and content only; announcement stays null until setAnnouncement, and the
     * no-argument constructor leaves groupId at 0.
     */
    public GroupAnnouncementEvent(int groupId, String content) {
        this.groupId = groupId;
        this.content = content;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
