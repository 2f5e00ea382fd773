/*
 * Holds one withdrawal setup as the nested MyWithdrawalData: account and nickname strings, a
 * balance and limits, a fee with optional bounds, and several int fields. The fields mix String,
 * int, boxed Double and primitive double, so each type needs a different unset check: null for
 * String and Double, and 0 or 0.0 for the primitives.
 */
package com.cyrofen.base.entity.wallet;

public class MyWithdrawalEntity {

    public static class MyWithdrawalData {

        private String account;
        private String ali_nickname;
        private String balance;
        private int fee;
        /**
         * fee_max and fee_min are boxed Double, so they are null when never set, and passing
         * either where a double is expected unboxes it and throws NullPointerException.
         */
        private Double fee_max;
        private Double fee_min;
        private int is_ali;
        private int is_wx;
        /**
         * max is a String while min is a double, so checking an amount against both limits needs
         * max parsed first, e.g. "500" to 500.0, with null handled.
         */
        private String max;
        private double min;
        private String nickname;
        /**
         * phone and pwd are ints that default to 0, as are is_ali and is_wx.
         */
        private int phone;
        private int pwd;
        private String tips;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAli_nickname() {
            return ali_nickname;
        }

        public void setAli_nickname(String ali_nickname) {
            this.ali_nickname = ali_nickname;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public Double getFee_max() {
            return fee_max;
        }

        public void setFee_max(Double fee_max) {
            this.fee_max = fee_max;
        }

        public Double getFee_min() {
            return fee_min;
        }

        public void setFee_min(Double fee_min) {
            this.fee_min = fee_min;
        }

        public int getIs_ali() {
            return is_ali;
        }

        public void setIs_ali(int is_ali) {
            this.is_ali = is_ali;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(int is_wx) {
            this.is_wx = is_wx;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPhone() {
            return phone;
        }

        public void setPhone(int phone) {
            this.phone = phone;
        }

        public int getPwd() {
            return pwd;
        }

        public void setPwd(int pwd) {
            this.pwd = pwd;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
