/*
 * Groups a coupon listing: a status int plus lists of tab groups, sort orders and coupons, each
 * list null until set.
 */
package com.cyrofen.base.entity;

import java.util.List;

public class CouponEntity {
    private int confirm_status;
    private List<CouponGroup> group;
    private List<CouponOrderBean> order;
    private List<CouponBean> list;

    public int getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(int confirm_status) {
        this.confirm_status = confirm_status;
    }

    public List<CouponGroup> getGroup() {
        return group;
    }

    public void setGroup(List<CouponGroup> group) {
        this.group = group;
    }

    public List<CouponOrderBean> getOrder() {
        return order;
    }

    public List<CouponBean> getList() {
        return list;
    }

    /** One tab of the coupon list: its type, name and how many coupons it holds. */
    public static class CouponGroup {
        public Integer type;
        public String type_name;
        /**
         * num is a String and type an Integer, so type can be null as well as a number, and num
         * needs parsing before counting with it.
         */
        public String num;
    }
}
