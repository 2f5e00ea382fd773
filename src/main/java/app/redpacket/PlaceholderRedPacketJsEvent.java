/*
 * BaseJsEvent subclass with no fields; both constructors do nothing at all.
 */
package app.redpacket;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class PlaceholderRedPacketJsEvent extends BaseJsEvent {
    public PlaceholderRedPacketJsEvent() {
    }

    public PlaceholderRedPacketJsEvent(int i) {
    }
}
