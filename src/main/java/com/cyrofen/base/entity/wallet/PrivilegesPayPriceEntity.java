/*
 * Groups price data. PriceData holds an avatar and a username, two status ints, month, quarter and
 * year prices in several forms, a protocol string, a validity time and an UnlockCard. UnlockCard
 * exposes public fields with no accessors, while PriceData keeps its fields private behind getters
 * and setters, so the two are read differently. No method converts, checks or relates any of the
 * prices; each is stored exactly as set.
 */
package com.cyrofen.base.entity.wallet;

public class PrivilegesPayPriceEntity {

    /** Chat-card prices: totals for ten, five and one unlocks, per-unlock prices, cards left. */
    public static class UnlockCard {
        /**
         * num is a primitive int and the only numeric field in UnlockCard; every price beside it
         * is a String.
         */
        public int num;
        public String ten_unlock_card;
        public String five_unlock_card;
        public String one_unlock_card;
        /**
         * The per-unlock prices are stored as separate values, not computed from the totals, so a
         * change to ten_unlock_card does not update ten_one_price.
         */
        public String five_one_price;
        public String ten_one_price;
    }

    /**
     * Values stay exactly as set, and prices are text, so comparing, say, vip_year_price with
     * vip_month_price needs both parsed, and a null from an unset field must be handled.
     */
    public static class PriceData {

        private String avatar;
        private int is_meet_vip;
        private int join_status_me;
        /**
         * Null until setUnlock_card runs, so reading getUnlock_card().num on a fresh object throws
         * NullPointerException.
         */
        private UnlockCard unlock_card;
        private String username;
        private String vip_month_day_price;
        private String vip_month_price;
        private String vip_protocol;
        /**
         * Each period has a total and a per-day price, and quarter and year also have a per-month
         * price. All are independent fields, and nothing keeps them consistent with each other.
         */
        private String vip_quarter_day_price;
        private String vip_quarter_price;
        private String vip_quarter_price_per_month;
        /**
         * A long, so it can hold values beyond the int range; it reads 0 when never set, and this
         * class does not fix its unit.
         */
        private long vip_validity_time;
        private String vip_year_day_price;
        private String vip_year_price;
        private String vip_year_price_per_month;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public void setIs_meet_vip(int is_meet_vip) {
            this.is_meet_vip = is_meet_vip;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public UnlockCard getUnlock_card() {
            return unlock_card;
        }

        public void setUnlock_card(UnlockCard unlock_card) {
            this.unlock_card = unlock_card;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVip_month_day_price() {
            return vip_month_day_price;
        }

        public void setVip_month_day_price(String vip_month_day_price) {
            this.vip_month_day_price = vip_month_day_price;
        }

        public String getVip_month_price() {
            return vip_month_price;
        }

        public void setVip_month_price(String vip_month_price) {
            this.vip_month_price = vip_month_price;
        }

        public String getVip_protocol() {
            return vip_protocol;
        }

        public void setVip_protocol(String vip_protocol) {
            this.vip_protocol = vip_protocol;
        }

        public String getVip_quarter_day_price() {
            return vip_quarter_day_price;
        }

        public void setVip_quarter_day_price(String vip_quarter_day_price) {
            this.vip_quarter_day_price = vip_quarter_day_price;
        }

        public String getVip_quarter_price() {
            return vip_quarter_price;
        }

        public void setVip_quarter_price(String vip_quarter_price) {
            this.vip_quarter_price = vip_quarter_price;
        }

        public String getVip_quarter_price_per_month() {
            return vip_quarter_price_per_month;
        }

        public void setVip_quarter_price_per_month(String vip_quarter_price_per_month) {
            this.vip_quarter_price_per_month = vip_quarter_price_per_month;
        }

        public long getVip_validity_time() {
            return vip_validity_time;
        }

        public void setVip_validity_time(long vip_validity_time) {
            this.vip_validity_time = vip_validity_time;
        }

        public String getVip_year_day_price() {
            return vip_year_day_price;
        }

        public void setVip_year_day_price(String vip_year_day_price) {
            this.vip_year_day_price = vip_year_day_price;
        }

        public String getVip_year_price() {
            return vip_year_price;
        }

        public void setVip_year_price(String vip_year_price) {
            this.vip_year_price = vip_year_price;
        }

        public String getVip_year_price_per_month() {
            return vip_year_price_per_month;
        }

        public void setVip_year_price_per_month(String vip_year_price_per_month) {
            this.vip_year_price_per_month = vip_year_price_per_month;
        }
    }
}
