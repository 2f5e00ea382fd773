/*
 * A mutable reply bean whose fields mirror the push entities in this package: title, content,
 * date, url and setting as in ServicePushTemplateEntity, icon, height and width as in
 * ServicePushImageEntity, and direct as in ServicePushMixedEntity. Every field is a plain getter
 * and setter pair with no validation, so one instance can carry any mix of them.
 */
package com.cyrofen.base.entity.chat;

import java.util.List;

public class KeyWordReplyEntity {

    private String color;
    private String title;
    private String content;
    private String date;
    private String url;
    /**
     * Reuses the nested Setting key and value type from ServicePushTemplateEntity, so changes to
     * that class reach this one too.
     */
    private List<ServicePushTemplateEntity.Setting> setting;
    private String icon;
    /**
     * Height and width are ints, so unset sizes read 0.
     */
    private int height;
    private int width;
    private String direct;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ServicePushTemplateEntity.Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<ServicePushTemplateEntity.Setting> setting) {
        this.setting = setting;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
