/*
 * The outer class has no members. Its static nested DataEntity holds only an int order_id, which
 * is 0 until set.
 */
package com.cyrofen.base.entity.wallet;

public class CreateOrderEntity {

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
