/*
 * Opens a tag's page through UrlRouter, the way a tagFeed link is followed, and checks what it
 * shows. A bare host activity routes the link, and the TagDetailActivity it started is built and
 * polled through its decor view. The looper is paused, so every check waits through SiteClient
 * instead of asserting at once.
 */
package com.zallalix.forum.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.LoadingView;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A tag's posts (the app's tagFeed link): the short posts filed under that topic, under its name; an unknown tag fails. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TagDetailActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aTagsPageListsItsPostsUnderItsNameAndAnUnknownTagFails() throws Exception {
        // The server runs with its own seed data; tag 1 exists and tag 9 does not.
        SiteClient.start();
        View page = open("1");
        // Both the tag's name and a post's text must show; the text is matched by substring
        // because it can sit inside longer copy.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "周末去哪儿") && SiteClient.texts(page).stream().anyMatch(t -> t.contains("欢迎来到本地圈")));
        View unknown = open("9");
        // An unknown tag is judged by any LoadingView in the page entering its failed state.
        SiteClient.waitUntil(() -> SiteClient.find(unknown, v -> v instanceof LoadingView && ((LoadingView) v).isShowFailed()) != null);
    }

    private static View open(String tag) {
        // A plain Activity is enough to route from, since only the intent it starts is used.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLink(host, "forum://tagFeed?tag_id=" + tag, 0);
        return Robolectric.buildActivity(TagDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
    }
}
