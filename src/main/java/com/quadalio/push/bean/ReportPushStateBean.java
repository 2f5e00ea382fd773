package com.quadalio.push.bean;

public class ReportPushStateBean {

    private String cmd;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public static class PayLoad {

        private String message_id;
        private int pushChannel;
        private String task_id;
        private int value3;

        public PayLoad() {
        }

        public PayLoad(String task_id, String message_id, int pushChannel, int value3) {
            this.task_id = task_id;
            this.message_id = message_id;
            this.pushChannel = pushChannel;
            this.value3 = value3;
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

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getValue3() {
            return value3;
        }

        public void setValue3(int value3) {
            this.value3 = value3;
        }
    }
}
