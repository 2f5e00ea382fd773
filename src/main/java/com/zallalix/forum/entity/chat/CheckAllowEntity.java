/*
 * Wraps a ret code, a text message and a CheckAllowData holding a single int allow value.
 */
package com.zallalix.forum.entity.chat;

public class CheckAllowEntity {

    private int ret;
    private String text;
    private CheckAllowData data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public CheckAllowData getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(CheckAllowData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one by hand needs an enclosing instance, as in outer.new
     * CheckAllowData().
     */
    public class CheckAllowData {

        /**
         * allow is an int that defaults to 0 when unset.
         */
        private int allow;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }
    }
}
