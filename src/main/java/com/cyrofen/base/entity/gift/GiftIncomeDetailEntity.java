/*
 * Holds an int is_open beside a num and a text string; num stays text, so arithmetic on it needs
 * parsing, and is_open is 0 until set.
 */
package com.cyrofen.base.entity.gift;

public class GiftIncomeDetailEntity {

    private int is_open;
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
