package com.cyrofen.base.entity.wallet;

public class PrivilegesPayPriceEntity {

    public static class PriceData {

        private int is_meet_vip;
        private int join_status_me;
        private String vip_month_price;
        private String vip_quarter_price;
        private String vip_quarter_price_per_month;
        private long vip_validity_time;
        private String vip_year_price;
        private String vip_year_price_per_month;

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

        public String getVip_month_price() {
            return vip_month_price;
        }

        public void setVip_month_price(String vip_month_price) {
            this.vip_month_price = vip_month_price;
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
