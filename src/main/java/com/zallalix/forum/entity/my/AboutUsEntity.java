package com.zallalix.forum.entity.my;

public class AboutUsEntity {

    private String bottom_text;

    public String getBottom_text() {
        return bottom_text;
    }

    /**
     * Returns this, so calls can be chained after construction.
     */
    public AboutUsEntity setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
        return this;
    }



}
