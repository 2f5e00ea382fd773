/*
 * Scopes one record type for a shipping address: name, mobile, province, city, area and detail
 * strings, plus the aid and is_default ints. The outer class has no members of its own. The nested
 * class is static, so it is created directly without an outer instance.
 */
package com.cyrofen.base.entity.wallet;

import java.io.Serializable;

public class MyShippingAddressEntity {

    /**
     * Implements Serializable, and every field is an int or a String, so a whole instance can go
     * through Java serialization without extra work.
     */
    public static class MyShippingAddressData implements Serializable {

        private int aid;
        private String area;
        private String city;
        private String detail;
        /**
         * An int rather than a boolean, so it reads 0 when never set, and the code here gives no
         * meaning to any other value.
         */
        private int is_default;
        private String mobile;
        private String name;
        private String province;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
