/*
 * Wraps a status, a message and a SharePacketEntity.DataEntity in the nested DataBean, and the
 * outer class itself has no members.
 */
package com.cyrofen.base.entity.packet;

public class ReceiveRedPacketEntity {

    public static class DataBean {

        /**
         * Reuses SharePacketEntity's record type, so changes to that class change what this holds.
         */
        private SharePacketEntity.DataEntity js_data;
        private String msg;
        private int status;

        public SharePacketEntity.DataEntity getJs_data() {
            return js_data;
        }

        public void setJs_data(SharePacketEntity.DataEntity js_data) {
            this.js_data = js_data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
