package com.zallalix.forum.powerfusearch.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.entity.pai.PaiPublishTask;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

import app.data.DataStore;
import forumserver.ForumServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The powerful search (the site's search mode 2): the search link opens it with its keyword, and it loads the site's
 * search page, which finds posts, short posts and users; the keyword is then among the hot searches it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PowerfulSearchActivityTest {

    /**
     * JUnit wraps every test in this rule taken from SiteClient, because each test starts a server
     * through SiteClient.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aKeywordFindsPostsShortPostsAndUsersAndBecomesAHotSearch() throws Exception {
        ForumServer server = SiteClient.start();
        server.getSiteSettings().put("search_mode", 2);
        // The app reads the settings only after search_mode is changed on the server.
        SiteClient.readSiteSettings();

        PowerfulSearchActivity search = open("小林");
        ShadowWebView web = shadowOf((WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView));
        SiteClient.waitUntil(() -> web.getLastLoadedUrl() != null);
        // The page is fetched here because the WebView fetches nothing, and the hot-search check
        // below depends on the server having received this search.
        String page = new OkHttpClient().newCall(new Request.Builder().url(web.getLastLoadedUrl()).build()).execute().body().string();
        // The keyword matches one user, whose name is listed under the users heading, while a
        // non-matching user is absent.
        assertTrue(page, page.contains("用户") && page.contains("<li>小林</li>") && !page.contains("阿杰"));
        String posts = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "search?keyword=日落").build()).execute().body().string();
        // A keyword that matches a post and no user gives a page with no users heading.
        assertTrue(posts, posts.contains("湖边的日落") && !posts.contains("<h2>用户</h2>"));

        // Opened with no keyword, the activity shows the hot searches; the list loads later, hence
        // the wait.
        View hot = open(null).getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(hot, "热门搜索") && SiteClient.texts(hot).stream().anyMatch(t -> t.contains("小林")));
    }

    @Test
    public void aKeywordWithAnAmpersandIsSearchedWhole() throws Exception {
        PowerfulSearchActivity search = openTheSearchPage();
        ShadowWebView web = shadowOf((WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView));
        // The URL of the keyword's first page is kept, so that the wait below can tell when the
        // new search's page has been requested.
        String first = web.getLastLoadedUrl();
        search.getBinding().searchForumBar.getSearchEditText().setText("早茶&点心");
        search.findViewById(R.id.search).performClick();
        SiteClient.waitUntil(() -> !first.equals(web.getLastLoadedUrl()));
        // The body is ignored: the fetch only makes the server receive the search, so that the
        // keyword counts as a hot search.
        new OkHttpClient().newCall(new Request.Builder().url(web.getLastLoadedUrl()).build()).execute().body().string();

        View hot = open(null).findViewById(R.id.rv_top_search);
        // The hot list must hold the whole keyword; if the "&" were left unencoded in the page
        // URL, the server would read the keyword as ending before it.
        SiteClient.waitUntil(() -> SiteClient.texts(hot).stream().anyMatch(t -> t.contains("早茶&点心")));
    }

    @Test
    public void theSearchPageSetsTheKeywordOfTheSearchBox() throws Exception {
        PowerfulSearchActivity search = openTheSearchPage();
        ShadowWebView web = shadowOf((WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView));
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).setSearchInpKeyword("日落");
        // The keyword reaches the search box after the bridge call returns, so the test waits for
        // the text.
        SiteClient.waitUntil(() -> search.getBinding().searchForumBar.getSearchEditText().getText().toString().equals("日落"));
    }

    @Test
    public void aPictureTheSearchPageSavesIsInTheGallery() throws Exception {
        PowerfulSearchActivity search = openTheSearchPage();
        ShadowWebView web = shadowOf((WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView));
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).saveImage("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // (its bytes are written through a file descriptor, which this JVM keeps from Robolectric: the gallery's row is asserted)
        SiteClient.waitUntil(() -> shadowOf(search.getContentResolver()).getInsertStatements().stream()
                .anyMatch(row -> row.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    @Test
    public void aCodeScannedForTheSearchPageGoesBackToIt() throws Exception {
        PowerfulSearchActivity search = openTheSearchPage();
        ShadowWebView web = shadowOf((WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView));
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).jumpScan("onScan");
        SiteClient.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        // handleText delivers scanned text to the scanner as a real scan would, and the scanner
        // returns it to the search activity.
        Robolectric.buildActivity(CaptureActivity.class, shadowOf(search).getNextStartedActivity()).setup().get().handleText("QR-42");
        // The callback named in jumpScan is called with 1 followed by an object that holds the
        // scanned content.
        SiteClient.waitUntil(() -> "javascript:onScan(1,{\"content\":\"QR-42\"});".equals(web.getLastEvaluatedJavascript()));
    }

    @Test
    public void aShortPostTheSearchPageAsksForIsToldToItOncePublished() throws Exception {
        PowerfulSearchActivity search = openTheSearchPage();
        ShadowWebView web = shadowOf((WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView));
        // A user is logged in before the page asks to publish, since publishing needs one.
        SiteClient.logIn("阿杰", "jie456");
        ((WebAppInterface) web.getJavascriptInterface("QFH5")).jumpPostSide("", "onPosted");
        // jumpPostSide starts the publish screen; the test only waits for that start and does not
        // build the screen.
        SiteClient.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);

        // sent as the publish screen hands a post on (the screen doesn't open in this build: PaiPublishTaskTest)
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "搜索页发的动态";
        pageData.isLongClickPublish = true;
        // A draft holding the page data is saved, and its id is passed to the upload task, so that
        // the post goes out as the publish screen would send it.
        new PaiPublishTask("1").setUploadPaiTaskStart(true, DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId(), pageData);
        // String.valueOf turns a null into "null" so that matches can run before any script is
        // evaluated; the callback must receive 1 followed by a fixed uid and the numeric sid the
        // server gave.
        SiteClient.waitUntil(() -> String.valueOf(web.getLastEvaluatedJavascript()).matches("javascript:onPosted\\(1,\\{\"uid\":\"2\",\"sid\":\"\\d+\"\\}\\);"));
    }

    /** The powerful search of a keyword, its web page loaded: the page's bridge is the web view's QFH5. */
    private static PowerfulSearchActivity openTheSearchPage() throws Exception {
        // Starting the server and setting the search mode happen in one chain, before the app
        // reads the settings.
        SiteClient.start().getSiteSettings().put("search_mode", 2);
        SiteClient.readSiteSettings();
        PowerfulSearchActivity search = open("小林");
        WebView web = (WebView) SiteClient.find(search.getWindow().getDecorView(), v -> v instanceof WebView);
        // The helper returns only once the WebView has been given the search page's URL.
        SiteClient.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return search;
    }

    private static PowerfulSearchActivity open(String keyword) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The keyword is appended to the link unencoded; null opens the link with no query, which
        // shows the hot searches.
        UrlRouter.openLink(host, "forum://forumsearch" + (keyword == null ? "" : "?keyword=" + keyword), 0);
        return Robolectric.buildActivity(PowerfulSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
