package com.cyrofen.base.entity;

import java.util.List;

public class CouponEntity {

    private int confirm_status;
    private List<Object> group;

    public int getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(int confirm_status) {
        this.confirm_status = confirm_status;
    }

    public List<Object> getGroup() {
        return group;
    }

    public void setGroup(List<Object> group) {
        this.group = group;
    }
}
