package com.zallalix.forum.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.SelectContactsActivity;
import com.zallalix.forum.activity.Chat.ChatActivityPanelsTest.DeviceGeocoder;
import com.zallalix.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.ForumScreens;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.newforum.widget.RichEditor;
import com.zallalix.forum.util.UrlRouter;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import forumserver.ForumServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The block editor (a publish mode of the site): opened for a board, it names the board the
 * server gave and starts with one text block; the block's edit button opens the block's page with
 * the board's first reward step, which a new block has (none named where the site has no step for
 * it). With the site's publish mode 2 the publish entry opens it for the site's default board;
 * the text typed into its text block (the site's
 * editor page, which hands each change to the block's "RichEditor" bridge) is previewed and
 * published, and the board lists the post; goods chosen for the post show as their card in the preview and the
 * published post; an address block tapped opens the map picker at its place.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewForumPublishActivityTest {

    /**
     * Set at the start of each test; the reward-step test uses it to replace the server's answer
     * to publish/init.
     */
    private ForumServer server;

    /**
     * JUnit wraps every test in this rule taken from SiteClient, because each test starts a server
     * through SiteClient.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theEditorOpensOnTheBoardWithATextBlockThatCanBeEdited() throws Exception {
        server = SiteClient.start();
        // The navigator needs an activity to start from; only the intent it records matters.
        Activity board = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(board, 11);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The block list is built after the board's init answer arrives, so the test also waits
        // for the first block's edit button to exist.
        SiteClient.waitUntil(() -> editor.publishForumTitle.length() > 0 && editor.findViewById(R.id.iv_bianji) != null);
        // This is the name that the server gives board 11.
        assertEquals("美食天地", editor.publishForumTitle.getText().toString());
        // who may see the post: the board's two ranges, on one screen
        editor.findViewById(R.id.tv_choose_watch_limit).performClick();
        // The watch-limit screen is started from the editor and is built from that intent.
        ChooseWatchLimitsActivity limits = Robolectric.buildActivity(ChooseWatchLimitsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        assertTrue(SiteClient.shows(limits.findViewById(R.id.recyclerView), "匿名"));
        SiteClient.severalRowsShow(limits.findViewById(R.id.recyclerView));

        // The editor is let settle before the edit button is tapped.
        SiteClient.pause();
        editor.findViewById(R.id.iv_bianji).performClick();
        ForumDetailEditActivity block = Robolectric.buildActivity(ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // This is the name of the site's first reward step, which a new block has; the test that
        // removes that step sees an empty name instead.
        assertEquals("不设置", block.tvDashangPermission.getText().toString());
    }

    @Test
    public void textTypedIntoTheBlockIsPreviewedThenPublishedOnTheDefaultBoard() throws Exception {
        server = SiteClient.start();
        // Publish mode 2 sends the forumpublish link to this editor, and default_fid (the string
        // "11") picks its board.
        server.getSiteSettings().put("publish_mode", 2);
        server.getSiteSettings().put("default_fid", "11");
        SiteClient.logIn("小林", "lin123");
        // The app must read the settings after they change on the server, or the link router would
        // not see mode 2.
        SiteClient.readSiteSettings();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link goes through UrlRouter just as a tapped link would; the intent it starts is
        // read from the host.
        UrlRouter.openLink(host, "forum://forumpublish", 0);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The text block (et_content) is created after the init answer, so the test waits for it
        // as well as for the title.
        SiteClient.waitUntil(() -> editor.publishForumTitle.length() > 0 && editor.findViewById(R.id.et_content) != null);
        assertEquals("美食天地", editor.publishForumTitle.getText().toString());
        ((EditText) editor.findViewById(R.id.et_title)).setText("河边的早茶店");
        // With a title but no content, preview is refused: a toast asks for content and no
        // activity is started.
        editor.findViewById(R.id.tv_forum_preview).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        RichEditor block = editor.findViewById(R.id.et_content);
        ShadowWebView page = shadowOf(block);
        // Robolectric's WebView fetches nothing, so OkHttp fetches the page the block was pointed
        // at, to check that its text area reports changes to RichEditor.onTextChange.
        String editPage = new OkHttpClient().newCall(new Request.Builder().url(page.getLastLoadedUrl()).build()).execute().body().string();
        assertTrue(editPage, editPage.contains("<textarea") && editPage.contains("RichEditor.onTextChange"));
        Object bridge = page.getJavascriptInterface("RichEditor"); // what the page's text area calls as the user types
        Method onTextChange = bridge.getClass().getMethod("onTextChange", String.class);
        onTextChange.setAccessible(true);
        // The text carries the HTML entity &amp;, and the preview is expected to show a plain "&"
        // in its place.
        onTextChange.invoke(bridge, "虾饺很鲜&amp;早上六点开门");
        SiteClient.pause();
        editor.findViewById(R.id.tv_forum_preview).performClick();
        // This time content is present, so preview starts ForumPreviewActivity.
        ForumPreviewActivity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // The preview's first WebView in the layout is the one that receives the rendered post.
        ShadowWebView shown = shadowOf((WebView) SiteClient.find(preview.getWindow().getDecorView(), v -> v instanceof WebView));
        SiteClient.waitUntil(() -> shown.getLastLoadDataWithBaseURL() != null);
        // The preview shows both the title and the text, with the entity decoded.
        assertTrue(shown.getLastLoadDataWithBaseURL().data, shown.getLastLoadDataWithBaseURL().data.contains("河边的早茶店") && shown.getLastLoadDataWithBaseURL().data.contains("虾饺很鲜&早上六点开门"));

        SiteClient.pause();
        // Complete publishes the post; the preview finishes only after that and then starts the
        // board, so the test waits before reading the board's intent.
        preview.findViewById(R.id.tv_complete).performClick();
        SiteClient.waitUntil(() -> preview.isFinishing());
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        View window = board.getWindow().getDecorView();
        // Board 11's list has the new post first, followed by its two existing posts.
        SiteClient.waitUntil(() -> ForumScreens.postTitles(window).equals(Arrays.asList("河边的早茶店", "周末早茶去哪儿", "老街的牛肉面")));
    }

    @Test
    public void theAtButtonsContactsSearchShowsTheFollowedUsersFoundAndPicksOne() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        // A user is logged in first, because the contacts screen lists that user's followed users.
        NewForumPublishActivity editor = openOnBoard11();
        View at = editor.findViewById(R.id.iv_at);
        // The @ button must be laid out (height above zero), visible and described as "@".
        assertTrue(at.getHeight() > 0 && at.isShown() && "@".contentEquals(at.getContentDescription()));
        at.performClick();
        SelectContactsActivity contacts = Robolectric.buildActivity(SelectContactsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        View all = contacts.findViewById(R.id.ilv_content);
        // The full list fills from the server, so the test waits for the followed user to appear
        // in it.
        SiteClient.waitUntil(() -> SiteClient.shows(all, "阿杰"));
        // The search bar is a row inside the full list, so it is found by id among the list's
        // views.
        SiteClient.find(all, v -> v.getId() == R.id.rl_searchbar).performClick();
        EditText search = contacts.findViewById(R.id.et_search_content);
        View found = contacts.findViewById(R.id.recyclerView);
        search.setText("小");
        SiteClient.pause();
        // After pause, a query that the followed user's name does not match shows an input with
        // height but no result for that user.
        assertTrue(search.getHeight() > 0 && !SiteClient.shows(found, "阿杰"));
        View cancel = contacts.findViewById(R.id.cancel);
        assertTrue(cancel.getHeight() > 0 && SiteClient.shows(cancel, "取消"));
        // Cancel leaves search: the result list hides and the full list shows again.
        cancel.performClick();
        assertTrue(!found.isShown() && all.isShown());
        SiteClient.find(all, v -> v.getId() == R.id.rl_searchbar).performClick();
        // A query that the name does match shows the user among the results.
        search.setText("阿");
        SiteClient.pause();
        assertTrue(found.getHeight() > 0 && SiteClient.shows(found, "阿杰"));
        ((View) SiteClient.find(found, v -> v.getId() == R.id.tv_name).getParent()).performClick();
        // The complete button counts the users chosen against a limit: one of ten.
        assertEquals("完成(1/10)", ((android.widget.TextView) contacts.findViewById(R.id.tv_complete)).getText().toString());
    }

    @Test
    public void goodsChosenForThePostShowAsTheirCardInThePreviewAndThePublishedPost() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        NewForumPublishActivity editor = openOnBoard11();
        // The add-module button appears only after the block list is built.
        SiteClient.waitUntil(() -> editor.findViewById(R.id.iv_add_module) != null);
        ((EditText) editor.findViewById(R.id.et_title)).setText("早茶伴手礼");
        ShadowWebView page = shadowOf((RichEditor) editor.findViewById(R.id.et_content));
        Method onTextChange = page.getJavascriptInterface("RichEditor").getClass().getMethod("onTextChange", String.class);
        onTextChange.setAccessible(true);
        onTextChange.invoke(page.getJavascriptInterface("RichEditor"), "送朋友正合适"); // what the page's text area hands on as the user types

        // Add module opens a popup window rather than an activity; its content view is found
        // through the application's latest popup.
        editor.findViewById(R.id.iv_add_module).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_shang_ping).performClick();
        AddGoodsActivity goods = Robolectric.buildActivity(AddGoodsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) goods.findViewById(R.id.et_search)).setText("点心");
        // The results are filtered by the query: the matching goods show and the other goods do
        // not.
        SiteClient.waitUntil(() -> SiteClient.shows(goods.getWindow().getDecorView(), "手工早茶点心礼盒") && !SiteClient.shows(goods.getWindow().getDecorView(), "老街牛肉酱"));
        // The first choose control in the window marks the matching goods; confirm returns them to
        // the editor.
        SiteClient.find(goods.getWindow().getDecorView(), v -> v.getId() == R.id.rl_choose).performClick();
        goods.findViewById(R.id.tv_confirm).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(editor.getWindow().getDecorView(), "手工早茶点心礼盒"));
        SiteClient.severalRowsShow(editor.recyclerView);

        SiteClient.pause();
        editor.findViewById(R.id.tv_forum_preview).performClick();
        ForumPreviewActivity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ShadowWebView shown = shadowOf((WebView) SiteClient.find(preview.getWindow().getDecorView(), v -> v instanceof WebView));
        SiteClient.waitUntil(() -> shown.getLastLoadDataWithBaseURL() != null);
        // This is the goods card as both the preview and the published post render it: a link to
        // goods 2 on the local server, with the name and a price with two decimals.
        String card = "<a class=\"goods\" href=\"http://127.0.0.1/goods/2\"><img src=\"\"><span>手工早茶点心礼盒</span><span>¥68.00</span></a>";
        // The card follows the block's text directly, with nothing between them.
        assertTrue(shown.getLastLoadDataWithBaseURL().data, shown.getLastLoadDataWithBaseURL().data.contains("送朋友正合适" + card));
        SiteClient.pause();
        preview.findViewById(R.id.tv_complete).performClick();
        SiteClient.waitUntil(() -> preview.isFinishing());
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        // Three titles means the new post has joined the board's two existing posts; it heads the
        // list, as the first row is then opened.
        SiteClient.waitUntil(() -> ForumScreens.postTitles(board.getWindow().getDecorView()).size() == 3);
        ForumScreens.postRows(board.getWindow().getDecorView()).get(0).itemView.performClick();
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowWebView published = shadowOf((WebView) SystemPostActivity.getWebviewOf(post).getWebView());
        SiteClient.waitUntil(() -> published.getLastLoadDataWithBaseURL() != null);
        assertTrue(published.getLastLoadDataWithBaseURL().data, published.getLastLoadDataWithBaseURL().data.contains("早茶伴手礼") && published.getLastLoadDataWithBaseURL().data.contains(card));
    }

    @Test
    public void leavingWithOnlyATitleOffersToKeepItAsADraft() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        NewForumPublishActivity editor = openOnBoard11();
        ((EditText) editor.findViewById(R.id.et_title)).setText("河边的早茶店");
        // With only a title typed, back does not finish the editor but shows a two-button dialog.
        editor.onBackPressed();
        assertTrue(!editor.isFinishing() && ShadowDialog.getLatestDialog() instanceof Custom2btnDialog && ShadowDialog.getLatestDialog().isShowing());
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkBtn().performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    /** A site whose reward steps have none for no reward (cash "0", a new block's): the block's edit button still opens its page, with no step named. */
    @Test
    public void aBlockWhoseRewardIsNoStepOfTheSiteOpensItsPage() throws Exception {
        server = SiteClient.start();
        // The server's normal init answer for board 11 is fetched first, so that everything except
        // the reward steps stays the same.
        JSONObject init = SiteClient.answer(server, "publish/init?fid=11");
        // fastjson's JSONArray is a List, so removeIf drops every step whose cash is "0", the
        // reward a new block starts with.
        init.getJSONObject("data").getJSONArray("reward_step").removeIf(step -> "0".equals(((JSONObject) step).getString("cash")));
        // The handler ignores the request and returns the changed answer to every publish/init
        // call.
        server.on("publish/init", request -> init);
        NewForumPublishActivity editor = openOnBoard11();
        SiteClient.waitUntil(() -> editor.findViewById(R.id.iv_bianji) != null);

        SiteClient.pause();
        editor.findViewById(R.id.iv_bianji).performClick();
        ForumDetailEditActivity block = Robolectric.buildActivity(ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // With no step matching the block's reward, the field is empty and the page still opens.
        assertEquals("", block.tvDashangPermission.getText().toString());
    }

    /** An address block (the place the map picker found where the device is), tapped: the picker opens again at the block's place. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceGeocoder.class)
    public void anAddressBlockTappedOpensThePickerAtItsPlace() throws Exception {
        server = SiteClient.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The shadowed geocoder puts the device at this place, address and latitude/longitude,
        // which the map picker then lists.
        DeviceGeocoder.standAt("仙桃体育中心", "湖北省仙桃市沔阳大道88号", 30.36, 113.45);
        NewForumPublishActivity editor = openOnBoard11();
        SiteClient.waitUntil(() -> editor.findViewById(R.id.iv_add_module) != null);
        editor.findViewById(R.id.iv_add_module).performClick();
        // The address row of the add-module popup starts the map picker.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_address).performClick();
        PaiPublishChoosePoiActivity picker = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        View places = picker.findViewById(R.id.choosepoi_recyclerView);
        SiteClient.waitUntil(() -> SiteClient.shows(places, "仙桃体育中心"));
        // The clickable row that shows the place is tapped, which hands the place back to the
        // editor.
        SiteClient.find(places, v -> v.hasOnClickListeners() && SiteClient.shows(v, "仙桃体育中心")).performClick();
        // The editor's list now has an address block naming the place.
        SiteClient.waitUntil(() -> SiteClient.shows(editor.recyclerView, "仙桃体育中心"));

        SiteClient.pause();
        // The address block's row is the clickable view that holds an add-module button and shows
        // the place.
        SiteClient.find(editor.recyclerView, v -> v.hasOnClickListeners() && v.findViewById(R.id.iv_add_module) != null && SiteClient.shows(v, "仙桃体育中心")).performClick();
        android.content.Intent again = shadowOf(editor).getNextStartedActivity();
        // Tapping the block starts the picker again rather than any other screen.
        assertEquals(PaiPublishChoosePoiActivity.class.getName(), again.getComponent().getClassName());
        // The picker receives the block's coordinates as extras; a 0.1 tolerance allows for
        // rounding, and a missing extra gives 0, which fails.
        assertEquals(30.36, again.getDoubleExtra(PaiPublishChoosePoiActivity.LATITUDE_EXTRA, 0), 0.1);
        assertEquals(113.45, again.getDoubleExtra(PaiPublishChoosePoiActivity.LONGITUDE_EXTRA, 0), 0.1);
    }

    /** The post editor opened for board 11 by its navigator, once it shows the board's title. */
    private static NewForumPublishActivity openOnBoard11() throws InterruptedException {
        // Logging in, if needed, is left to the caller, so this helper works both with and without
        // a user.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(host, 11);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Returns only once the server's board name has filled the title field.
        SiteClient.waitUntil(() -> editor.publishForumTitle.length() > 0);
        return editor;
    }
}
