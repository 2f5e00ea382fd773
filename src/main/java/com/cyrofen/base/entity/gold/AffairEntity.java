package com.cyrofen.base.entity.gold;

/**
 * An affair the server pushes (a task done): its title and text, and the experience and gold it
 * gave.
 */
public class AffairEntity {
    private String title;
    private String desc;
    private int exp;
    private int gold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
