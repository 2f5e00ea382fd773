/*
 * Pairs a minimum kept as text with an integer order id; when unset, min is null and order_id is
 * 0.
 */
package com.cyrofen.base.entity.wallet;

public class NewAccountRechargeInfoEntity {

    private String min;
    private int order_id;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
