/*
 * Logs in, follows the all-videos link, and checks the list's title and the videos of the tab it
 * opens on. It then opens a paid video's detail page to read its title, description, price and
 * buyer count. Last, it switches to the 旅行 tab and checks that its list shows both of that tab's
 * videos, with several rows at once.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayVideoListActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The one video player is the process's: the pages' player is let go with the test. */
    @After
    public void releaseThePlayer() {
        PlayMedia3Util.INSTANCE.release();
    }

    @Test
    public void theVideoListsATagsVideosAndAPaidVideosPageShowsItsPriceUnbought() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        // the app's link to all the videos
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is not assumed to be started when the call returns, so the next started
        // activity is polled for before it is taken.
        UrlRouter.openLinkWithLogin(home, "forum://videoList", false);
        SiteClient.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        PayVideoListActivity list = Robolectric.buildActivity(PayVideoListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View page = list.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "夜市小吃合集"));
        assertEquals("美食", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertTrue(SiteClient.shows(page, "湖边骑行"));

        SiteClient.pause();
        // Only the ll_bottom that is shown gets the click, since pages of other tabs can hold
        // hidden views with the same id.
        SiteClient.find(page, v -> v.getId() == R.id.ll_bottom && v.isShown()).performClick();
        SiteClient.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        PayContentVideoDetailActivity video = Robolectric.buildActivity(PayContentVideoDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The title is polled because the detail page fills it after loading. The price and buyer
        // count are then read from the player view, which shows the unlock offer while the video
        // is unbought.
        SiteClient.waitUntil(() -> "夜市小吃合集".equals(video.titleView.getText().toString()));
        assertEquals("十家夜市小吃一次吃遍", video.descriptionView.getText().toString());
        assertTrue(SiteClient.shows(video.playVideoView, "9.90元解锁内容"));
        assertTrue(SiteClient.shows(video.playVideoView, "0人已购买"));

        // the 旅行 tab's two videos, on one screen
        SiteClient.find(list.findViewById(R.id.tabLayout), v -> v.hasOnClickListeners() && SiteClient.shows(v, "旅行")).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "古镇徒步"));
        // The list checked is the RecyclerView that shows both 古镇徒步 and 湖边骑行, which are the 旅行
        // tab's two videos.
        SiteClient.severalRowsShow((RecyclerView) SiteClient.find(page, v -> v instanceof RecyclerView && SiteClient.shows(v, "古镇徒步") && SiteClient.shows(v, "湖边骑行")));
    }
}
