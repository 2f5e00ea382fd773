/*
 * Mutable holder of a function name and two integer ids, each unset (null or 0) until its setter
 * runs.
 */
package com.cyrofen.base.entity.event.pai;

public class JsAddRedPacketEvent {

    /**
     * The field and its accessors keep this spelling, so callers must use getFuncationName and
     * setFuncationName.
     */
    private String funcationName;
    private int order_id;
    private int package_id;

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }
}
