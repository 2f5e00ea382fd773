/*
 * Tests the friends page that a type-17 link opens, with no user signed in, against a local
 * server. The page must show the site's ad as the list's first row and its users below it. The
 * ad's picture must replace the colour shown while it loads. Tapping the ad must open a post with
 * tid 1002. Tapping a user's greeting button must send the visitor to the sign-in page. Intents
 * are read from the application's shadow, since the taps start screens through the application
 * context.
 */
package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaiFriendActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The recommend tab's ad shows its picture over the users and opens its link; greeting a user signed out asks to sign in. */
    @Test
    public void theRecommendTabShowsTheSitesAdWithItsPictureOverItsUsersAndTheAdOpensItsLink() throws Exception {
        SiteClient.start();
        Application app = RuntimeEnvironment.getApplication();
        // the page a type-17 link opens (UrlRouter)
        PaiFriendActivity friends = Robolectric.buildActivity(PaiFriendActivity.class, new Intent(app, PaiFriendActivity.class)).setup().get();
        View window = friends.getWindow().getDecorView();
        // The wait needs both the ad row shown and a user's name, so the list has loaded its ad
        // and its users.
        SiteClient.waitUntil(() -> SiteClient.find(window, v -> v.getId() == R.id.rl_ad && v.isShown()) != null
                && SiteClient.shows(window, "阿杰"));
        RecyclerView list = (RecyclerView) SiteClient.find(window, v -> v instanceof RecyclerView && v.getId() == R.id.recyclerView);
        // The ad must sit in the list's first child, above every user row.
        assertEquals(R.id.rl_ad, SiteClient.find(list.getChildAt(0), v -> v.getId() == R.id.rl_ad).getId());
        assertTrue(list.getChildCount() > 1);

        View ad = SiteClient.find(window, v -> v.getId() == R.id.rl_ad);
        // The clickable view that holds ad_image is the ad's page that is tapped.
        View page = SiteClient.find(ad, v -> v.hasOnClickListeners() && v.findViewById(R.id.ad_image) != null);
        // A height above 0 and below half the window means the ad is laid out without taking over
        // the screen.
        assertTrue(page.getHeight() > 0 && page.getHeight() < window.getHeight() / 2);
        // its picture, the site's, in place of the colour shown while it loads
        ImageView picture = page.findViewById(R.id.ad_image);
        // A ColorDrawable fills the view while the picture loads, so only a drawable of another
        // type counts as the loaded picture.
        SiteClient.waitUntil(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable));
        SiteClient.pause();
        page.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // String.valueOf lets the check pass whether tid was stored as a number or as text.
        assertEquals("1002", String.valueOf(opened.getExtras().get("tid")));

        // greeting 小林 while signed out opens the sign-in page, not the greetings
        View hello = SiteClient.find(SiteClient.find(list, v -> v.getParent() == list && SiteClient.shows(v, "小林")), v -> v.getId() == R.id.smv_hi);
        // A width above 0 means the button is laid out, and its content description names it for
        // the check.
        assertTrue(hello.getWidth() > 0 && "打招呼".contentEquals(hello.getContentDescription()));
        hello.performClick();
        SiteClient.pause();
        // With no session, the greeting starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
