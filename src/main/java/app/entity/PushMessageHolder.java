/*
 * Wraps one QFPushMsg, passed to the constructor or set later; the no-argument constructor leaves
 * it null.
 */
package app.entity;

import com.quadalio.push.bean.QFPushMsg;

public class PushMessageHolder {
    public QFPushMsg message;

    public PushMessageHolder() {
    }

    public QFPushMsg getMessage() {
        return message;
    }

    public void setMessage(QFPushMsg message) {
        this.message = message;
    }

    public PushMessageHolder(QFPushMsg message) {
        this.message = message;
    }
}
