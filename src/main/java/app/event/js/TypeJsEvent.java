/*
 * BaseJsEvent subclass holding one int type, set by the constructor or the setter.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class TypeJsEvent extends BaseJsEvent {
    public int type;

    public TypeJsEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
