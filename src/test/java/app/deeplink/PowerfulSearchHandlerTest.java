package app.deeplink;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.powerfusearch.activity.PowerfulSearchActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import forumserver.ForumServer;

/** The powerfulsearch link follows the site's search mode (init/index): mode 2 opens the powerful search, mode 3 the site's search page (search_url). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PowerfulSearchHandlerTest {

    /**
     * Both tests start a server, and this SiteClient rule is what stops the servers once each test
     * ends.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void inSearchModeThreeTheLinkOpensTheSitesSearchPage() throws Exception {
        ForumServer server = SiteClient.start();
        // The mode is changed on the server first and only then read by the app, so
        // readSiteSettings sees 3.
        server.getSiteSettings().put("search_mode", 3);
        SiteClient.readSiteSettings();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLink(home, "forum://powerfulsearch", 0);
        // Robolectric does not launch started activities itself, so the intent the router asked
        // for is taken from the home shadow and built into a page.
        SystemWebviewActivity page = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = (WebView) page.getIWebview().getIView();
        // The url may be loaded after setup returns, so waitUntil polls until the web view's last
        // loaded url is the server's base url followed by search.
        SiteClient.waitUntil(() -> (server.baseUrl() + "search").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void inSearchModeTwoABoardsSearchButtonOpensThePowerfulSearch() throws Exception {
        ForumServer server = SiteClient.start();
        server.getSiteSettings().put("search_mode", 2);
        SiteClient.readSiteSettings();

        Application app = RuntimeEnvironment.getApplication();
        // The board screen gets fid 12 and a name as extras before its search button is clicked.
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(app, ForumPlateActivity.class).putExtra("fid", "12").putExtra("FNAME", "租房买房")).setup().get();
        board.findViewById(R.id.imv_search).performClick();
        Intent link = shadowOf(board).getNextStartedActivity();
        // The started intent need not name its class, so it is resolved through the package
        // manager and the name of the activity that would handle it is compared.
        assertEquals(PowerfulSearchActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
}
