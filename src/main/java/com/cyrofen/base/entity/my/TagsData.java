/*
 * Carries one tag's int id, String name and two int values, background and textColor, through
 * plain getters and setters with no conversion or checks.
 */
package com.cyrofen.base.entity.my;

public class TagsData {

    /**
     * Stored as a raw int that no code here interprets, and it reads 0 until set.
     */
    private int background;
    private int id;
    private String name;
    private int textColor;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
