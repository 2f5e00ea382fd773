/*
 * Logs a seeded user in against the local forum server started through SiteClient, then routes
 * from a bare activity to another user's home page with UrlRouter. It taps the popularity entry on
 * that page and builds the popularity list from the intent the tap started. The test then reads
 * the list's second tab and expects the givers to appear in rank order. Each screen is built from
 * the intent its opener started, which makes the test follow the path a user would take.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import forumserver.ForumServer;

/** A user's popularity list, opened from their page, ranks the givers of their gifts by what they gave. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PopularityListActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theGiversAreRankedFromTheUsersPage() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        // The bare Activity only supplies a context for UrlRouter; the user's page is built from
        // the intent it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, 1, "", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The page fills in from the server, so the test waits for both the popularity entry and
        // the expected username before it taps anything.
        SiteClient.waitUntil(() -> page.findViewById(R.id.tv_popular_person_home) != null
                && "小林".equals(((TextView) page.findViewById(R.id.username_person_home)).getText().toString()));
        SiteClient.pause();
        page.findViewById(R.id.tv_popular_person_home).performClick();

        PopularityListActivity list = Robolectric.buildActivity(PopularityListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ViewPager pages = list.findViewById(R.id.viewpager);
        // Index 1 is the second tab, and the ranking below is read from whatever the pager shows.
        pages.setCurrentItem(1);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "阿杰"));
        // Position in the collected texts stands for rank: the first giver's name must come before
        // the second's.
        assertTrue(SiteClient.texts(pages).indexOf("阿杰") < SiteClient.texts(pages).indexOf("小雨"));
    }
}
