package com.zallalix.forum.entity.my;

import java.util.List;

public class AboutUsEntity {

    private String bottom_text;
    private List<Agreement> agreement_list;

    /** An agreement link shown under the about text: its name and the page it opens. */
    public static class Agreement {
        public String name;
        public String url;
    }

    public List<Agreement> getAgreement_list() {
        return agreement_list;
    }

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
