/*
 * Opens the paid-posts screen through the router for a known user and for an unknown uid, and
 * checks against the screen's decor view which posts and header texts show and that the unknown
 * uid ends in the loading view's failed state. The open helper builds a fresh launcher on each
 * call, so each call reads its own started intent.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.cyrofen.base.wedgit.LoadingView;

/** A user's paid posts (the Me page's 我的作品 link, forum://contentWorks): the user and their priced posts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonArticleActivityTest {

    /**
     * The JUnit rule runs its cleanup after the test even when a wait or assertion fails.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aUsersPricedPostsAreListedUnderTheUserAndAnUnknownUserFails() throws Exception {
        // The server is started inside the test, as this class has no @Before.
        SiteClient.start();
        SiteClient.logIn("小雨", "yu789");

        View page = open("3");
        // The priced post and its price must both appear, polled since the list loads from the
        // server.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "周末早茶去哪儿") && SiteClient.shows(page, "¥5.00"));
        SiteClient.waitUntil(() -> SiteClient.shows(page, "小雨的内容作品") && SiteClient.shows(page, "发布作品 1 篇"));
        // This post must not be listed, although the same page shows the user's other post.
        assertFalse(SiteClient.shows(page, "老街的牛肉面"));
        View nobody = open("99");
        // For uid 99 the page is expected to end with a LoadingView in its failed state.
        SiteClient.waitUntil(() -> SiteClient.find(nobody, v -> v instanceof LoadingView && ((LoadingView) v).isShowFailed()) != null);
    }

    private static View open(String uid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLink(host, "forum://contentWorks?uid=" + uid, 0);
        // Returns the decor view rather than the activity, since callers only search its text.
        return Robolectric.buildActivity(PersonArticleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
    }
}
