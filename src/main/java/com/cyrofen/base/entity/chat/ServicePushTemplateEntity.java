/*
 * A mutable bean for a template push: title, content, date and url strings plus a list of Setting
 * key and value pairs, defined here as a static nested class and also used by KeyWordReplyEntity.
 */
package com.cyrofen.base.entity.chat;

import java.util.List;

public class ServicePushTemplateEntity {

    private String content;
    private String date;
    /**
     * The list may hold the same key twice and keeps its order; nothing here offers lookup by key,
     * so a reader scans it.
     */
    private List<Setting> setting;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<Setting> setting) {
        this.setting = setting;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static, so Setting objects are made without any template instance.
     */
    public static class Setting {

        private String setKey;
        private String setValue;

        public String getSetKey() {
            return setKey;
        }

        public void setSetKey(String setKey) {
            this.setKey = setKey;
        }

        public String getSetValue() {
            return setValue;
        }

        public void setSetValue(String setValue) {
            this.setValue = setValue;
        }
    }
}
