/*
 * Two-level mutable holder: an int code plus a nested DataEntity whose notify is a String, unlike
 * the int notify in PushSetBean.
 */
package com.quadalio.push.bean;

public class PushStatusCallBackBean {

    private int code;
    /**
     * Stays null until setData is called, so getData().getNotify() needs a null check first.
     */
    private PushStatusCallBackBean.DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PushStatusCallBackBean.DataEntity getData() {
        return data;
    }

    public void setData(PushStatusCallBackBean.DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String notify;

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }
    }
}
