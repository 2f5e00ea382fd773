package com.cyrofen.skinlibrary.bean.config;

/**
 * System switches: order of share targets and payment ways, and the login mode used when one-click login fails.
 */
public class System {

    private String[] share_order = new String[0];
    private String[] pay_order = new String[0];
    private int backup_login_mode = 1;

    public String[] getShare_order() {
        return share_order;
    }

    public void setShare_order(String[] share_order) {
        this.share_order = share_order;
    }

    public String[] getPay_order() {
        return pay_order;
    }

    public void setPay_order(String[] pay_order) {
        this.pay_order = pay_order;
    }

    public int getBackup_login_mode() {
        return backup_login_mode;
    }

    public void setBackup_login_mode(int backup_login_mode) {
        this.backup_login_mode = backup_login_mode;
    }
}
