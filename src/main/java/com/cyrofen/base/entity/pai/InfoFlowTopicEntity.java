/*
 * Holds a topic's int id, title, desc, icon, a direct string, an int type and an int is_follow,
 * each reached through a plain getter and setter.
 */
package com.cyrofen.base.entity.pai;

public class InfoFlowTopicEntity {

    private String desc;
    private String direct;
    private String icon;
    private int id;
    private String title;
    private int type;
    /**
     * An int rather than a boolean, so any value is stored. Nothing here limits it to 0 or 1, and
     * it reads 0 until set.
     */
    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
