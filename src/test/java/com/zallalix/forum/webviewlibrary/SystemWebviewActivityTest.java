package com.zallalix.forum.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.util.NavigationUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

/**
 * A web page with the JS bridge: a link opens the app's web page screen (for a signed-in user),
 * which fetches the site's settings and web session, writes the session's token as the page's
 * cookie (the page's host is one of the site's white domains) and loads the page; the page calls
 * QFH5.setTitle and the screen's title shows it. A page on another host (for a visitor) gets
 * neither the cookie nor the bridge's service. (Robolectric's WebView runs no script: the test
 * makes the page's call on the interface the screen gave the page.)
 */
@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void thePagesBridgeCallSetsTheScreensTitle() throws Exception {
        String page = startServer() + "activity/42.html";
        SiteClient.logIn("小林", "lin123");
        SystemWebviewActivity screen = openPage(page);
        String token = BaseSettingUtils.getInstance().getWapToken();
        assertFalse(token.isEmpty());
        assertTrue(CookieManager.getInstance().getCookie(page).contains("wap_token=" + token));

        bridge(screen).setTitle("端午龙舟报名");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("端午龙舟报名", screen.title_classify.getText().toString());
    }

    @Test
    public void aPageOffTheSitesWhiteDomainsGetsNoCookieAndNoBridge() throws Exception {
        String page = startServer().replace("127.0.0.1", "localhost") + "activity/43.html";
        SystemWebviewActivity screen = openPage(page);
        assertNull(CookieManager.getInstance().getCookie(page));

        bridge(screen).setTitle("假冒页面");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("假冒页面", screen.title_classify.getText().toString());
    }

    /** The site (its white domain is this machine's address) and the app's client pointed at it. */
    private String startServer() throws Exception {
        // a new site: the settings and session of an earlier test's site (and its fetch) are gone
        BaseSettingUtils.setSettingData(null);
        BaseSettingUtils.setFetching(BaseSettingUtils.getInstance(), false);
        server = SiteClient.start();
        server.getSiteSettings().put("white_domain", new JSONObject().fluentPut("silence", new JSONArray().fluentAdd("127.0.0.1")));
        return server.baseUrl();
    }

    /** Opens the page as a link in the app does and waits until the web view loads it. */
    private static SystemWebviewActivity openPage(String page) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.openWebUrl(caller, page);
        SystemWebviewActivity screen = Robolectric.buildActivity(SystemWebviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) screen.getIWebview().getIView();
        SiteClient.waitUntil(() -> page.equals(shadowOf(webView).getLastLoadedUrl()));
        return screen;
    }

    /** What the page's script reaches as window.QFH5. */
    private static WebAppInterface bridge(SystemWebviewActivity screen) {
        return (WebAppInterface) shadowOf((WebView) screen.getIWebview().getIView()).getJavascriptInterface("QFH5");
    }
}
