/*
 * Carries a tag, a function name and a noneAddress flag as one value object. The two-argument
 * constructor sets only tag and functionName, so noneAddress stays false until setNoneAddress is
 * called.
 */
package com.cyrofen.base.entity.reward;

public class AddressCancelEvent {

    private String functionName;
    private boolean noneAddress;
    private String tag;

    public AddressCancelEvent() {
    }

    public AddressCancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public boolean getNoneAddress() {
        return noneAddress;
    }

    public void setNoneAddress(boolean noneAddress) {
        this.noneAddress = noneAddress;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
