/*
 * Robolectric tests that drive the post detail screen, a PaiDetailActivity hosting a
 * PaiDetailImageFragment, against a local forum site. The site is started before every test, and
 * its handle is kept for building expected absolute addresses. Most tests open post "2" through
 * open, which returns only once the fragment has loaded its detail and built its view. They then
 * tap views and wait with SiteClient.waitUntil for asynchronous results. They check both what the
 * screen shows and, through onServer, what the site itself has stored. The helpers replyBox,
 * replyRow and tapInShareMenu hold steps that several tests share.
 */
package com.zallalix.forum.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.MessageCommentNoticeActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.MyCollectionActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.fragment.chat.ChatAllHistoryFragmentTest;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class PaiDetailImageFragmentTest {

    /**
     * Set by startServer before each test. Only its baseUrl is read, to build the full sticker and
     * report addresses that the app is expected to produce.
     */
    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        // A site is started before every test, so each test can open screens and log in without
        // setting this up itself.
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The post with a picture and a reply (the second of the site), opened as a list of the app opens it. */
    private static PaiDetailImageFragment open(String id) throws Exception {
        // The id goes in as a String extra, which is how the activity is opened here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class);
        intent.putExtra("id", id);
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        // The fragment field is filled before the detail request answers, so waiting only for a
        // non-null fragment would let callers read paiDetail or views too early. Waiting for all
        // three conditions makes every field the tests touch ready.
        SiteClient.waitUntil(() -> activity.fragment != null && ((PaiDetailImageFragment) activity.fragment).paiDetail != null
                && activity.fragment.getView() != null);
        return (PaiDetailImageFragment) activity.fragment;
    }

    @Test
    public void aPostThatIsGoneShowsTheServersTextAndNoDetail() throws Exception {
        // Post 99 is not on the site, so the activity never gets a detail to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class);
        intent.putExtra("id", "99");
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();

        // The text waited for is the message the site returns for a missing post. The check runs
        // against the whole window because no fragment is created.
        SiteClient.waitUntil(() -> SiteClient.shows(activity.getWindow().getDecorView(), "内容不存在或已被删除"));
        // A gone post must not produce a detail fragment at all.
        assertEquals(null, activity.fragment);
    }

    /**
     * Reads the post straight from the site through the same PaiService call the app uses,
     * bypassing the screen. A non-success response leaves Retrofit's body() null, so the call then
     * fails the test with a NullPointerException.
     */
    private static ModuleDataEntity.DataEntity onServer(int id) throws Exception {
        return ApiClient.getInstance().create(PaiService.class).getPaiDetail(id, 0).execute().body().getData();
    }

    @Test
    public void theDetailShowsThePostsTextPictureAndReplies() throws Exception {
        PaiDetailImageFragment fragment = open("2");
        // Rows are bound asynchronously, so the first text is waited for before anything is
        // asserted.
        SiteClient.waitUntil(() -> SiteClient.shows(fragment.rv_content, "在城东的湖边"));

        assertTrue(SiteClient.shows(fragment.rv_content, "湖边的日落"));
        // Only the suffix is checked, because the host part of the picture address comes from
        // wherever the local site runs.
        assertTrue(fragment.paiDetail.getAttaches().get(0).getUrl().endsWith("/side/sunset.png"));
        // The post starts with one reply, so the counter reads "1".
        assertEquals("1", fragment.paiCommentNum.getText().toString());
    }

    @Test
    public void aReplyTypedInTheReplyBoxIsStoredShownAndCounted() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        PaiDetailImageFragment fragment = open("2");
        // Replies need a logged-in user, which is why the test logs in first. The reply box is a
        // dialog, so its views are searched through its decor view.
        View box = replyBox(fragment);
        ((EditText) SiteClient.find(box, view -> view instanceof EditText)).setText("周末一起去");
        SiteClient.find(box, view -> view instanceof Button && "发送".contentEquals(((Button) view).getText())).performClick();

        // The count moving from 1 to 2 shows the reply was accepted before the list is searched
        // for it.
        SiteClient.waitUntil(() -> "2".equals(fragment.paiCommentNum.getText().toString()));
        // The new reply may lie below the visible rows. Scrolling to the last item lets the
        // RecyclerView bind its row so shows can find the text.
        fragment.rv_content.scrollToPosition(fragment.adapter.getItemCount() - 1);
        SiteClient.waitUntil(() -> SiteClient.shows(fragment.rv_content, "周末一起去"));
        // The site's own reply count must agree with the screen's.
        assertEquals(2, onServer(2).getExt().getReply_num());
    }

    /**
     * 阿杰 answers 小林's 湖边的日落 in its reply box (发送 with the box still empty first: 请输入内容); she answers him from her
     * comment notice with a text and a sticker from the sticker panel. The post's page shows the sticker in her reply's
     * row, no picture in his, and a tap opens it, at its address on the site, in the picture viewer.
     */
    @Test
    public void aRepliesStickerShowsInItsRowAndATapOpensIt() throws Exception {
        SiteClient.startChat();
        SiteClient.readSiteSettings();
        SiteClient.logIn("阿杰", "jie456");
        PaiDetailImageFragment post = open("2");
        View box = replyBox(post);
        View send = SiteClient.find(box, view -> view instanceof Button && "发送".contentEquals(((Button) view).getText()));
        // An empty box must not be sent. The app answers with the 请输入内容 toast instead.
        send.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) SiteClient.find(box, view -> view instanceof EditText)).setText("这是哪个湖");
        send.performClick();
        // The count going from 1 to 2 confirms the reply is stored before the user is switched.
        SiteClient.waitUntil(() -> "2".equals(post.paiCommentNum.getText().toString()));

        SiteClient.logInWithChat("小林", "lin123");
        // 小林 is the post's author here, so 阿杰's reply reaches her under 评论通知.
        View notices = ChatAllHistoryFragmentTest.openNoticeRow("评论通知", MessageCommentNoticeActivity.class);
        SiteClient.waitUntil(() -> SiteClient.shows(notices, "这是哪个湖"));
        SiteClient.pause();
        // The notice row's reply control is matched by its id and its 回复 text together. The height
        // check makes sure the click lands on a laid-out view.
        View answer = SiteClient.find(notices, v -> v.getId() == R.id.rl_reply && SiteClient.shows(v, "回复"));
        assertTrue(answer.getHeight() > 0);
        answer.performClick();
        // The reply sheet is a dialog opened asynchronously. Waiting for its et_reply means the
        // sheet's content is inflated, not just created.
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_reply) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_reply)).setText("就是这片湖");
        sheet.findViewById(R.id.imv_emoji).performClick();
        View stickers = sheet.findViewById(R.id.emoji_viewpager);
        // Stickers load into the panel after it opens, so the first clickable ImageView inside it
        // is awaited before tapping.
        SiteClient.waitUntil(() -> SiteClient.find(stickers, v -> v instanceof ImageView && v.hasOnClickListeners()) != null);
        SiteClient.find(stickers, v -> v instanceof ImageView && v.hasOnClickListeners()).performClick();
        // An sdv_attach appearing in the sheet's list shows the sticker was attached to the reply
        // before sending.
        SiteClient.waitUntil(() -> SiteClient.find(sheet.findViewById(R.id.recyclerView), v -> v.getId() == R.id.sdv_attach) != null);
        assertTrue(SiteClient.shows(sheet, "发送"));
        sheet.findViewById(R.id.tv_send).performClick();
        // The 回复成功 toast marks the reply as stored on the site.
        SiteClient.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        PaiDetailImageFragment fragment = open("2");
        // The sticker reply is the newest, so the list is scrolled to its end to bind that row.
        fragment.rv_content.scrollToPosition(fragment.adapter.getItemCount() - 1);
        SiteClient.waitUntil(() -> SiteClient.shows(fragment.rv_content, "就是这片湖"));
        SiteClient.pause();
        // 阿杰's reply has only text, so its image area must stay hidden.
        assertFalse(replyRow(fragment, "这是哪个湖").findViewById(R.id.rv_image_video).isShown());
        View sticker = replyRow(fragment, "就是这片湖").findViewById(R.id.rv_image_video);
        // The sticker's area must be both shown and laid out with a height, or the tap below would
        // not reflect what a user can hit.
        assertTrue(sticker.isShown() && sticker.getHeight() > 0);
        sticker.performClick();
        Intent seen = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The viewer gets the sticker's full address: the site's base URL followed by its path.
        assertEquals(server.baseUrl() + "face/bigface/wave.gif", ((List<PhotoPreviewEntity>) seen.getSerializableExtra("photo_list")).get(0).getSrc());
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, seen).setup().get();
        // One picture in the list reads as 1/1 in the viewer's counter.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_num)).getText().toString());
    }

    /** The post's reply box, opened by its comment bar. */
    private static View replyBox(PaiDetailImageFragment post) throws InterruptedException {
        // Tapping the comment bar creates replyView first and its dialog later, so both are waited
        // for. The decor view is returned so callers can search the whole dialog.
        SiteClient.pause();
        post.ll_write_comment.performClick();
        SiteClient.waitUntil(() -> post.replyView != null && post.replyView.getDialog() != null);
        return post.replyView.getDialog().getWindow().getDecorView();
    }

    private static View replyRow(PaiDetailImageFragment fragment, String text) {
        // Requiring the parent to be rv_content returns the whole top-level row holding the text,
        // not the inner TextView. Callers can then look up other views in that same row.
        return SiteClient.find(fragment.rv_content, row -> row.getParent() == fragment.rv_content && SiteClient.shows(row, text));
    }

    @Test
    public void aLikeIsCountedOnTheServerAndShownAndASecondTapTakesItBack() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        PaiDetailImageFragment fragment = open("2");
        SiteClient.pause();
        // The like needs a logged-in user, so the test logs in first.
        fragment.rlPaiDetailLike.performClick();

        // The wait is on the model's count, which changes once the site has answered.
        SiteClient.waitUntil(() -> fragment.paiDetail.getLike_num() == 1);
        assertEquals("1", fragment.paiZanNum.getText().toString());
        assertEquals(1, fragment.paiDetail.getIs_liked());
        // The site keeps the like count inside the feed data, so its string form is searched for
        // the number.
        assertTrue(onServer(2).getFeed().get(0).getData().toString().contains("\"like_num\":1"));

        SiteClient.pause();
        fragment.rlPaiDetailLike.performClick();
        SiteClient.waitUntil(() -> fragment.paiDetail.getLike_num() == 0);
        // At zero likes the counter is hidden rather than showing "0".
        assertEquals(View.INVISIBLE, fragment.paiZanNum.getVisibility());
        // Taking the like back also removes the user from the list of likers.
        assertEquals(0, fragment.paiDetail.getLiked_users().size());
        assertTrue(onServer(2).getFeed().get(0).getData().toString().contains("\"like_num\":0"));
    }

    @Test
    public void aPostCollectedFromItsShareMenuReadsCollectedThereAndIsListedInMyCollection() throws Exception {
        SiteClient.logIn("小林", "lin123");
        PaiDetailImageFragment fragment = open("2");
        SiteClient.pause();
        // The share button opens forumShareDialog, whose menu items are bound after it shows, so
        // 收藏 is waited for.
        fragment.rlShare.performClick();
        SiteClient.waitUntil(() -> fragment.forumShareDialog != null && fragment.forumShareDialog.isShowing());
        View menu = fragment.forumShareDialog.findViewById(R.id.forum_recyclerView);
        SiteClient.waitUntil(() -> SiteClient.shows(menu, "收藏"));
        SiteClient.find(menu, v -> v.hasOnClickListeners() && SiteClient.shows(v, "收藏")).performClick();
        // Collecting both sets is_collected to 1 and closes the menu, so both are awaited before
        // reopening it.
        SiteClient.waitUntil(() -> fragment.paiDetail.getIs_collected() == 1 && !fragment.forumShareDialog.isShowing());

        SiteClient.pause();
        fragment.rlShare.performClick();
        // The earlier menu view is searched again, because the same dialog is shown a second time
        // and its item now reads 已收藏.
        SiteClient.waitUntil(() -> SiteClient.shows(menu, "已收藏"));
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The collection list is fetched from the site, so finding the post's title there proves
        // the collection was stored.
        SiteClient.waitUntil(() -> SiteClient.shows(collection.getWindow().getDecorView(), "湖边的日落"));
    }

    @Test
    public void reportFromItsShareMenuAsksAVisitorToLogInAndOpensTheSitesReportPageForThePost() throws Exception {
        PaiDetailImageFragment fragment = open("2");
        // With no one logged in, reporting sends the visitor to the login screen first.
        tapInShareMenu(fragment, "举报");
        assertEquals(LoginActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        SiteClient.logIn("阿杰", "jie456");
        tapInShareMenu(fragment, "举报");
        // The report page's address is built on the site's base URL and names the post by
        // belong_id=2.
        String report = server.baseUrl() + "wap-view/report?type=side&belong_id=2&user_id=1";
        SystemWebviewActivity page = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        // The web view loads its page asynchronously, so the test waits until its last loaded URL
        // is the report page.
        SiteClient.waitUntil(() -> report.equals(shadowOf((WebView) page.getIWebview().getIView()).getLastLoadedUrl()));
    }

    private static void tapInShareMenu(PaiDetailImageFragment fragment, String item) throws InterruptedException {
        // Used by the report test both before and after logging in, so the menu is opened afresh
        // each time.
        SiteClient.pause();
        fragment.rlShare.performClick();
        SiteClient.waitUntil(() -> fragment.forumShareDialog != null && fragment.forumShareDialog.isShowing());
        SiteClient.tapInMenu(fragment.forumShareDialog.findViewById(R.id.forum_recyclerView), item);
    }

    @Test
    public void thePosterItemOfItsShareMenuMakesThePostsPosterReadyToShare() throws Exception {
        // the site offers posters (init/index open_share_poster), read as the app reads its settings
        BaseSettingUtils.setSettingData(null);
        BaseSettingUtils.setFetching(BaseSettingUtils.getInstance(), false);
        BaseSettingUtils.getInstance().fetchSettings();
        // The 生成海报 item is only offered once posters are switched on in the settings.
        SiteClient.waitUntil(() -> BaseSettingUtils.getInstance().isSharePosterOpen());
        SiteClient.logIn("小林", "lin123");
        PaiDetailImageFragment fragment = open("2");
        SiteClient.pause();
        fragment.rlShare.performClick();
        SiteClient.waitUntil(() -> fragment.forumShareDialog != null && fragment.forumShareDialog.isShowing());
        View menu = fragment.forumShareDialog.findViewById(R.id.forum_recyclerView);
        SiteClient.waitUntil(() -> SiteClient.shows(menu, "生成海报"));
        SiteClient.find(menu, v -> v.hasOnClickListeners() && SiteClient.shows(v, "生成海报")).performClick();

        // The menu closes and a SharePosterDialog fragment is added, so both are awaited before
        // its view is read.
        SiteClient.waitUntil(() -> !fragment.forumShareDialog.isShowing()
                && fragment.getActivity().getSupportFragmentManager().findFragmentByTag("SharePosterDialog") != null);
        View poster = ((DialogFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag("SharePosterDialog")).requireView();
        // The poster names the post's author, 小林, and carries the post's text.
        assertEquals("小林", ((TextView) poster.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(((TextView) poster.findViewById(R.id.tv_content)).getText().toString().contains("湖边的日落"));
        // drawn, the poster is handed to the share bar as an image file
        SiteClient.waitUntil(() -> poster.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE
                && fragment.shareEntity.getImageUrl() != null && fragment.shareEntity.getImageUrl().endsWith(".jpg"));
    }
}
