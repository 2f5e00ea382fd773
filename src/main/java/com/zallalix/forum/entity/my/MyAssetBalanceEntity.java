/*
 * Wraps one balance record in nested MyAssetBalanceData, made of amount, balance, date, tips and
 * title strings plus an int id.
 */
package com.zallalix.forum.entity.my;

public class MyAssetBalanceEntity {

    public static class MyAssetBalanceData {

        /**
         * amount and balance are strings, and nothing here relates them; any sum needs parsing
         * first, since "10.00" + "5.00" concatenates to "10.005.00" rather than adding.
         */
        private String amount;
        private String balance;
        private String date;
        /**
         * id is an int and reads 0 when unset.
         */
        private int id;
        private String tips;
        private String title;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
