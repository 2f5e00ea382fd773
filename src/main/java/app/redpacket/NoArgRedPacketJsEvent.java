/*
 * BaseJsEvent subclass with no fields; both constructors do nothing.
 */
package app.redpacket;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class NoArgRedPacketJsEvent extends BaseJsEvent {
    public NoArgRedPacketJsEvent() {
    }

    public NoArgRedPacketJsEvent(int i) {
    }
}
