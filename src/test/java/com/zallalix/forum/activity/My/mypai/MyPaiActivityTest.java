/*
 * Creates short posts for the logged-in user directly through SideApi and then opens MyPaiActivity
 * to check its published tab. The first test checks that the user's post is listed and that
 * another seeded post is not. The second test adds enough posts to force scrolling, scrolls down
 * and back up, and then taps the top row. That row is the publish entry, and the tap must start no
 * activity that a recycled row bound to a post might have started.
 */
package com.zallalix.forum.activity.My.mypai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.api.SideApi;
import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MyPaiActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void thePublishedTabListsTheUsersOwnShortPosts() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.setContent("河边钓鱼");
        post.setAttaches(new ArrayList<>());
        // execute runs the call synchronously under the logged-in session, so the post exists
        // before the activity loads. The attachment list is set empty rather than left unset.
        ApiClient.getInstance().create(SideApi.class).createSide(post).execute();

        MyPaiActivity activity = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "河边钓鱼"));
        // A post the server holds that is not this user's must not appear in the published tab.
        assertFalse(SiteClient.shows(screen, "湖边的日落"));
    }

    /** Scrolled down and back up, the top row (the publish entry) opens no post that a row below it showed. */
    @Test
    public void theTopRowOpensNoPostOfTheRowsScrolledPast() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        // Twenty-five posts make the list longer than one screen, so scrolling recycles row
        // holders.
        for (int i = 1; i <= 25; i++) {
            Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
            post.setContent("钓鱼第" + i + "天");
            post.setAttaches(new ArrayList<>());
            ApiClient.getInstance().create(SideApi.class).createSide(post).execute();
        }

        MyPaiActivity activity = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(activity.getWindow().getDecorView(), "钓鱼第25天"));
        // The published tab is found by type among the activity's fragments, which gives access to
        // its RecyclerView.
        MyPublishPaiFragment published = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPublishPaiFragment).map(f -> (MyPublishPaiFragment) f).findFirst().get();
        RecyclerView list = published.recyclerView;
        // Scrolling until the sixteenth post shows pushes the top rows off screen and lets their
        // holders be reused for posts.
        SiteClient.scrollUntilShown(list, "钓鱼第16天");
        // The list moves up half its height at a time, and the main looper is idled after each
        // step so layout and rebinding run, until it can scroll up no further.
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity removes what it returns, so this empty loop clears every intent
        // started so far, and the check below sees only what the tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // Position 0 is the publish entry, and tapping it must start nothing at all.
        SiteClient.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
