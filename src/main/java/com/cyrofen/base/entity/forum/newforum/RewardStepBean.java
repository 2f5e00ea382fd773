/*
 * Holds one step's cash and title as strings and a mutable isSelect flag; the boolean getter is
 * named getIsSelect, and because cash stays text, any sum needs parsing.
 */
package com.cyrofen.base.entity.forum.newforum;

public class RewardStepBean {

    public String cash;
    public boolean isSelect;
    public String title;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
