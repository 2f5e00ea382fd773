/*
 * Its static nested DataEntity holds two GiftIncomeDetailEntity objects, cash and gold, of the
 * same type, so code written for that type handles either one.
 */
package com.cyrofen.base.entity.gift;

public class GiftIncomeEntity {

    public static class DataEntity {

        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }
    }
}
