/*
 * The outer class is empty; its static nested DataEntity holds two strings, gift_back_str and
 * mall_url, each null until set and returned unchanged.
 */
package com.cyrofen.base.entity.gold;

public class JudgeNewGiftEntity {

    public static class DataEntity {

        private String gift_back_str;
        private String mall_url;

        public String getGift_back_str() {
            return gift_back_str;
        }

        public void setGift_back_str(String gift_back_str) {
            this.gift_back_str = gift_back_str;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }
    }
}
