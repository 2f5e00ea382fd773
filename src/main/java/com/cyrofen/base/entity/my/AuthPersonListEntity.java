/*
 * Holds four strings, color, direct, name and text, for one entry; the names match string fields
 * of AuthListEntity, but this class has no flags, id or tag list.
 */
package com.cyrofen.base.entity.my;

public class AuthPersonListEntity {

    /**
     * Stored as given, with no format check on the color text.
     */
    private String color;
    private String direct;
    private String name;
    private String text;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
