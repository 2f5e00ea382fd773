/*
 * BaseJsEvent subclass holding one int value that starts at 0 under both constructors and changes
 * only through setValue or the public field.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class ValueJsEvent extends BaseJsEvent {
    public int value;

    public ValueJsEvent() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ValueJsEvent(int i) {
    }
}
