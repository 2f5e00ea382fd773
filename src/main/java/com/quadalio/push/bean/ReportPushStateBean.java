/*
 * Holds a cmd string and a payload string, and nests a PayLoad class carrying task_id, message_id,
 * status and pushChannel. Because payload is typed String, a PayLoad has to be turned into text
 * before it can go into this bean.
 */
package com.quadalio.push.bean;

public class ReportPushStateBean {

    private String cmd;
    /**
     * Typed String, so setPayload cannot take a PayLoad object directly.
     */
    private String payload;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public static class PayLoad {

        private String message_id;
        private int pushChannel;
        private int status;
        private String task_id;

        /**
         * Leaves both strings null and both ints zero, for code that fills the fields through
         * setters.
         */
        public PayLoad() {
        }

        /**
         * The parameter order (task_id, message_id, status, pushChannel) differs from the field
         * order, and swapping the two strings or the two ints still compiles.
         */
        public PayLoad(String task_id, String message_id, int status, int pushChannel) {
            this.task_id = task_id;
            this.message_id = message_id;
            this.status = status;
            this.pushChannel = pushChannel;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public int getPushChannel() {
            return pushChannel;
        }

        public void setPushChannel(int pushChannel) {
            this.pushChannel = pushChannel;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }
}
