/*
 * Holds one module item as an untyped payload plus two int values, line and type; the accessors
 * only read and write these fields, and both ints read 0 until set.
 */
package com.cyrofen.base.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {

    /**
     * Typed as Object, so readers must cast it; serializing the entity also needs this payload to
     * be Serializable, or writing fails with NotSerializableException.
     */
    private Object data;
    private int line;
    private int type;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
