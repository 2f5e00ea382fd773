package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.AnonymousPersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacyuser link opens the page of a user who keeps their profile private, with the name, avatar and gender it carries. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUserHandlerTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theLinksGenderReachesThePage() throws Exception {
        SiteClient.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // gender=2 in the query is the value the page must hold afterwards.
        UrlRouter.openLinkWithLogin(host, "forum://privacyuser?username=小雨&avatar=&gender=2", false);
        AnonymousPersonHomeActivity page = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // genderValue is read straight from the page's field.
        assertEquals(2, page.genderValue);
    }
}
