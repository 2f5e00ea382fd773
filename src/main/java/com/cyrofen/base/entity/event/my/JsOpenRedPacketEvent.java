/*
 * Holder of three strings and an int named open; the fields are public, so they can be set
 * directly as well as through the setters.
 */
package com.cyrofen.base.entity.event.my;

public class JsOpenRedPacketEvent {

    public String err;
    public String functionName;
    public String object;
    /**
     * Starts at 0, and no range is checked.
     */
    public int open;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
