/*
 * Checks EventManager registration. A plain Object with no onEvent method can be registered
 * alongside a Screen. A posted string reaches the Screen, and after unregister a later post leaves
 * the Screen's last value unchanged.
 */
package lib.forum.app.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventManagerTest {

    /**
     * Its public onEvent(String) keeps the last event it was given, so the test can read what was
     * delivered.
     */
    public static class Screen {
        String received;

        public void onEvent(String event) {
            received = event;
        }
    }

    @Test
    public void aScreenWithoutEventMethodsIsSkippedAndARegisteredScreenGetsEventsUntilItLeaves() {
        // This object has no event method; the test passes this step only if registering it does
        // not throw.
        EventManager.getInstance().register(new Object());
        Screen screen = new Screen();
        EventManager.getInstance().register(screen);
        EventManager.getInstance().post("refresh");
        assertEquals("refresh", screen.received);
        EventManager.getInstance().unregister(screen);
        EventManager.getInstance().post("again");
        assertEquals("refresh", screen.received);
    }
}
