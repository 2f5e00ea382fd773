/*
 * Checks the screen the home link type 7 opens, against the site the test starts itself. A
 * signed-in user first sends three replies to post 1002 and one like call for it, each run
 * synchronously. The screen is opened through UrlRouter and must list 周末早茶去哪儿 above 老街的牛肉面. A down
 * and an up event at the centre of the 老街的牛肉面 row must then start another activity. The looper
 * runs paused, so results are awaited through SiteClient.waitUntil.
 */
package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

import network.ApiClient;

/** Today's hot (the home link type 7): the post with the most replies and likes heads the day, the others follow. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeHotActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void todaysHotIsHeadedByThePostWithTheMostRepliesAndLikes() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        // Each reply goes through the API client as the signed-in user, and execute() runs it
        // synchronously, so all three calls have returned before the screen opens.
        for (String text : new String[]{"临河", "有包间", "早上七点开门"}) {
            ApiClient.getInstance().create(ForumService.class).requestReplyThread(Map.of("tid", 1002, "content", text)).execute();
        }
        // A like call for the same tid, also synchronous; the tid "1002" is the only argument it
        // shares with the reply loop.
        ApiClient.getInstance().create(ForumService.class).requestPingForum(1, "3", "1002", "", 3).execute();

        // A bare host activity gives UrlRouter a context, and its shadow records the intent the
        // router starts instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(host, 7, "", "", "", 0, "");
        // The recorded intent is built into a real HomeHotActivity, so the extras the router set
        // reach the screen.
        HomeHotActivity hot = Robolectric.buildActivity(HomeHotActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View page = hot.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "周末早茶去哪儿"));
        // Order is compared by index in the page's texts. indexOf gives -1 for a missing title, so
        // an absent 老街的牛肉面 also fails this check, and the message prints all texts.
        assertTrue(SiteClient.texts(page).toString(), SiteClient.texts(page).indexOf("周末早茶去哪儿") < SiteClient.texts(page).indexOf("老街的牛肉面"));

        // A finger on a row of the day reaches the row through the page's pull-to-refresh and opens its post.
        View row = SiteClient.find(page, v -> v instanceof TextView && "老街的牛肉面".contentEquals(((TextView) v).getText()));
        SiteClient.onScreen(row);
        // The touch point is the row's centre in window coordinates: a row at (0, 400) that is
        // 1080 by 120 gives (540, 460).
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0);
            // The events go to the decor view rather than to row.performClick, so they pass
            // through every parent on the way to the row.
            page.dispatchTouchEvent(touch);
            // Each obtained event is recycled once dispatched.
            touch.recycle();
        }
        SiteClient.pause();
        // Only checks that some activity was started, not which one.
        assertNotNull(shadowOf(hot).getNextStartedActivity());
    }
}
