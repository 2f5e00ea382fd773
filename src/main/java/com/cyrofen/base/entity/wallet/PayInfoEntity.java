/*
 * Describes one payment offer as PayInfoData, holding a title, a price string and a list of
 * PayInfoType entries. Each entry carries a pay_type code, an is_default int, an err_code int and
 * a desc string. No method here picks the default entry or checks for errors, so callers must scan
 * the list themselves.
 */
package com.cyrofen.base.entity.wallet;

import java.util.List;

public class PayInfoEntity {

    public static class PayInfoData {

        /**
         * Null until set, and getPay_types returns this same list, so any change made through it
         * shows up in the entity.
         */
        private List<PayInfoEntity.PayInfoData.PayInfoType> pay_types;
        private String price;
        private String title;

        public List<PayInfoEntity.PayInfoData.PayInfoType> getPay_types() {
            return pay_types;
        }

        public void setPay_types(List<PayInfoEntity.PayInfoData.PayInfoType> pay_types) {
            this.pay_types = pay_types;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class PayInfoType {

            private String desc;
            /**
             * err_code and is_default read 0 when absent, which is the same as an explicit 0.
             */
            private int err_code;
            private int is_default;
            private int pay_type;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getErr_code() {
                return err_code;
            }

            public void setErr_code(int err_code) {
                this.err_code = err_code;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }
        }
    }
}
