/*
 * BaseJsEvent subclass with no fields; both constructors do nothing.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class PlaceholderJsEvent extends BaseJsEvent {
    public PlaceholderJsEvent() {
    }

    public PlaceholderJsEvent(int i) {
    }
}
