/*
 * Carries a payment result as PayResultData: an href string, null until set, and an is_pay int
 * that reads 0 until set.
 */
package com.cyrofen.base.entity.wallet;

public class PayResultEntity {

    public static class PayResultData {

        private String href;
        private int is_pay;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public static class PayResultWX {
        }
    }
}
