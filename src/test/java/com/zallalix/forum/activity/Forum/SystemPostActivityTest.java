package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

import api.login.CollectionApi;
import forumserver.ForumServer;
import network.ApiClient;

/**
 * A post's detail (the link type 1 the app routes with the post's tid): the page the server makes
 * of the post is shown in the web view, the post's reply count in the bottom bar; a post the server
 * doesn't have shows the load failure; collecting it from its share menu; replying to it from the
 * reply bar.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemPostActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void thePostsPageFromTheServerIsShownWithItsReplyCount() throws Exception {
        server = SiteClient.start();
        SystemPostActivity activity = open(1001);
        ShadowWebView web = web(activity);

        SiteClient.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("老街的牛肉面") && page.contains("汤头浓，面筋道"));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_reply_num)).getText().toString());
    }

    @Test
    public void collectFromThePostsShareMenuCollectsItOnTheSiteAndTheScreenShowsIt() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity activity = open(1001);
        SiteClient.waitUntil(() -> activity.forumId != 0);

        activity.showShareDialog();
        SiteClient.waitUntil(() -> SiteClient.shows(activity.shareDialog.findViewById(R.id.forum_recyclerView), "收藏"));
        SiteClient.find(activity.shareDialog.findViewById(R.id.forum_recyclerView), v -> v.hasOnClickListeners() && SiteClient.shows(v, "收藏")).performClick();
        SiteClient.waitUntil(() -> activity.viewCount == 1);
        assertEquals(1, ApiClient.getInstance().create(CollectionApi.class).getFavoriteFolders().execute().body().getData().get(0).getTotal());
        activity.showShareDialog();
        SiteClient.waitUntil(() -> SiteClient.shows(activity.shareDialog.findViewById(R.id.forum_recyclerView), "已收藏"));
    }

    @Test
    public void aReplySentFromTheReplyBarIsAddedToThePageAndCountedAndThePostListsItWhenOpenedAgain() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        SystemPostActivity activity = open(1002);
        SiteClient.waitUntil(() -> activity.forumId != 0);
        SiteClient.pause();

        activity.findViewById(R.id.ll_say_post).performClick();
        SiteClient.waitUntil(() -> activity.replyView != null && activity.replyView.getDialog() != null);
        View box = activity.replyView.getDialog().getWindow().getDecorView();
        ((EditText) SiteClient.find(box, view -> view instanceof EditText)).setText("河边那家虾饺好吃");
        SiteClient.find(box, view -> view instanceof Button && "发送".contentEquals(((Button) view).getText())).performClick();

        SiteClient.waitUntil(() -> "1".equals(((TextView) activity.findViewById(R.id.tv_reply_num)).getText().toString()));
        String added = web(activity).getLastEvaluatedJavascript();
        assertTrue(added, added.contains("client_comment_user(") && added.contains("\"小雨\",'河边那家虾饺好吃'"));
        SystemPostActivity again = open(1002);
        ShadowWebView web = web(again);
        SiteClient.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data, web.getLastLoadDataWithBaseURL().data.contains("小雨</span>：河边那家虾饺好吃"));
    }

    @Test
    public void aPostTheServerDoesNotHaveShowsTheLoadFailureAndNoPage() throws Exception {
        server = SiteClient.start();
        SystemPostActivity activity = open(4040);

        SiteClient.waitUntil(() -> SystemPostActivity.getLoadingView(activity).isShowFailed());
        assertTrue(SystemPostActivity.getLoadingView(activity).isShowFailed());
        assertNull(web(activity).getLastLoadDataWithBaseURL());
    }

    /** The post's page as the app opens it (UrlRouter), from a screen of its own. */
    private static SystemPostActivity open(int tid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openPostOrLink(host, "", 0, tid);
        return Robolectric.buildActivity(SystemPostActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView web(SystemPostActivity activity) {
        return shadowOf((WebView) SystemPostActivity.getWebviewOf(activity).getWebView());
    }
}
