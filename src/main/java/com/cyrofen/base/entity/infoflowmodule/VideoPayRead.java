/*
 * Carries a video's pay-read fields: buy_num, can_read and pay_read_enable ints, free_seconds with
 * a separate free_time_friendly text, and pay_read_fee as a string, all through plain accessors.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class VideoPayRead {

    private int buy_num;
    private int can_read;
    /**
     * free_seconds and free_time_friendly are set independently; nothing here formats 90 seconds
     * into its text form, so the two can disagree.
     */
    private int free_seconds;
    private String free_time_friendly;
    private int pay_read_enable;
    /**
     * The fee is a string, so no arithmetic or rounding happens here.
     */
    private String pay_read_fee;

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getCan_read() {
        return can_read;
    }

    public void setCan_read(int can_read) {
        this.can_read = can_read;
    }

    public int getFree_seconds() {
        return free_seconds;
    }

    public void setFree_seconds(int free_seconds) {
        this.free_seconds = free_seconds;
    }

    public String getFree_time_friendly() {
        return free_time_friendly;
    }

    public void setFree_time_friendly(String free_time_friendly) {
        this.free_time_friendly = free_time_friendly;
    }

    public int getPay_read_enable() {
        return pay_read_enable;
    }

    public void setPay_read_enable(int pay_read_enable) {
        this.pay_read_enable = pay_read_enable;
    }

    public String getPay_read_fee() {
        return pay_read_fee;
    }

    public void setPay_read_fee(String pay_read_fee) {
        this.pay_read_fee = pay_read_fee;
    }
}
