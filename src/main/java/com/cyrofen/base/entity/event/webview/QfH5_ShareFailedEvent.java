/*
 * Carries a single failure reason, null until setFailedReason is called, because no constructor
 * takes it.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_ShareFailedEvent {

    private String failedReason;

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
