package com.cyrofen.base.entity.reward;

public class RewardResultEntity {

    private String cash;
    private int gold;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
