package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.Navigator;

/**
 * The app's own links that the code builds and the manifest resolves to their screens (no host
 * handler takes them): forum://login and forum://user/?uid=.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theLoginLinkOpensTheLoginPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as a logged-out reply or like on a short post asks for the login
        Navigator.login(host);
        assertEquals(LoginActivity.class.getName(), target(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void aUsersLinkOpensTheUsersPage() throws Exception {
        SiteClient.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the link a contact found by the chat's search opens
        UrlRouter.openLinkWithLogin(host, "forum://user/?uid=2", false);
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), target(link));
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, link.setClassName(context, target(link))).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(page.getWindow().getDecorView(), "阿杰"));
    }

    private String target(Intent link) {
        return context.getPackageManager().resolveActivity(link, 0).activityInfo.name;
    }
}
