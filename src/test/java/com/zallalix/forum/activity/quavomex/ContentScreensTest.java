/*
 * For each of five content links, builds the activity its routed intent names and checks that the
 * screen does not finish itself on startup.
 */
package com.zallalix.forum.activity.quavomex;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.zallalix.forum.util.UrlRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content SDK's screens (no provider is registered: the app's own empty one) open from their links. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theNovelAndVideoColumnLinksOpenTheirScreens() throws Exception {
        for (String link : new String[]{"forum://novel", "forum://read_novels", "forum://mini_video", "forum://video_list",
                "forum://tabs_yun_info"}) {
            Intent intent = UrlRouter.createRouteIntent(RuntimeEnvironment.getApplication(), link, null);
            // The class is loaded by name from the intent's component, so the cast to an Activity
            // class is unchecked.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            // The link is the assertion message, so a failure names the screen that closed.
            assertFalse(link, screen.isFinishing());
        }
    }
}
