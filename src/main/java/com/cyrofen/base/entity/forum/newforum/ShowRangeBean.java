/*
 * Holds one option's desc, title, type and need_cash as strings, plus a mutable isSelect flag,
 * each read and written straight through its accessor.
 */
package com.cyrofen.base.entity.forum.newforum;

public class ShowRangeBean {

    public String desc;
    public boolean isSelect;
    /**
     * A string, not a number, so comparing or adding amounts requires parsing it first; it is null
     * until set.
     */
    public String need_cash;
    public String title;
    public String type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getNeed_cash() {
        return need_cash;
    }

    public void setNeed_cash(String need_cash) {
        this.need_cash = need_cash;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
