/*
 * Wraps a ret code, a text message and a small DataEntity whose only content is an int id.
 */
package com.zallalix.forum.entity.chat;

public class Chat_BadManEntity {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class carrying only an id, which reads as 0 when never set.
     */
    public static class DataEntity {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
