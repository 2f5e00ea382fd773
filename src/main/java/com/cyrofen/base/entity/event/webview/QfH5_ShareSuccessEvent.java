/*
 * Carries one int platform type, 0 until setPlatType is called.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_ShareSuccessEvent {

    private int platType;

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }
}
