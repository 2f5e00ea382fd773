/*
 * Holds cash and gold as Strings rather than numbers, so any arithmetic must parse them first.
 * Both are null until set.
 */
package com.cyrofen.base.entity.reward;

public class RewardResultEntity {

    private String cash;
    private String gold;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
