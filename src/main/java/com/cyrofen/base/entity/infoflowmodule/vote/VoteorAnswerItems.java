/*
 * Holds the state of one vote or answer block: a vote_id, a tid string, join and total counts, a
 * finished flag, an option string and a loosely typed option list, each stored as set.
 */
package com.cyrofen.base.entity.infoflowmodule.vote;

import java.util.List;

public class VoteorAnswerItems {

    /**
     * getHasFinish returns false until setHasFinish(true) is called.
     */
    private boolean hasFinish;
    private int join;
    private String option;
    /**
     * Elements are plain Object, so callers must check and cast each entry; nothing here limits
     * them to VoteOrAnswerOptions.
     */
    private List<Object> options;
    private String tid;
    private int total;
    /**
     * The underscore carries into the accessor names getVote_id and setVote_id; reads 0 until set.
     */
    private int vote_id;

    public boolean getHasFinish() {
        return hasFinish;
    }

    public void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public List<Object> getOptions() {
        return options;
    }

    public void setOptions(List<Object> options) {
        this.options = options;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getVote_id() {
        return vote_id;
    }

    public void setVote_id(int vote_id) {
        this.vote_id = vote_id;
    }
}
