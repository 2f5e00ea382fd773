/*
 * Its static nested DataEntity holds cash, gold and gifts_num as strings, the int flags
 * cash_convert, gold_convert and pay_enable, and a log of GiftRecordEntity rows. Each value is
 * kept independently; no method derives the totals from the log or ties a flag to its amount.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

public class GiftReceiveEntity {

    public static class DataEntity {

        /**
         * Strings, not numbers, so adding cash or gold requires parsing first.
         */
        private String cash;
        private int cash_convert;
        private String gifts_num;
        private String gold;
        private int gold_convert;
        /**
         * Null until setLog runs; the setter keeps the list passed in, so later edits to that list
         * show here.
         */
        private List<GiftRecordEntity> log;
        private int pay_enable;

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public int getCash_convert() {
            return cash_convert;
        }

        public void setCash_convert(int cash_convert) {
            this.cash_convert = cash_convert;
        }

        public String getGifts_num() {
            return gifts_num;
        }

        public void setGifts_num(String gifts_num) {
            this.gifts_num = gifts_num;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getGold_convert() {
            return gold_convert;
        }

        public void setGold_convert(int gold_convert) {
            this.gold_convert = gold_convert;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }

        public int getPay_enable() {
            return pay_enable;
        }

        public void setPay_enable(int pay_enable) {
            this.pay_enable = pay_enable;
        }
    }
}
