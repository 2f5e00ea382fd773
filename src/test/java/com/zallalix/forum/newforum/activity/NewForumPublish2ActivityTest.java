/*
 * Drives the full-page editor end to end against a forum server that SiteClient starts for each
 * test. The shared helper sets publish mode 1, logs in, opens board 12 and taps its publish
 * button, then reports the editor's web page as loaded by calling onPageFinished itself. Each test
 * then gives the editor its text by calling the page's JavaScript bridge through reflection, as
 * the page's script would, and taps publish. It builds the board activity that the editor started,
 * waits for the new post to head the list, then opens that post and checks the HTML it shows.
 */
package com.zallalix.forum.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.ForumScreens;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.newforum.widget.RichEditor;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

import forumserver.ForumServer;

/**
 * The full-page block editor (the site's publish mode 1): the board's publish button opens it; once its text page
 * has loaded, the text typed there (handed to the "RichEditor" bridge) is published in the background
 * (publish/add) and the board, opened again, lists the post first; an article link chosen from the user's own
 * articles is a link in the published post.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewForumPublish2ActivityTest {

    /**
     * JUnit wraps every test in this rule taken from SiteClient, because each test and the helper
     * start a server through SiteClient.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void textTypedOnTheEditorOpenedFromTheBoardIsPublishedThere() throws Exception {
        // Returns only once the board has been read and the editor's page has been reported
        // loaded, so the bridge is ready for text.
        NewForumPublish2Activity editor = editorFromTheBoard("小林", "lin123");
        // The Robolectric shadow of the editor's WebView gives access to the JavaScript interfaces
        // the editor registered on it.
        ShadowWebView page = shadowOf((WebView) editor.findViewById(R.id.rich_webView));
        ((EditText) editor.findViewById(R.id.et_title)).setText("求合租室友");
        // The object registered under "RichEditor" is what the editor page's script calls whenever
        // its content changes.
        Object bridge = page.getJavascriptInterface("RichEditor");
        Method onTextChange = bridge.getClass().getMethod("onTextChange", String.class);
        // Without setAccessible, Method.invoke from this package throws IllegalAccessException if
        // the bridge's class is not public, even though the method itself is.
        onTextChange.setAccessible(true);
        // The text contains a <br> between two lines, and the final assertion checks that it
        // reaches the published post unchanged.
        onTextChange.invoke(bridge, "城东，女生<br>爱干净");
        SiteClient.pause();
        // Publishing runs in the background; the editor then starts the board again, and the next
        // line reads that start.
        editor.findViewById(R.id.tv_forum_publish).performClick();

        // If the editor stopped starting ForumPlateActivity after publishing,
        // getNextStartedActivity would return null and building the board would fail here.
        ForumPlateActivity again = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        View window = again.getWindow().getDecorView();
        // The board loads its list from the server asynchronously, so waitUntil re-checks the
        // titles: the new post first, then the board's one existing post.
        SiteClient.waitUntil(() -> ForumScreens.postTitles(window).equals(Arrays.asList("求合租室友", "城东两室出租")));
        // The first row is the post just published, according to the wait above.
        ForumScreens.postRows(window).get(0).itemView.performClick();
        // The intent that opens the post is read from the application's shadow rather than the
        // board's.
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowWebView shown = shadowOf((WebView) SystemPostActivity.getWebviewOf(post).getWebView());
        // The post's HTML is handed to loadDataWithBaseURL only after the post has been fetched,
        // so the test waits for the first such load.
        SiteClient.waitUntil(() -> shown.getLastLoadDataWithBaseURL() != null);
        // The HTML is passed as the failure message, so a failing run prints what was actually
        // shown.
        assertTrue(shown.getLastLoadDataWithBaseURL().data, shown.getLastLoadDataWithBaseURL().data.contains("城东，女生<br>爱干净")); // its lines kept
    }

    @Test
    public void anArticleLinkChosenFromMyArticlesIsALinkInThePublishedPost() throws Exception {
        NewForumPublish2Activity editor = editorFromTheBoard("小雨", "yu789");
        ShadowWebView page = shadowOf((WebView) editor.findViewById(R.id.rich_webView));
        ((EditText) editor.findViewById(R.id.et_title)).setText("看房前先吃早茶");

        editor.findViewById(R.id.iv_more).performClick();
        SiteClient.waitUntil(() -> editor.findViewById(R.id.iv_link).isShown());
        editor.findViewById(R.id.iv_link).performClick();
        AddFormLinkActivity form = Robolectric.buildActivity(AddFormLinkActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.tv_to_my_article).performClick();
        ChooseAndSearchArticleActivity mine = Robolectric.buildActivity(ChooseAndSearchArticleActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> ForumScreens.postTitles(mine.getWindow().getDecorView()).equals(Arrays.asList("周末早茶去哪儿")));
        ForumScreens.postRows(mine.getWindow().getDecorView()).get(0).itemView.performClick();
        form.findViewById(R.id.tv_complete).performClick();
        assertEquals("javascript:RE.insertLink(\"forum://thread?tid=1002\",\"周末早茶去哪儿\");", page.getLastEvaluatedJavascript());
        Method onTextChange = page.getJavascriptInterface("RichEditor").getClass().getMethod("onTextChange", String.class);
        onTextChange.setAccessible(true);
        // what the editor page's insertLink hands on: the text typed before it, then the link
        onTextChange.invoke(page.getJavascriptInterface("RichEditor"), "先去<a href=\"forum://thread?tid=1002\">周末早茶去哪儿</a>");
        SiteClient.pause();
        editor.findViewById(R.id.tv_forum_publish).performClick();

        ForumPlateActivity again = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> ForumScreens.postTitles(again.getWindow().getDecorView()).equals(Arrays.asList("看房前先吃早茶", "城东两室出租")));
        ForumScreens.postRows(again.getWindow().getDecorView()).get(0).itemView.performClick();
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowWebView shown = shadowOf((WebView) SystemPostActivity.getWebviewOf(post).getWebView());
        SiteClient.waitUntil(() -> shown.getLastLoadDataWithBaseURL() != null);
        assertTrue(shown.getLastLoadDataWithBaseURL().data, shown.getLastLoadDataWithBaseURL().data.contains("先去<a href=\"forum://thread?tid=1002\">周末早茶去哪儿</a>"));
    }

    /** The site in publish mode 1, the user logged in, the board's publish button tapped: the editor, its page loaded. */
    private static NewForumPublish2Activity editorFromTheBoard(String name, String password) throws Exception {
        // The site settings are changed on the server before the app reads them.
        ForumServer server = SiteClient.start();
        // Publish mode 1 is the setting under which the board's publish button opens
        // NewForumPublish2Activity, which the helper builds from the started intent.
        server.getSiteSettings().put("publish_mode", 1);
        SiteClient.logIn(name, password);
        // The app reads the settings after login, so the publish button follows mode 1 from here
        // on.
        SiteClient.readSiteSettings();
        Application app = RuntimeEnvironment.getApplication();
        // The board id is passed as the string "12" under "fid", and the board's name under
        // "FNAME".
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(app, ForumPlateActivity.class).putExtra("fid", "12").putExtra("FNAME", "租房买房")).setup().get();
        // Waiting for the board's single post shows that the board has finished loading before its
        // publish button is tapped.
        SiteClient.waitUntil(() -> ForumScreens.postRows(board.getWindow().getDecorView()).size() == 1);
        board.findViewById(R.id.iv_publish).performClick();
        NewForumPublish2Activity editor = Robolectric.buildActivity(NewForumPublish2Activity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        RichEditor text = editor.findViewById(R.id.rich_webView);
        ShadowWebView page = shadowOf(text);
        // The editor asks its WebView to load the page only after setup, so the helper waits until
        // a URL has been requested.
        SiteClient.waitUntil(() -> page.getLastLoadedUrl() != null);
        // Robolectric's WebView never loads a page, so onPageFinished would never be called; the
        // helper calls it with the requested URL so the editor treats its page as ready.
        page.getWebViewClient().onPageFinished(text, page.getLastLoadedUrl()); // the editor page has loaded
        return editor;
    }
}
