package com.cyrofen.base.entity;

/** One sort order of the coupon list menu. */
public class CouponOrderBean {
    public Integer type;
    public String order_name;
}
