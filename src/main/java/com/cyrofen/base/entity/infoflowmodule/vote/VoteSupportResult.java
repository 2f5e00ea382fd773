/*
 * Groups a list of option entries with an int total and an option string, all kept as plain
 * settable fields.
 */
package com.cyrofen.base.entity.infoflowmodule.vote;

import java.util.List;

public class VoteSupportResult {

    private String option;
    /**
     * Stores the list reference as passed, so later changes to that list show here; null until
     * set.
     */
    private List<VoteOrAnswerOptions> options;
    /**
     * Kept apart from the list; it is not summed from the entries' num values here.
     */
    private int total;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public List<VoteOrAnswerOptions> getOptions() {
        return options;
    }

    public void setOptions(List<VoteOrAnswerOptions> options) {
        this.options = options;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
