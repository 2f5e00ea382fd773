package lib.forum.app.event;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The event bus of the screens. Every screen registers itself; a screen without @Subscribe
 * methods is simply not registered (EventBus refuses such subscribers).
 */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            // no onEvent methods in this subscriber
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
