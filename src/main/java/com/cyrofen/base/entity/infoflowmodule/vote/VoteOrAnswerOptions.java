/*
 * Describes one option of a vote or answer: its text, a count, a ratio and an int value named
 * iTrue, each stored exactly as set with no checks.
 */
package com.cyrofen.base.entity.infoflowmodule.vote;

public class VoteOrAnswerOptions {

    private int iTrue;
    private int num;
    private String option;
    /**
     * The class does not compute this from num or any total; whatever was last set is returned.
     */
    private double ratio;

    /**
     * The accessors capitalize as ITrue, so JavaBeans introspection reports the property as ITrue
     * rather than iTrue.
     */
    public int getITrue() {
        return iTrue;
    }

    public void setITrue(int iTrue) {
        this.iTrue = iTrue;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
