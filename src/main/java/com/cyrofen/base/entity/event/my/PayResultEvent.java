/*
 * Mutable holder of a payment result: a function name, order id, result code, result text, status
 * and tag.
 */
package com.cyrofen.base.entity.event.my;

public class PayResultEvent {

    private String functionName;
    private int orderId;
    /**
     * Kept apart from status; neither int is derived from the other, so each must be set on its
     * own.
     */
    private int resultCode;
    private String resultText;
    private int status;
    private String tag;

    public PayResultEvent() {
    }

    /**
     * Sets only tag and functionName; orderId, resultCode and status stay 0 and resultText stays
     * null until their setters run, so a 0 from those getters may simply mean unset.
     */
    public PayResultEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
