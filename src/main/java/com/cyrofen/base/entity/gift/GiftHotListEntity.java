/*
 * Holds one ranked sender's id, name, avatar and is_vip, with rank, hot and two costs kept as
 * strings. Since rank is a string, sorting by it compares text, so "10" comes before "9" unless
 * parsed first.
 */
package com.cyrofen.base.entity.gift;

public class GiftHotListEntity {

    private String avatar;
    /**
     * cash_cost and gold_cost are strings, so summing them needs parsing; both are null until set.
     */
    private String cash_cost;
    private String gold_cost;
    private String hot;
    /**
     * An int, not a boolean; 0 until set.
     */
    private int is_vip;
    private String rank;
    private int sender_id;
    private String sender_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCash_cost() {
        return cash_cost;
    }

    public void setCash_cost(String cash_cost) {
        this.cash_cost = cash_cost;
    }

    public String getGold_cost() {
        return gold_cost;
    }

    public void setGold_cost(String gold_cost) {
        this.gold_cost = gold_cost;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }
}
