/*
 * End-to-end tests of publishing through ForumPublishActivity, run against a local forum server
 * under Robolectric with a paused looper. Each test starts the server and usually logs in, then
 * builds the form either from the intent the board or drafts page started or from a hand-made
 * intent carrying fid. It fills the EditTexts, taps tv_forum_publish, and follows the started
 * intents to a fresh ForumPlateActivity. Results are checked through the rows shown, through
 * direct ForumService calls for what the server stored, and through the MyDraftActivity pages.
 * ClickUtils keeps its last tap time in a static field, so the @Before method resets it, and tests
 * that tap twice advance the shadow clock between taps.
 */
package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.miterix.utilslibrary.ClickUtils;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.My.UploadFileDetailActivity;
import com.zallalix.forum.activity.photo.refactor.NewPhotoActivity;
import com.zallalix.forum.activity.photo.refactor.NewPhotoActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import forumserver.ForumCalls;
import forumserver.ForumServer;
import network.ApiClient;

/**
 * Publishing: a logged-in user taps the board's publish button, fills the form (title, text) and
 * sends it; the server stores the post, its author the user, and the board, opened again, lists it
 * first. Without a login the form sends to the login screen, without text it says so; neither sends.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForumPublishActivityTest {

    /**
     * The server the current test started; several tests change its site settings or query it
     * through ApiClient.
     */
    private ForumServer server;

    /**
     * Runs before every test. Without the reset, a tap in a later test could fall inside the
     * guard's window measured from an earlier test's time and be ignored.
     */
    @Before
    public void forgetEarlierTaps() {
        // the double-tap guard keeps the last tap's time; each test's clock starts again
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aPostSentFromTheBoardsFormIsThenListedOnTheBoard() throws Exception {
        server = SiteClient.start();
        // Logged in before any screen is built, so the form and board behave as they do for a
        // signed-in user.
        SiteClient.logIn("小林", "lin123");
        Application app = RuntimeEnvironment.getApplication();
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent(app, ForumPlateActivity.class).putExtra("fid", "12").putExtra("FNAME", "租房买房")).setup().get();
        // Board 12 holds one post before the new one is sent; the later check expects it second.
        SiteClient.waitUntil(() -> ForumScreens.postRows(board.getWindow().getDecorView()).size() == 1);

        board.findViewById(R.id.iv_publish).performClick();
        // The form is built from the intent the board's publish button started, so it carries the
        // board's extras rather than hand-set ones.
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The test types only once the send button is enabled, which it is not when the form first
        // opens.
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled());
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("求合租室友");
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("城东，女生\n爱干净。");
        form.tv_forum_publish.performClick();

        Intent listed = shadowOf(form).getNextStartedActivity();
        // This skips started intents that are not the board. If none matches, listed ends as null
        // and the next line's call fails the test.
        while (listed != null && !ForumPlateActivity.class.getName().equals(listed.getComponent().getClassName())) {
            listed = shadowOf(form).getNextStartedActivity(); // (Robolectric's activities are each a task's root: the main tabs open too)
        }
        assertEquals("12", listed.getStringExtra("fid"));
        ForumPlateActivity again = Robolectric.buildActivity(ForumPlateActivity.class, listed).setup().get();
        View window = again.getWindow().getDecorView();
        // The new title is first and the board's older post second; the equals check in the wait
        // keeps it polling until both are listed in this order.
        SiteClient.waitUntil(() -> ForumScreens.postTitles(window).equals(Arrays.asList("求合租室友", "城东两室出租")));
        assertEquals(Arrays.asList("求合租室友", "城东两室出租"), ForumScreens.postTitles(window));
        // Asks the server directly, through the app's own ApiClient, for the record under "1004"
        // and checks that its author is the logged-in user.
        assertEquals("小林", ApiClient.getInstance().create(ForumService.class)
                .getWebString(new HashMap<>(), "1004", 1, 0, 0, 0, 0, "", 0).execute().body().getData().getParams().getAuthor());
        ForumScreens.postRows(window).get(0).itemView.performClick();
        // The row's tap is recorded on the application's shadow, so the detail activity is built
        // from that intent.
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowWebView shown = shadowOf((WebView) SystemPostActivity.getWebviewOf(post).getWebView());
        SiteClient.waitUntil(() -> shown.getLastLoadDataWithBaseURL() != null);
        // The sent newline appears as <br> in the HTML given to loadDataWithBaseURL; the data
        // itself is the assertion message, so a failure prints the page.
        assertTrue(shown.getLastLoadDataWithBaseURL().data, shown.getLastLoadDataWithBaseURL().data.contains("城东，女生<br>爱干净。")); // its lines kept
    }

    @Test
    public void aBoardsPostTypeChosenOnTheFormIsSentAndThePostShowsUnderIt() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Application app = RuntimeEnvironment.getApplication();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(app, ForumPublishActivity.class).putExtra("fid", "11")).setup().get();
        View window = form.getWindow().getDecorView();
        // Besides the enabled button, the test waits for the board's type labels, which arrive
        // from the server after the form opens.
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled() && SiteClient.shows(window, "推荐") && SiteClient.shows(window, "求助"));
        // Taps the clickable view that shows that type label, choosing it before the text is
        // filled in.
        SiteClient.find(window, v -> v.hasOnClickListeners() && SiteClient.shows(v, "求助")).performClick();
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("哪家馄饨好吃");
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("求推荐城东的馄饨店。");
        form.tv_forum_publish.performClick();

        ForumService forum = ApiClient.getInstance().create(ForumService.class);
        Intent listed = shadowOf(form).getNextStartedActivity();
        while (listed != null && !ForumPlateActivity.class.getName().equals(listed.getComponent().getClassName())) {
            listed = shadowOf(form).getNextStartedActivity();
        }
        assertEquals("11", listed.getStringExtra("fid"));
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, listed).setup().get();
        SiteClient.waitUntil(() -> ForumScreens.postTitles(board.getWindow().getDecorView()).contains("哪家馄饨好吃"));
        String page = forum.getWebString(new HashMap<>(), "1004", 1, 0, 0, 0, 0, "", 0).execute().body().getData().getData();
        // The stored page puts the chosen type in brackets inside a span just before the title.
        assertEquals(true, page.contains("[求助]</span>哪家馄饨好吃"));
        // The two calls differ only in their second argument: under 2 the newest feed of board 11
        // has one post and under 1 it has none.
        assertEquals(1, forum.getForumPlateIndex(1, 2, "11", ForumCalls.TAB_NEWEST, 0, "").execute().body().getData().getFeed().size());
        assertEquals(0, forum.getForumPlateIndex(1, 1, "11", ForumCalls.TAB_NEWEST, 0, "").execute().body().getData().getFeed().size());
    }

    @Test
    public void aFormLeftWithTextIsADraftThatTheDraftsPageListsAndPublishes() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Application app = RuntimeEnvironment.getApplication();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(app, ForumPublishActivity.class).putExtra("fid", "12")).setup().get();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled());
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("求合租室友");
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("城东，女生，爱干净。");
        // Leaving a form that holds text opens customDialog instead of finishing.
        form.onBackPressed();
        form.customDialog.getOkButton().performClick(); // keep it as a draft

        // A new drafts page is built after the dialog, so it has to read the kept draft rather
        // than reuse a view already on screen.
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class, new Intent(app, MyDraftActivity.class)).setup().get();
        View page = drafts.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "求合租室友"));
        assertEquals(true, SiteClient.shows(page, "城东，女生，爱干净。"));
        // The draft row's publish button starts the form again with the draft's contents, so
        // nothing is retyped before sending.
        SiteClient.find(page, v -> v.getId() == R.id.draft_publish).performClick();
        ForumPublishActivity again = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> again.tv_forum_publish.isEnabled());
        again.tv_forum_publish.performClick();

        Intent listed = shadowOf(again).getNextStartedActivity();
        while (listed != null && !ForumPlateActivity.class.getName().equals(listed.getComponent().getClassName())) {
            listed = shadowOf(again).getNextStartedActivity();
        }
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, listed).setup().get();
        SiteClient.waitUntil(() -> ForumScreens.postTitles(board.getWindow().getDecorView()).equals(Arrays.asList("求合租室友", "城东两室出租")));
        // A fresh drafts page, waited on for its empty-state hint, shows that sending removed the
        // draft and not only that a row was hidden.
        View emptied = Robolectric.buildActivity(MyDraftActivity.class, new Intent(app, MyDraftActivity.class)).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(emptied, "取消发送或发送失败的内容可以被存为草稿"));
        assertEquals(false, SiteClient.shows(emptied, "求合租室友"));
    }

    @Test
    public void aDraftDeletedOnTheDraftsPageIsGoneAndAPostTheSiteRefusedIsListedUnderPublishFailed() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Application app = RuntimeEnvironment.getApplication();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(app, ForumPublishActivity.class).putExtra("fid", "12")).setup().get();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled());
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("求合租室友");
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("城东，女生，爱干净。");
        form.onBackPressed();
        form.customDialog.getOkButton().performClick();

        View page = Robolectric.buildActivity(MyDraftActivity.class, new Intent(app, MyDraftActivity.class)).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "求合租室友"));
        // Delete asks for confirmation; the view with id content in the latest dialog is what
        // confirms it.
        SiteClient.find(page, v -> v.getId() == R.id.draft_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.content).performClick();
        // The open page drops the row; the fresh page built next checks that the draft is gone
        // from storage too.
        SiteClient.waitUntil(() -> !SiteClient.shows(page, "求合租室友"));
        View fresh = Robolectric.buildActivity(MyDraftActivity.class, new Intent(app, MyDraftActivity.class)).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(fresh, "取消发送或发送失败的内容可以被存为草稿"));
        assertEquals(false, SiteClient.shows(fresh, "求合租室友"));

        HashMap<String, Object> empty = new HashMap<>();
        // The request is built by hand: fid as a number and content as an empty JSON list, which
        // the server refuses with its message.
        empty.put("fid", 12);
        empty.put("title", "空帖子");
        empty.put("content", "[]");
        // getText carries the server's refusal message, checked word for word.
        assertEquals("帖子内容不能为空", ApiClient.getInstance().create(ForumService.class).requestNewPublishForum(empty).execute().body().getText());
        // TABINDEX 2 opens the drafts page on the tab where the refused title is expected.
        View failed = Robolectric.buildActivity(MyDraftActivity.class, new Intent(app, MyDraftActivity.class).putExtra(MyDraftActivity.TABINDEX, 2)).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(failed, "空帖子"));
    }

    /** The site allows one attachment a post: a picture picked through the form's add cell is on the form; the add cell, tapped again, says so and opens no picker. */
    @Test
    public void theFormsAddCellOpensNoPickerOnceThePostHoldsTheSitesAttachments() throws Exception {
        server = SiteClient.start();
        // The limit is put into the server's settings before readSiteSettings, so the app reads a
        // limit of one attachment.
        server.getSiteSettings().put("bbs_upload_num", 1);
        SiteClient.logIn("小林", "lin123");
        SiteClient.readSiteSettings();
        // Puts one picture into the shadow media store so that the album has something to pick.
        NewPhotoActivityTest.addPicture(NewPhotoActivityTest.mediaStore(), "room.png", 1000);
        Application app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).lateInit(); // the user agreed to the privacy terms at the start
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(app, ForumPublishActivity.class).putExtra("fid", "12")).setup().get();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled());
        RecyclerView images = form.findViewById(R.id.rv_image);
        // A single child means only the add cell is shown before anything is picked.
        SiteClient.waitUntil(() -> images.getChildCount() == 1);
        pickAPicture(form, images);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // past the double-tap guard
        // With the picture in place the add cell has moved to index 1; the clock advance above
        // keeps this second tap from being ignored.
        images.getChildAt(1).findViewById(R.id.item_image).performClick();
        assertEquals("单帖最多上传1个附件", ShadowToast.getTextOfLatestToast());
        // Apart from the toast, no picker intent was started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** A form left with one picture and no text offers to keep it as a draft, as one with text does. */
    @Test
    public void aFormLeftWithOnlyOnePictureOffersADraft() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        NewPhotoActivityTest.addPicture(NewPhotoActivityTest.mediaStore(), "room.png", 1000);
        Application app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).lateInit();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(app, ForumPublishActivity.class).putExtra("fid", "12")).setup().get();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled());
        RecyclerView images = form.findViewById(R.id.rv_image);
        SiteClient.waitUntil(() -> images.getChildCount() == 1);
        pickAPicture(form, images);

        // The form holds no text, only the picture, yet back still opens the dialog and leaves the
        // activity running.
        form.onBackPressed();
        assertTrue(form.customDialog.isShowing());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theFormSendsNothingWithoutALoginOrWithoutText() throws Exception {
        server = SiteClient.start();
        Application app = RuntimeEnvironment.getApplication();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(app, ForumPublishActivity.class).putExtra("fid", "12")).setup().get();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled());
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("城东，女生，爱干净。");
        // Not logged in, the send tap starts LoginActivity instead of sending.
        form.tv_forum_publish.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        SiteClient.logIn("小林", "lin123");
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("");
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("求合租室友");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // past the double-tap guard
        form.tv_forum_publish.performClick();
        assertEquals("帖子内容不能为空！", ShadowToast.getTextOfLatestToast());
        // No activity was started, so nothing was sent.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The drafts page's upload details, recreated after the process died (its task gone with it), close instead of crashing. */
    @Test
    public void theUploadDetailsRecreatedWithoutTheirTaskClose() throws Exception {
        server = SiteClient.start();
        // The static field is cleared to match a fresh process.
        UploadFileDetailActivity.uploadTask = null; // a new process holds no upload task
        Application app = RuntimeEnvironment.getApplication();
        UploadFileDetailActivity details = Robolectric.buildActivity(UploadFileDetailActivity.class,
                new Intent(app, UploadFileDetailActivity.class)).setup(new Bundle()).get();
        assertTrue(details.isFinishing());
    }

    /** The form's add cell tapped, the album's first picture picked: the form shows it beside the add cell. */
    private static void pickAPicture(ForumPublishActivity form, RecyclerView images) throws InterruptedException {
        // Child 0 is the add cell while no picture is shown; tapping it starts the album, which is
        // then built from the form's started intent.
        images.getChildAt(0).findViewById(R.id.item_image).performClick();
        ActivityController<NewPhotoActivity> album = Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(form).getNextStartedActivity()).setup();
        // The album loads its files asynchronously; selecting a cell before they load would find
        // no picture.
        SiteClient.waitUntil(() -> !album.get().files.isEmpty());
        // Selects cell 1 of the album through NewPhotoActivityTest.cell, then commits the choice.
        NewPhotoActivityTest.cell(album.get(), 1).findViewById(R.id.id_item_select).performClick();
        album.get().findViewById(R.id.btn_commit).performClick();
        // The album is taken through pause, stop and destroy before waiting for the form to show
        // the picture next to the add cell.
        album.pause().stop().destroy();
        SiteClient.waitUntil(() -> images.getChildCount() == 2);
    }
}
