/*
 * Holds one has_package_rt int at the top level and a separate nested DataEntity with one order_id
 * int. Both read 0 until set, and the static nested class needs no outer instance.
 */
package com.cyrofen.base.entity.wallet;

public class SendShareRedPacketEntity {

    private int has_package_rt;

    public int getHas_package_rt() {
        return has_package_rt;
    }

    public void setHas_package_rt(int has_package_rt) {
        this.has_package_rt = has_package_rt;
    }

    public static class DataEntity {

        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
