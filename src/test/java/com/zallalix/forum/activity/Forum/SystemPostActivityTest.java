/*
 * Opens post detail screens through UrlRouter against a test server and checks what they load and
 * send. The checks cover the rendered page and reply count, the load failure for a missing or
 * tid-less post, the share menu's collect, copy, report and poster items, replying, paging,
 * liking, rewarding with gold and the reading task's progress. Each test starts the server itself
 * and keeps it in the server field. Robolectric's web view is a shadow, so tests read what the
 * activity loaded or evaluated from it. Where the app waits on the page, they call the
 * page-finished callback or the JavaScript interface by hand. The helpers at the end carry these
 * steps.
 */
package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.DialogFragment;

import com.miterix.utilslibrary.ClipboardUtil;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.RewardActivity;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import api.AccountApi;
import app.redpacket.RedPacketTaskManager;
import api.login.CollectionApi;
import com.cyrofen.base.apiservice.ForumService;
import forumserver.ForumServer;
import network.ApiClient;

/**
 * A post's detail (the link type 1 the app routes with the post's tid): the page the server makes
 * of the post is shown in the web view, the post's reply count in the bottom bar; a post the server
 * doesn't have shows the load failure; collecting it from its share menu, reporting it, copying its
 * link and making its poster there; replying to it from the reply bar.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemPostActivityTest {

    /**
     * Set at the start of each test from SiteClient.start(); the copy, report and poster tests
     * read it, for baseUrl().
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void thePostsPageFromTheServerIsShownWithItsReplyCount() throws Exception {
        server = SiteClient.start();
        SystemPostActivity activity = open(1001);
        ShadowWebView web = web(activity);

        // The page reaches the web view through loadDataWithBaseURL, so the test reads the
        // shadow's record of that call rather than a loaded URL.
        SiteClient.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String page = web.getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("老街的牛肉面") && page.contains("汤头浓，面筋道"));
        // The bottom bar holds the count as text, "3" for post 1001 as the server returns it.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_reply_num)).getText().toString());
    }

    @Test
    public void collectFromThePostsShareMenuCollectsItOnTheSiteAndTheScreenShowsIt() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity activity = open(1001);
        // forumId turns non-zero once the post's details have arrived, and the share menu is used
        // only after that.
        SiteClient.waitUntil(() -> activity.forumId != 0);

        activity.showShareDialog();
        // The dialog's list fills after it is shown, so the item is awaited before it is clicked.
        SiteClient.waitUntil(() -> SiteClient.shows(activity.shareDialog.findViewById(R.id.forum_recyclerView), "收藏"));
        SiteClient.find(activity.shareDialog.findViewById(R.id.forum_recyclerView), v -> v.hasOnClickListeners() && SiteClient.shows(v, "收藏")).performClick();
        // favorStatus 1 marks the post as collected on this screen; the API then reports the first
        // folder's total as 1.
        SiteClient.waitUntil(() -> activity.favorStatus == 1);
        assertEquals(1, ApiClient.getInstance().create(CollectionApi.class).getFavoriteFolders().execute().body().getData().get(0).getTotal());
        activity.showShareDialog();
        // Reopening the menu shows the item relabelled 已收藏, from the screen's new state.
        SiteClient.waitUntil(() -> SiteClient.shows(activity.shareDialog.findViewById(R.id.forum_recyclerView), "已收藏"));
    }

    @Test
    public void reportFromAPostsShareMenuOpensTheSitesReportPageForItAndCopyPutsItsLinkOnTheClipboard() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity activity = open(1002);
        SiteClient.waitUntil(() -> activity.forumId != 0);

        tapInShareMenu(activity, "复制");
        // The copied link is the server's base URL, then wap-view/thread/, then the tid: post 1002
        // gives ...wap-view/thread/1002.
        assertEquals(server.baseUrl() + "wap-view/thread/1002", ClipboardUtil.getText(activity));
        assertEquals("拷贝链接成功", ShadowToast.getTextOfLatestToast());
        tapInShareMenu(activity, "举报");
        // The report address carries the post's tid as belong_id and its author's user_id, 3 here.
        String report = server.baseUrl() + "wap-view/report?type=thread&belong_id=1002&user_id=3";
        SystemWebviewActivity page = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The report page's web view is reached through getIWebview().getIView(), and the wait
        // holds until its last loaded URL is exactly that address.
        SiteClient.waitUntil(() -> report.equals(shadowOf((WebView) page.getIWebview().getIView()).getLastLoadedUrl()));
        // a post by a name that is no user's has no author to report
        SystemPostActivity other = open(1001);
        SiteClient.waitUntil(() -> other.forumId != 0);
        tapInShareMenu(other, "举报");
        // For post 1001 the report item only shows this failure toast, and the next line checks
        // that no screen was started.
        assertEquals("举报举报帖子失败，请重新刷新该贴子...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void thePosterItemOfAPostsShareMenuDrawsThePostsPosterPageWhoseShareBarSharesIt() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity activity = open(1001);
        SiteClient.waitUntil(() -> activity.forumId != 0);

        tapInShareMenu(activity, "生成海报");
        String poster = server.baseUrl() + "poster?tid=1001";
        // The poster item's web view is found by the URL it loaded: poster?tid=1001 under the
        // server's base URL.
        WebView drawn = (WebView) SiteClient.find(activity.getWindow().getDecorView(), v -> v instanceof WebView && poster.equals(shadowOf((WebView) v).getLastLoadedUrl()));
        // Robolectric's WebView loads no page: the test tells the poster's web view its page has loaded
        shadowOf(drawn).getWebViewClient().onPageFinished(drawn, poster);
        // The dialog is looked up by the tag SharePosterDialog once the page-finished call above
        // has been made.
        SiteClient.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SharePosterDialog") != null);
        View shown = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SharePosterDialog")).requireView();
        // The share bar turns visible when the poster is drawn. By then the image view must hold a
        // drawable and the share entity must point to a .jpg image.
        SiteClient.waitUntil(() -> shown.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) shown.findViewById(R.id.iv_poster)).getDrawable());
        assertTrue(activity.shareEntity.getImageUrl().endsWith(".jpg"));

        // 微信 hands the poster to WeChat's SDK, which finds no WeChat app here, and the poster closes
        SiteClient.tapInMenu(shown.findViewById(R.id.rv_share), "微信");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // A null lookup shows the dialog was dismissed after the failed share.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SharePosterDialog"));
    }

    @Test
    public void aReplySentFromTheReplyBarIsAddedToThePageAndCountedAndThePostListsItWhenOpenedAgain() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        SystemPostActivity activity = open(1002);
        SiteClient.waitUntil(() -> activity.forumId != 0);
        SiteClient.pause();

        activity.findViewById(R.id.ll_say_post).performClick();
        // replyView and its dialog come from the click, so both are awaited before the box is
        // searched.
        SiteClient.waitUntil(() -> activity.replyView != null && activity.replyView.getDialog() != null);
        View box = activity.replyView.getDialog().getWindow().getDecorView();
        ((EditText) SiteClient.find(box, view -> view instanceof EditText)).setText("河边那家虾饺好吃");
        SiteClient.find(box, view -> view instanceof Button && "发送".contentEquals(((Button) view).getText())).performClick();

        // The reply count reading "1" marks the reply as accepted.
        SiteClient.waitUntil(() -> "1".equals(((TextView) activity.findViewById(R.id.tv_reply_num)).getText().toString()));
        String added = web(activity).getLastEvaluatedJavascript();
        // The reply is added to the shown page by script: the last evaluated JavaScript calls
        // client_comment_user with the name in double quotes and the text in single quotes.
        assertTrue(added, added.contains("client_comment_user(") && added.contains("\"小雨\",'河边那家虾饺好吃'"));
        SystemPostActivity again = open(1002);
        ShadowWebView web = web(again);
        SiteClient.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        // Reopening fetches the page again, and it must now render the reply as the name, a
        // closing span and a full-width colon, then the text.
        assertTrue(web.getLastLoadDataWithBaseURL().data, web.getLastLoadDataWithBaseURL().data.contains("小雨</span>：河边那家虾饺好吃"));
    }

    @Test
    public void aPostWithMoreRepliesThanAPageShowsItsPagesAndPageTwoShowsTheLaterReplies() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        // Nine more replies on post 1001, which the first test reads as having three, make twelve;
        // the page label then reads 1/2.
        for (int i = 1; i <= 9; i++) {
            ApiClient.getInstance().create(ForumService.class).requestReplyThread(java.util.Map.of("tid", 1001, "content", "第" + i + "条")).execute();
        }
        SystemPostActivity activity = open(1001);
        TextView page = activity.findViewById(R.id.tv_page);
        SiteClient.waitUntil(() -> "1/2".contentEquals(page.getText()));

        page.performClick();
        // pagePopupOf exposes the page picker, whose content view is searched for the 第2页 entry.
        View popup = SystemPostActivity.pagePopupOf(activity).getContentView();
        SiteClient.waitUntil(() -> SiteClient.shows(popup, "第2页"));
        SiteClient.find(popup, v -> v.hasOnClickListeners() && SiteClient.shows(v, "第2页")).performClick();
        ShadowWebView web = web(activity);
        SiteClient.waitUntil(() -> "2/2".contentEquals(page.getText()));
        // Read only after the label turns 2/2, so the last loaded data is page two. It must hold
        // 第9条 but not 第7条, and not 排队半小时也值.
        String shown = web.getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("第9条") && !shown.contains("第7条") && !shown.contains("排队半小时也值"));
    }

    @Test
    public void aLikeFromTheLikeButtonIsCountedOnceForTheUserAndShownWhenThePostOpensAgain() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        SystemPostActivity activity = open(1002);
        SiteClient.waitUntil(() -> activity.forumId != 0);
        SiteClient.pause();

        View like = activity.findViewById(R.id.rl_forum_detail_like);
        // The like control gets a down and an up event rather than performClick.
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TextView likes = activity.findViewById(R.id.post_zan_num);
        // The wait needs the count both shown and reading "1".
        SiteClient.waitUntil(() -> likes.isShown() && "1".contentEquals(likes.getText()));
        // A further like call for post 1002 goes straight to the server as the same user; the
        // reopened post must still count 1.
        ApiClient.getInstance().create(ForumService.class).requestPingForum(1, "0", "1002", "", 3).execute();
        SystemPostActivity again = open(1002);
        SiteClient.waitUntil(() -> again.forumId != 0);
        assertEquals("1", ((TextView) again.findViewById(R.id.post_zan_num)).getText().toString());
        // likeStatus 1 marks the post as liked by the signed-in user on the reopened screen.
        assertEquals(1, again.likeStatus);
    }

    @Test
    public void thePagesRewardButtonRewardsTheAuthorWithGoldFromTheGiversWalletAndAPostByNoUserHasNone() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity activity = open(1002);
        SiteClient.waitUntil(() -> activity.forumId != 0);

        tapTheRewardButton(activity);
        // The reward screen is started from the JavaScript interface call, so the test peeks for
        // it before taking it.
        SiteClient.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The reward screen names 小雨, the author of post 1002.
        assertEquals("小雨", ((TextView) reward.findViewById(R.id.tv_user_name)).getText().toString());
        EditText amount = reward.findViewById(R.id.et_gold_num);
        amount.setText("0");
        reward.findViewById(R.id.btn_reward).performClick();
        // A zero amount is refused with this toast; the trailing space is part of the expected
        // text.
        assertEquals("打赏金额不能为0哦 ", ShadowToast.getTextOfLatestToast());
        amount.setText("5");
        reward.findViewById(R.id.btn_reward).performClick();
        SiteClient.waitUntil(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The wallet read back is the signed-in giver's, expected to hold "25" after giving 5.
        assertEquals("25", ApiClient.getInstance().create(AccountApi.class).getWalletDetail().execute().body().getData().getGold());
        // The page learns of the reward through script starting with rewarded(1,. String.valueOf
        // turns a null, meaning nothing evaluated yet, into "null" instead of throwing.
        SiteClient.waitUntil(() -> String.valueOf(web(activity).getLastEvaluatedJavascript()).startsWith("javascript:rewarded(1,"));

        SystemPostActivity byNoUser = open(1003);
        SiteClient.waitUntil(() -> web(byNoUser).getLastLoadDataWithBaseURL() != null);
        // Post 1003's page has no jumpReward call, so it offers no reward button.
        assertFalse(web(byNoUser).getLastLoadDataWithBaseURL().data.contains("jumpReward"));
    }

    @Test
    public void anAmountPastedWithThreeDecimalsIsCutToTwoOnTheRewardScreen() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity activity = open(1002);
        SiteClient.waitUntil(() -> activity.forumId != 0);

        tapTheRewardButton(activity);
        SiteClient.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText amount = reward.findViewById(R.id.et_gold_num);
        amount.setText("1.234");
        // The cut happens as the text is set, so the text read straight back is already 1.23.
        assertEquals("1.23", amount.getText().toString());
    }

    /**
     * A tap on the page's reward button: Robolectric's web view runs no script, so the call its onclick makes
     * (QFH5.jumpReward(this.dataset.reward, callback)) is made here with what the page holds.
     */
    private static void tapTheRewardButton(SystemPostActivity activity) throws InterruptedException {
        // The button markup is in the page only once its data has been loaded.
        SiteClient.waitUntil(() -> web(activity).getLastLoadDataWithBaseURL() != null);
        // Group 1 captures the data-reward value between single quotes and group 2 the callback
        // name made of word characters; both are passed to jumpReward as the onclick would pass
        // them.
        Matcher button = Pattern.compile("<button id=\"reward\" data-reward='([^']*)' onclick=\"QFH5\\.jumpReward\\(this\\.dataset\\.reward, '(\\w+)'\\)\">打赏</button>")
                .matcher(web(activity).getLastLoadDataWithBaseURL().data);
        // If there is no match, the failure message prints the whole page.
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data, button.find());
        ((WebAppInterface) web(activity).getJavascriptInterface("QFH5")).jumpReward(button.group(1), button.group(2));
    }

    /** The site's reading task (two posts, a lap of the ring each): a post read again counts once; the lap on the second post finishes it and its tip shows by the ring. */
    @Test
    public void readingTheSecondPostForALapFinishesTheReadingTaskAndShowsItsTip() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SystemPostActivity first = pageLoaded(open(1001));
        // Progress 1 after the first post's page has loaded, while the task's tip text is still
        // not on screen.
        SiteClient.waitUntil(() -> RedPacketTaskManager.getInstance().taskInfo != null && RedPacketTaskManager.getInstance().taskInfo.progress == 1);
        assertFalse(SiteClient.shows(first.findViewById(android.R.id.content), "阅读2篇帖子"));
        // the same post read again for a lap counts once: the task stays unfinished
        SystemPostActivity again = pageLoaded(open(1001));
        // round reaching 2 shows the repeated read was processed, after which progress must still
        // be 1.
        SiteClient.waitUntil(() -> RedPacketTaskManager.getInstance().round == 2);
        assertEquals(1, RedPacketTaskManager.getInstance().taskInfo.progress);
        assertFalse(SiteClient.shows(again.findViewById(android.R.id.content), "阅读2篇帖子"));

        SystemPostActivity second = pageLoaded(open(1002));
        // Post 1002 is the second distinct post read, so the tip text appears by the ring.
        SiteClient.waitUntil(() -> SiteClient.shows(second.findViewById(android.R.id.content), "阅读2篇帖子"));
    }

    /** Robolectric's web view loads no page: the test tells the post's web view its page has loaded. */
    private static SystemPostActivity pageLoaded(SystemPostActivity activity) throws InterruptedException {
        SiteClient.waitUntil(() -> web(activity).getLastLoadDataWithBaseURL() != null);
        WebView view = (WebView) SystemPostActivity.getWebviewOf(activity).getWebView();
        // The base URL passed to onPageFinished is the one the page was loaded with, so the client
        // sees the same URL as a real load would give it.
        shadowOf(view).getWebViewClient().onPageFinished(view, web(activity).getLastLoadDataWithBaseURL().baseUrl);
        return activity;
    }

    @Test
    public void aPostTheServerDoesNotHaveShowsTheLoadFailureAndNoPage() throws Exception {
        server = SiteClient.start();
        SystemPostActivity activity = open(4040);

        // The activity's loading view is polled until it shows the failure, and no data is ever
        // passed to loadDataWithBaseURL.
        SiteClient.waitUntil(() -> SystemPostActivity.getLoadingView(activity).isShowFailed());
        assertTrue(SystemPostActivity.getLoadingView(activity).isShowFailed());
        assertNull(web(activity).getLastLoadDataWithBaseURL());
    }

    /** A post's link without its tid (forum://thread) opens the post's page, which shows the load failure. */
    @Test
    public void aPostLinkWithoutItsTidShowsTheLoadFailure() throws Exception {
        server = SiteClient.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route intent is built straight from the link with no tid, with null as the third
        // argument.
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class,
                UrlRouter.createRouteIntent(host, "forum://thread", null)).setup().get();

        // The failure view is polled on the loading view, as for a post the server lacks.
        SiteClient.waitUntil(() -> SystemPostActivity.getLoadingView(activity).isShowFailed());
        assertTrue(SystemPostActivity.getLoadingView(activity).isShowFailed());
    }

    /** The share button, then the item of the share menu (its row scrolled to the item). */
    private static void tapInShareMenu(SystemPostActivity activity, String item) throws InterruptedException {
        SiteClient.pause();
        activity.findViewById(R.id.icon_share).performClick();
        // The dialog must be showing before tapInMenu searches its list for the item.
        SiteClient.waitUntil(() -> activity.shareDialog != null && activity.shareDialog.isShowing());
        SiteClient.tapInMenu(activity.shareDialog.findViewById(R.id.forum_recyclerView), item);
    }

    /** The post's page as the app opens it (UrlRouter), from a screen of its own. */
    private static SystemPostActivity open(int tid) {
        // Each call uses a fresh host, so the intent read from its shadow is the one this call
        // started and not one left by an earlier open.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openPostOrLink(host, "", 0, tid);
        return Robolectric.buildActivity(SystemPostActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView web(SystemPostActivity activity) {
        // The web view comes through getWebviewOf and is cast to WebView to reach its Robolectric
        // shadow.
        return shadowOf((WebView) SystemPostActivity.getWebviewOf(activity).getWebView());
    }
}
