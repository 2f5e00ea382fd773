/*
 * Exercises a user's home page against a started forum server: following, remark names, share menu
 * items, the published short posts, the album tab, and a greeting delivered through the chat
 * server. Pages open the way a tapped type 4 user entry opens them, and helpers chain the steps:
 * linFollowsJieAndRemarks follows and sets a remark, and tapInMenu opens the share dialog and taps
 * a named item. Tests switch accounts with logIn between screens, and a freshly opened page loads
 * again from the server, which is how changes that were saved are told apart from ones that only
 * show on screen.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.quadalio.qfim.core.ImCore;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatActivityTest;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Pai.PaiActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.zallalix.forum.entity.pai.PaiPublishTask;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserApi;
import app.data.DataStore;
import forumserver.ForumServer;
import imserver.ImServer;
import network.ApiClient;
import com.zallalix.forum.util.UrlRouter;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    /**
     * Read by the report test for the server's base URL.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** A user's page as a tapped user entry (type 4) opens it. */
    private static PersonHomeActivity open(int uid) {
        // Returns only the activity; use opened when the page's lifecycle must be ended.
        return opened(uid).get();
    }

    /**
     * Each call builds its own launcher, so the started intent read back belongs to this call.
     */
    private static ActivityController<PersonHomeActivity> opened(int uid) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, uid, "", "");
        return Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** 小林, signed in, opens 阿杰's page, follows him there and gives him the remark with the menu's 设置备注名. */
    private PersonHomeActivity linFollowsJieAndRemarks(String name) throws Exception {
        // After the follow, the fan count goes from 1 to 2, and only then is the remark set
        // through the menu.
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonHomeActivity page = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(page, R.id.username_person_home)));
        page.findViewById(R.id.bt_follow_person_home).performClick();
        SiteClient.waitUntil(() -> "2".equals(text(page, R.id.num_fan_person_home)));
        tapInMenu(page, "设置备注名");
        SetBakNameActivity remark = Robolectric.buildActivity(SetBakNameActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((TextView) remark.findViewById(R.id.et_bak_name)).setText(name);
        // Finish is tapped after the name is typed; the remark screen finishing is taken as the
        // remark being saved.
        remark.findViewById(R.id.tv_finish).performClick();
        SiteClient.waitUntil(remark::isFinishing);
        return page;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Gives null when the view is missing, which is why callers put the literal first in
        // equals.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void theServersUserShowsWithTheirFansAndAFollowIsCountedOnTheServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonHomeActivity page = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(page, R.id.username_person_home)));
        // Before the follow, the uid 2 account has 1 fan and follows nobody.
        assertEquals("1", text(page, R.id.num_fan_person_home));
        assertEquals("0", text(page, R.id.num_follow_person_home));

        page.findViewById(R.id.bt_follow_person_home).performClick();
        SiteClient.waitUntil(() -> "2".equals(text(page, R.id.num_fan_person_home)));

        // Reopened pages read the counts from the server: 2 fans for uid 2, and uid 1 now
        // following 1.
        PersonHomeActivity again = open(2);
        SiteClient.waitUntil(() -> "2".equals(text(again, R.id.num_fan_person_home)));
        PersonHomeActivity mine = open(1);
        SiteClient.waitUntil(() -> "1".equals(text(mine, R.id.num_follow_person_home)));
    }

    @Test
    public void aFollowTappedLoggedOutOpensTheLoginAndCountsNothing() throws Exception {
        // No logIn here, so the follow tap is made logged out.
        server = SiteClient.start();
        PersonHomeActivity page = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(page, R.id.username_person_home)));

        page.findViewById(R.id.bt_follow_person_home).performClick();
        // The tap must start LoginActivity, and the fan count read on a reopened page stays 1.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        PersonHomeActivity again = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(again, R.id.username_person_home)));
        assertEquals("1", text(again, R.id.num_fan_person_home));
    }

    /**
     * 小林's menu on the page of 阿杰, whom 小林 just followed there: a remark names 阿杰 on the page, 刷新 shows 阿杰's fans as the
     * site has them (小林 left 阿杰 elsewhere meanwhile), 举报 opens the site's report page for 阿杰.
     */
    @Test
    public void theMenuOfAFollowedUsersPageSetsARemarkRefreshesThePageAndReportsTheUser() throws Exception {
        PersonHomeActivity page = linFollowsJieAndRemarks("杰哥");
        // The remark shows inside full-width parentheses next to the title.
        SiteClient.waitUntil(() -> "（杰哥）".equals(text(page, R.id.tv_title_bakname)));

        // Calls followUser with 0 directly through the API, outside the page, and expects ret 0;
        // the open page still shows 2 fans until 刷新 reloads it down to 1.
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 0).execute().body().getRet());
        tapInMenu(page, "刷新");
        SiteClient.waitUntil(() -> "1".equals(text(page, R.id.num_fan_person_home)));

        tapInMenu(page, "举报");
        // The report URL is built from the server's base URL with type=user and the uid 2 account
        // as both belong_id and user_id.
        String report = server.baseUrl() + "wap-view/report?type=user&belong_id=2&user_id=2";
        SystemWebviewActivity reportPage = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The web view's shadow reports the last URL loaded, which must match exactly.
        SiteClient.waitUntil(() -> report.equals(shadowOf((WebView) reportPage.getIWebview().getIView()).getLastLoadedUrl()));
    }

    /**
     * The remark 小林 gives 阿杰 is the site's: 阿杰's page opened again names it, and the next 设置备注名 starts from it; one past
     * 16 characters is refused and the remark stays; 小雨 sees none on 阿杰's page.
     */
    @Test
    public void aRemarkStaysOnTheReopenedPageAndTheNextRemarkStartsFromIt() throws Exception {
        linFollowsJieAndRemarks("杰哥");

        PersonHomeActivity again = open(2);
        SiteClient.waitUntil(() -> "（杰哥）".equals(text(again, R.id.tv_title_bakname)));
        tapInMenu(again, "设置备注名");
        SetBakNameActivity next = Robolectric.buildActivity(SetBakNameActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // The remark screen opens with the saved remark already in its field.
        assertEquals("杰哥", text(next, R.id.et_bak_name));
        ((TextView) next.findViewById(R.id.et_bak_name)).setText("杰哥杰哥杰哥杰哥杰哥杰哥杰哥杰哥杰");
        // The text set above is 8 × 杰哥 plus one 杰, 17 characters, one past the limit of 16, so
        // finishing must be refused with the toast.
        next.findViewById(R.id.tv_finish).performClick();
        SiteClient.waitUntil(() -> "备注名不能超过16个字".equals(ShadowToast.getTextOfLatestToast()));
        // A third page opened after the refusal still shows the first remark.
        PersonHomeActivity third = open(2);
        SiteClient.waitUntil(() -> "（杰哥）".equals(text(third, R.id.tv_title_bakname)));

        SiteClient.logIn("小雨", "yu789");
        PersonHomeActivity hers = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(hers, R.id.username_person_home)));
        // For another account the remark view exists but is empty, so the result is an empty
        // string, not null.
        assertEquals("", text(hers, R.id.tv_title_bakname));
    }

    /** The share button, then the item of the page's menu (its row scrolled to the item). */
    private static void tapInMenu(PersonHomeActivity page, String item) throws InterruptedException {
        // Taps the share button and then waits for shareDialog to be created and showing before
        // searching its list.
        SiteClient.pause();
        page.findViewById(R.id.rl_share).performClick();
        SiteClient.waitUntil(() -> page.shareDialog != null && page.shareDialog.isShowing());
        // The named item is tapped inside the dialog's recycler view.
        SiteClient.tapInMenu(page.shareDialog.findViewById(R.id.forum_recyclerView), item);
    }

    /** On a tall screen: the header's placeholder layout takes a default screen's whole height. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aUsersPageListsTheShortPostTheyPublishedAndNotAnothersPosts() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "新开的面包店";
        pageData.isLongClickPublish = true;
        // Publishes the short post as uid 2 through a PaiPublishTask from a new draft built from
        // pageData's JSON.
        new PaiPublishTask("1").setUploadPaiTaskStart(true, DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId(), pageData);

        // the site's short posts 1 and 2 are 小林's (uid 1), 3 a reply; 阿杰's is 4
        PersonHomeActivity page = open(2);
        SiteClient.waitUntil(() -> SiteClient.shows(page.findViewById(R.id.viewpager), "#4"));
        // The uid 2 page must show its own post #4 and not #2.
        assertFalse(SiteClient.shows(page.findViewById(R.id.viewpager), "#2"));
        PersonHomeActivity lins = open(1);
        SiteClient.waitUntil(() -> SiteClient.shows(lins.findViewById(R.id.viewpager), "#2"));
        // In reverse, the uid 1 page shows #2 and not #4.
        assertFalse(SiteClient.shows(lins.findViewById(R.id.viewpager), "#4"));
    }

    /**
     * 小林 posted two pictures (the site's 湖边的日落, then 码头的早晨): her page offers 相册, which lists them newest first, and
     * a tap on the older one opens the picture viewer on it with its post's text; 阿杰, who posted none, has no album.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aUsersAlbumListsThePicturesTheyPostedAndATapOpensOne() throws Exception {
        server = SiteClient.start();
        SiteClient.readSiteSettings();
        // Uploads are needed because the post below carries a picture.
        SiteClient.startUploads(SiteClient.startChat(), server);
        SiteClient.logIn("小林", "lin123");
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "码头的早晨";
        pageData.isLongClickPublish = true;
        FileEntity picture = new FileEntity(); // as the album hands it to the publish screen
        picture.setPath(SiteClient.picture("pier.png", 60, 40).getPath());
        // The compress path is the file itself, and width and height match the 60 by 40 picture.
        picture.setCompressPath(picture.getPath());
        picture.setWidth(60);
        picture.setHeight(40);
        pageData.fileEntityList.add(picture);
        Robolectric.buildActivity(PaiActivity.class).setup(); // sent from the feed's publish button, under the upload's float
        long draftId = DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId();
        new PaiPublishTask("2").setUploadPaiTaskStart(true, draftId, pageData);
        SiteClient.waitUntil(() -> DataStore.findNewDraftByDraftId(draftId) == null); // the draft goes once the server has the post
        PersonHomeActivity jies = open(2);
        // The uid 2 account has posted no pictures, so its tabs show 动态 but no 相册.
        SiteClient.waitUntil(() -> SiteClient.shows(jies.findViewById(R.id.tabs), "动态"));
        assertFalse(SiteClient.shows(jies.findViewById(R.id.tabs), "相册"));

        PersonHomeActivity page = open(1);
        SiteClient.waitUntil(() -> SiteClient.shows(page.findViewById(R.id.tabs), "相册"));
        // The tab is found as a clickable view showing 相册, then tapped.
        SiteClient.find(page.findViewById(R.id.tabs), v -> v.hasOnClickListeners() && SiteClient.shows(v, "相册")).performClick();
        RecyclerView album = page.findViewById(R.id.lv_ablum);
        SiteClient.waitUntil(() -> album.isShown() && album.getChildCount() == 3); // two posts and the footer
        // Child 1 is the second row, which in a newest-first list of two is the older picture.
        View older = SiteClient.find(album.getChildAt(1), v -> v instanceof ImageView && v.hasOnClickListeners());
        // The tall-screen qualifier gives the list room, so the image has been laid out with a
        // nonzero height.
        assertTrue(older.getHeight() > 0);
        older.performClick();
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The viewer opens at index 1, matching the tapped older picture, with that post's text.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("湖边的日落", text(viewer, R.id.tv_content));
    }

    /**
     * 阿杰 greets 小林 from her page (the site's skin offers greetings) with the second greeting; her chat with him shows it.
     * Before she gives her gender, her page has no greeting button.
     */
    @Test
    public void aGreetingFromAUsersPageReachesTheirChat() throws Exception {
        server = SiteClient.start();
        SiteClient.loadTheServersSkin();
        ImServer chat = SiteClient.startChat();
        SiteClient.logIn("阿杰", "jie456");
        ActivityController<PersonHomeActivity> before = opened(1);
        SiteClient.waitUntil(() -> "小林".equals(text(before.get(), R.id.username_person_home)));
        // While uid 1 has no gender set, the greeting area is not shown.
        assertFalse(before.get().findViewById(R.id.view_active_company).isShown());
        // That page is ended before the account switch, so it is not left open during the steps
        // that follow.
        before.pause().stop().destroy();

        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_username), "小林"));
        profile.findViewById(R.id.gender_view).performClick();
        ((TripleTextDialog) ShadowDialog.getLatestDialog()).secondText.performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_percent), "33%"));

        // Logs in with chat as well, since the greeting goes through the chat server.
        SiteClient.logInWithChat("阿杰", "jie456");
        PersonHomeActivity page = open(1);
        SiteClient.waitUntil(() -> page.findViewById(R.id.view_active_company).isShown());
        // Tapping the active icon is what makes the greeting button shown.
        page.findViewById(R.id.iv_active_company).performClick();
        assertTrue(page.findViewById(R.id.iv_sayhi_company).isShown());
        SiteClient.pause();
        page.findViewById(R.id.iv_sayhi_company).performClick();
        // The greeting dialog must list this greeting before it is tapped.
        SiteClient.waitUntil(() -> page.paiGreetDialog != null && SiteClient.shows(page.paiGreetDialog.getWindow().getDecorView(), "看了你的资料，想和你聊聊"));
        SiteClient.find(page.paiGreetDialog.getWindow().getDecorView(),
                v -> v instanceof TextView && "看了你的资料，想和你聊聊".equals(((TextView) v).getText().toString())).performClick();
        // Waits until the chat server holds a message under the key "1", and the toast confirms
        // the greeting.
        SiteClient.waitUntil(() -> chat.getMessage("1") != null);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());

        // The chat core is logged out before the other account logs in with chat.
        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("小林", "lin123");
        // uid 1's chat with the uid 2 account must show the greeting text.
        ChatActivity hers = ChatActivityTest.openChat("2", "阿杰");
        SiteClient.waitUntil(() -> SiteClient.shows(hers.getWindow().getDecorView(), "看了你的资料，想和你聊聊"));
    }
}
