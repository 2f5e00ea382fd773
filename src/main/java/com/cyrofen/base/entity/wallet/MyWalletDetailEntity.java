/*
 * Carries one wallet snapshot as a flat set of fields: amounts and labels as strings, switches and
 * counts as ints, and several URLs. The outer class declares nothing but the nested static class,
 * which is created directly with new MyWalletDetailData(). Every accessor only stores or returns
 * its own field, so nothing here checks, converts or links one field to another.
 */
package com.cyrofen.base.entity.wallet;

public class MyWalletDetailEntity {

    public static class MyWalletDetailData {

        /**
         * Kept as text, not a number, so any arithmetic or comparison on the balance must parse it
         * first and cope with null, its value until setBalance runs.
         */
        private String balance;
        /**
         * buy_gold, cash and charge are primitive ints, so unlike the String fields they read 0
         * rather than null when never set, and an unset value can't be told apart from an explicit
         * zero.
         */
        private int buy_gold;
        private int cash;
        private int charge;
        /**
         * encourage_coin, encourage_desc and encourage_transfer_url are independent strings;
         * setting one never updates the others.
         */
        private String encourage_coin;
        private String encourage_desc;
        private String encourage_transfer_url;
        /**
         * gold is a String while buy_gold is an int, so the two must be converted to a common type
         * before they are compared.
         */
        private String gold;
        private String gold_name;
        private String gold_store_name;
        private String gold_url;
        /**
         * open_tbk and show_store_entry are ints, 0 by default, and this class leaves the meaning
         * of any non-zero value to the code that reads it.
         */
        private int open_tbk;
        private String record;
        private int show_store_entry;
        private String store_url;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;
        /**
         * tips and tips_type are set separately, so one can change without the other; an unset
         * tips_type is 0 while an unset tips is null.
         */
        private String tips;
        private int tips_type;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public void setBuy_gold(int buy_gold) {
            this.buy_gold = buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public void setEncourage_coin(String encourage_coin) {
            this.encourage_coin = encourage_coin;
        }

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public void setEncourage_desc(String encourage_desc) {
            this.encourage_desc = encourage_desc;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public void setEncourage_transfer_url(String encourage_transfer_url) {
            this.encourage_transfer_url = encourage_transfer_url;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public void setGold_store_name(String gold_store_name) {
            this.gold_store_name = gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public void setOpen_tbk(int open_tbk) {
            this.open_tbk = open_tbk;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public void setShow_store_entry(int show_store_entry) {
            this.show_store_entry = show_store_entry;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public void setTbk_name(String tbk_name) {
            this.tbk_name = tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public void setTbk_today_profit(String tbk_today_profit) {
            this.tbk_today_profit = tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        public void setTbk_url(String tbk_url) {
            this.tbk_url = tbk_url;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getTips_type() {
            return tips_type;
        }

        public void setTips_type(int tips_type) {
            this.tips_type = tips_type;
        }
    }
}
