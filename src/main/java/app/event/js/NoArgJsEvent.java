/*
 * BaseJsEvent subclass with no fields; both constructors do nothing.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class NoArgJsEvent extends BaseJsEvent {
    public NoArgJsEvent() {
    }

    public NoArgJsEvent(int i) {
    }
}
