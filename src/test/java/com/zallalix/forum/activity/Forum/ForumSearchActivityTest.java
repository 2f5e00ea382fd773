package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import forumserver.ForumServer;

/**
 * The forum search, opened as the search entry opens it: a keyword typed and searched loads the
 * site's search page (its setting search_url) with the keyword, and that page lists the matching posts;
 * the words searched are listed (several rows on a screen) when the search opens again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForumSearchActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aSearchedKeywordLoadsTheSiteSearchPageListingTheMatchingPosts() throws Exception {
        server = SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumSearchActivity.class);
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class, intent).setup().get();

        activity.searchForumBar.getSearchEditText().setText("早茶");
        activity.findViewById(R.id.search).performClick();
        WebView web = activity.webviewStrategy.getWebview().getWebView();
        SiteClient.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "search?keyword=%E6%97%A9%E8%8C%B6", url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("周末早茶去哪儿"));
        assertTrue(page, !page.contains("老街的牛肉面") && !page.contains("城东两室出租"));

        // the words searched are listed when the search opens again
        activity.searchForumBar.getSearchEditText().setText("牛肉面");
        activity.findViewById(R.id.search).performClick();
        ForumSearchActivity again = Robolectric.buildActivity(ForumSearchActivity.class, intent).setup().get();
        SiteClient.severalRowsShow(again.recyclerView);
        assertTrue(SiteClient.texts(again.recyclerView).containsAll(java.util.List.of("早茶", "牛肉面")));
    }
}
