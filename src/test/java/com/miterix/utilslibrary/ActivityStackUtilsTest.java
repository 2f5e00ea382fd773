/*
 * Checks the activity stack helper, which follows activity lifecycle callbacks once init hooks it
 * to the application. The most recently resumed activity is the top, finished or destroyed
 * activities leave the stack, and the app counts as foreground while any activity is started.
 * Robolectric controllers drive two empty activity classes through setup, pause, resume, stop and
 * destroy, and the assertions read the stack after each step. Listeners registered with an owner
 * hear one foreground event on the first start and one background event on the last stop.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackUtilsTest {
    /**
     * Two distinct empty classes, so lookup and finishing by class can tell the two activities
     * apart.
     */
    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    @Before
    public void setUp() {
        // Runs before each test, so the helper is hooked to that test's Robolectric application
        // before any activity is built.
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void stackFollowsTheLifecycleAndFindsAndFinishesByClass() {
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).setup();

        // setup creates, starts and resumes each activity, so the one built second is on top and
        // both are counted.
        assertSame(second.get(), ActivityStackUtils.getTopActivity());
        assertEquals(2, ActivityStackUtils.getActivityCount());
        assertSame(first.get(), ActivityStackUtils.getActivity(FirstActivity.class));
        assertTrue(ActivityStackUtils.isTopActivity(SecondActivity.class));
        // With two activities open, no main screen needs to be started.
        assertFalse(ActivityStackUtils.needStartMainActivity());

        // the first one shown again comes to the top
        second.pause();
        // Resuming the first activity again puts it on top, so the top follows resume order and
        // not creation order.
        first.resume();
        assertSame(first.get(), ActivityStackUtils.getTopActivity());

        // Finishing by class calls finish on the second activity and takes it off the stack
        // straight away, without waiting for its destroy.
        ActivityStackUtils.finishActivity(SecondActivity.class);
        assertTrue(second.get().isFinishing());
        assertFalse(ActivityStackUtils.isActivityExist(SecondActivity.class));
        assertTrue(ActivityStackUtils.isOnlyOneActivity());
        // With one activity left, needStartMainActivity turns true.
        assertTrue(ActivityStackUtils.needStartMainActivity());

        first.pause().stop().destroy();
        // Once the last activity is destroyed there is no top activity, and getTopContext falls
        // back to the application.
        assertNull(ActivityStackUtils.getTopActivity());
        assertSame(RuntimeEnvironment.getApplication(), ActivityStackUtils.getTopContext());
    }

    @Test
    public void foregroundListenersHearTheFirstStartAndTheLastStop() {
        List<String> heard = new ArrayList<>();
        // The test instance is the owner the listener is registered under.
        ActivityStackUtils.registerAppStateListener(this, new ActivityStackUtils.AppStateListener() {
            @Override
            public void onForeground() {
                heard.add("foreground");
            }

            @Override
            public void onBackground() {
                heard.add("background");
            }
        });
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).setup();
        // Stopping only the first activity leaves the app in the foreground, because the second is
        // still started.
        first.pause().stop();
        assertTrue(ActivityStackUtils.isAppForeground());
        second.pause().stop();

        assertFalse(ActivityStackUtils.isAppForeground());
        // Exactly one event is heard for each transition, even though two activities started and
        // two stopped.
        assertEquals(List.of("foreground", "background"), heard);
    }
}
