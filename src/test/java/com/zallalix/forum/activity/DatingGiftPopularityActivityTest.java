package com.zallalix.forum.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

/** A dating page's popularity rank lists the user's givers by what they gave: all their gifts on the second tab, the last seven days' on the first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingGiftPopularityActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theGiversAreRankedFromTheDatingPage() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://meetprofile?uid=1", null));
        DatingHomeActivity page = Robolectric.buildActivity(DatingHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> page.findViewById(R.id.ll_rank_datinghome) != null);
        SiteClient.pause();
        page.findViewById(R.id.ll_rank_datinghome).performClick();

        DatingGiftPopularityActivity rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ViewPager pages = rank.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "阿杰"));
        // 阿杰 gave the most (5.00 yuan, popularity 50); this week's tab is empty: the gifts are older
        assertTrue(SiteClient.shows(pages, "50"));
        assertTrue(SiteClient.shows(pages, "暂无数据"));
    }
}
