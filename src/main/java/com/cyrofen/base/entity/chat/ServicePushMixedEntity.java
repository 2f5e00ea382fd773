/*
 * A mutable bean holding two separate integer ids, id and service_message_id, plus title, icon and
 * direct strings; all fields are plain getter and setter pairs.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushMixedEntity {

    private String direct;
    private String icon;
    /**
     * Both ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int id;
    private int service_message_id;
    private String title;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(int service_message_id) {
        this.service_message_id = service_message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
