/*
 * Holds a gold_name label and a price kept as text, so a price like "9.90" keeps its exact form
 * and must be parsed before any arithmetic.
 */
package com.cyrofen.base.entity.wallet;

public class NewGoldInfoEntity {

    private String gold_name;
    private String price;

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
