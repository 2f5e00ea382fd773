/*
 * Holds an HTML string and an int pay_type as public fields with plain accessors. html is null and
 * pay_type is 0 until set.
 */
package com.cyrofen.base.entity.forum.newforum;

public class PreviewForumResultData {

    public String html;
    public int pay_type;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
