package com.cyrofen.base.entity.wallet;

public class PrivilegesPayPriceEntity {

    public static class PriceData {

        private String avatar;
        private int is_meet_vip;
        private int join_status_me;
        private PrivilegesPayPriceEntity.PriceData.Unlock_cardEntity unlock_card;
        private PrivilegesPayPriceEntity.PriceData.UsernameEntity username;
        private String vip_month_day_price;
        private String vip_month_price;
        private String vip_protocol;
        private String vip_quarter_day_price;
        private String vip_quarter_price;
        private String vip_quarter_price_per_month;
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

        public PrivilegesPayPriceEntity.PriceData.Unlock_cardEntity getUnlock_card() {
            return unlock_card;
        }

        public void setUnlock_card(PrivilegesPayPriceEntity.PriceData.Unlock_cardEntity unlock_card) {
            this.unlock_card = unlock_card;
        }

        public PrivilegesPayPriceEntity.PriceData.UsernameEntity getUsername() {
            return username;
        }

        public void setUsername(PrivilegesPayPriceEntity.PriceData.UsernameEntity username) {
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

        public static class Unlock_cardEntity {

            private String five_one_price;
            private String five_unlock_card;
            private int num;
            private String one_unlock_card;
            private String ten_one_price;
            private String ten_unlock_card;

            public String getFive_one_price() {
                return five_one_price;
            }

            public void setFive_one_price(String five_one_price) {
                this.five_one_price = five_one_price;
            }

            public String getFive_unlock_card() {
                return five_unlock_card;
            }

            public void setFive_unlock_card(String five_unlock_card) {
                this.five_unlock_card = five_unlock_card;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getOne_unlock_card() {
                return one_unlock_card;
            }

            public void setOne_unlock_card(String one_unlock_card) {
                this.one_unlock_card = one_unlock_card;
            }

            public String getTen_one_price() {
                return ten_one_price;
            }

            public void setTen_one_price(String ten_one_price) {
                this.ten_one_price = ten_one_price;
            }

            public String getTen_unlock_card() {
                return ten_unlock_card;
            }

            public void setTen_unlock_card(String ten_unlock_card) {
                this.ten_unlock_card = ten_unlock_card;
            }
        }

        public static class UsernameEntity {
        }
    }
}
