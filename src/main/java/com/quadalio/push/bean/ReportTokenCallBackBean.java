/*
 * Holds a code, a message string and a nested DataEntity with one token string, the same
 * code-plus-data shape as PushStatusCallBackBean with message added.
 */
package com.quadalio.push.bean;

public class ReportTokenCallBackBean {

    private int code;
    /**
     * Null until setData runs, so getData().getToken() needs a null check first.
     */
    private ReportTokenCallBackBean.DataEntity data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ReportTokenCallBackBean.DataEntity getData() {
        return data;
    }

    public void setData(ReportTokenCallBackBean.DataEntity data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
