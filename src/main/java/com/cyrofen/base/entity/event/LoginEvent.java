/*
 * Carries a uid and a needLoginEase flag; a fresh instance holds uid 0 and needLoginEase false
 * until set.
 */
package com.cyrofen.base.entity.event;

public class LoginEvent {

    private boolean needLoginEase;
    private int uid;

    public boolean isNeedLoginEase() {
        return needLoginEase;
    }

    public void setNeedLoginEase(boolean needLoginEase) {
        this.needLoginEase = needLoginEase;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
