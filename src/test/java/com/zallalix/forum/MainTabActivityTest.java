/*
 * Drives the main tab screen in Robolectric against a local forum server started before each test.
 * The tests check the bottom tabs the server's skin names, which tab an incoming intent selects,
 * what tapped rows, links and pushes open, the unread count on the message tab, and the night mode
 * chosen in the settings. Most tests build MainTabActivity and read its fields (binding,
 * fragments, selectedPosition, tabs, chatPosition, unreadView) to find each tab's view and page.
 * Only the chat-count test starts an in-process IM server, which the after-method logs out of and
 * stops. The night-mode tests reset the stored and the global mode in finally blocks, so later
 * tests start in the default mode.
 */
package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.MiPushActivity;
import com.zallalix.forum.activity.SettingActivity;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Setting.DarkThemeActivity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.shadows.ShadowDialog;
import preference.PreferenceHelper;
import com.zallalix.forum.fragment.ChatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.sync.ChatNotificationRouter;
import forumserver.ForumServer;
import imserver.ImServer;
import network.ApiClient;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * Kept so walkTheTabs can rewrite the skin it serves and the short-post test can publish a
     * video to it.
     */
    private ForumServer server;
    /**
     * Null unless a test starts the IM server, so stopServer leaves the IM core alone for every
     * other test.
     */
    private ImServer imServer;

    @Before
    public void startServer() throws Exception {
        // Every test, including those that never log in, starts against a running forum server.
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @After
    public void stopServer() throws Exception {
        // ImCore.INSTANCE is shared by every test in the run, so the session opened here is closed
        // before its server stops.
        if (imServer != null) {
            ImCore.INSTANCE.logout();
            imServer.stop();
        }
    }

    @Test
    public void theMainTabsAreTheTabsOfTheSkinTheServerDispatched() throws Exception {
        // The skin is loaded before the activity is built, because the tabs are made during setup
        // and the assertions follow it directly.
        SiteClient.loadTheServersSkin();
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        List<String> titles = new ArrayList<>();
        // Each bottom tab is read as a ViewGroup whose first child is its title TextView; the
        // casts fail if the tab's layout changes.
        for (int i = 0; i < activity.binding.bottomTabLayout.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) activity.binding.bottomTabLayout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "论坛", "消息", "我的"), titles);
        // With no intent asking for another tab, the first one is selected.
        assertEquals(0, activity.selectedPosition);
    }

    @Test
    public void aTappedChatNotificationShowsTheMessageTab() {
        // The wallet notice, with no session ready, has no screen of its own: its intent is the main tabs'.
        QfMessage notice = new QfMessage("m1", 1, "quadalio_wallet_notice", "bob", 1, 2, 1, 0, "", "{}", 0);
        // The router picks the intent from the message; for this notice it is aimed at
        // MainTabActivity, which must then select the message tab itself.
        Intent intent = ChatNotificationRouter.INSTANCE.buildChatIntent(RuntimeEnvironment.getApplication(), notice);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        // Both checks are needed: the selected fragment must be the chat one and actually be
        // shown, not only created.
        assertTrue(activity.fragments.get(activity.selectedPosition) instanceof ChatFragment);
        assertTrue(activity.fragments.get(activity.selectedPosition).isVisible());
    }

    @Test
    public void aReceivedMessageCountsOnTheMessageTab() throws Exception {
        // Port 0 lets the system pick a free port, read back by getPort for the IM base URL.
        imServer = new ImServer(0);
        // A one-element array because the anonymous provider can only capture effectively final
        // locals; changing its element later makes every getter report Bob.
        String[] account = {"alice"};
        // Each getter derives from the current account, so the password is "alice-secret" for the
        // first login and "bob-secret" for the second.
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + imServer.getPort() + "/", "quadalio_1", new ImCore.AccountProvider() {
            @Override public String getAccount() { return account[0]; }
            @Override public String getFaceUrl() { return ""; }
            @Override public String getPassword() { return account[0] + "-secret"; }
            @Override public String getUid() { return account[0]; }
            @Override public String getUsername() { return account[0]; }
        }, false);
        ImCore.INSTANCE.autoLogin();
        // autoLogin returns before the login is done, so the send waits for the verifier to report
        // it.
        SiteClient.waitUntil(() -> ImAccountVerifier.INSTANCE.isLoggedIn());
        QfMessage message = new QfMessage("-1", 1, "alice", "bob", 1, 1, 1, System.currentTimeMillis(), "hi bob", "{}", 1);
        // Both callbacks are empty; the test follows the send by polling the message's status
        // instead.
        ImMessageSender.INSTANCE.sendMessage(1, message, new ImCore.ImSendMessageStatusListener() {
            @Override public void sendSuccess(QfMessage msg) { }
            @Override public void sendFailure(QfMessage msg, int code, String reason) { }
        });
        // Alice's logout below waits on this status reaching 2, so her send has moved on first.
        SiteClient.waitUntil(() -> message.getSend_status() == 2);

        ImCore.INSTANCE.logout();
        // The account switches only after the logout, so the next autoLogin reads Bob from the
        // provider.
        account[0] = "bob";
        UserDataEntity bob = new UserDataEntity();
        bob.setUsername("bob");
        // The app's user manager holds Bob too, so the app and the IM core see the same user.
        UserManager.getInstance().setUserDataEntity(bob);
        ImCore.INSTANCE.autoLogin();
        // Bob's login has received Alice's message once the store holds a conversation with her.
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("alice") != null);

        // Bob opens the message tab; its conversation list reports the unread count.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // chatPosition is the index of the message tab in the bottom layout; clicking it selects
        // that tab.
        activity.binding.bottomTabLayout.getChildAt(activity.chatPosition).performClick();
        SiteClient.waitUntil(() -> activity.unreadView.getVisibility() == View.VISIBLE);
        // One message from Alice, so the count reads "1".
        assertEquals("1", activity.unreadView.getText().toString());
    }

    @Test
    public void aChangedPasswordOpensTheLoginPage() {
        // The activity is already set up, standing in for the instance a singleTask launch reuses.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        // As ChangePasswordActivity sends it once the password is changed; the main tabs are on the stack (singleTask).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("should_login", true);
        // newIntent delivers the intent to that existing instance rather than building a new one;
        // its should_login extra makes it start the login page.
        controller.newIntent(intent);
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedHomeRowOpensItsPost() throws Exception {
        SiteClient.loadTheServersSkin();
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View home = activity.fragments.get(0).getView();
        // The home page loads its rows from the server, so the tap waits until this row's title is
        // shown.
        SiteClient.waitUntil(() -> SiteClient.shows(home, "城东两室出租"));
        SiteClient.pause();
        ((View) SiteClient.find(home, v -> v instanceof TextView && "城东两室出租".contentEquals(((TextView) v).getText())).getParent()).performClick();
        // The row's link carries the thread id 1003, which the post screen receives as a string
        // extra.
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1003", post.getStringExtra("tid"));
    }

    @Test
    public void aPushHandedOnByTheStartOpensItsLink() {
        // As StartActivity hands on the link of a push tapped before the start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("pushMsg", "forum://thread?tid=1001");
        // The pushMsg extra is opened during setup, so the post is already started when setup
        // returns.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        // The link's tid=1001 arrives as the string extra "1001".
        assertEquals("1001", post.getStringExtra("tid"));
    }

    @Test
    public void aPushTappedThroughTheVendorsLandingScreenOpensItsPost() throws Exception {
        // Built as a vendor push arrives: ACTION_VIEW with the link as data, aimed at the landing
        // activity.
        Intent push = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("forum://thread?tid=1001"))
                .setClassName(RuntimeEnvironment.getApplication(), MiPushActivity.class.getName());
        MiPushActivity landing = Robolectric.buildActivity(MiPushActivity.class, push).setup().get();
        // Each screen hands the link on: the landing screen starts the main tabs, which start the
        // post page.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("1001", post.getIntent().getStringExtra("tid"));
        // The post page must go on to set a non-zero forumId for the tid it was given.
        SiteClient.waitUntil(() -> post.forumId != 0);
    }

    /** Me → 设置 → dark mode → night, then back to light: the tabs made again each time (a tall screen, so the Me page's 设置 row is laid out). */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theNightModeChosenTwiceInOneRunIsAppliedEachTime() throws Exception {
        try {
            // One controller for all rounds; main.get() is read afresh each round, since each mode
            // change makes the tabs again.
            ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
            // the last round only reads the Me page, shown again in light mode
            for (int[] choice : new int[][]{{R.id.tv_night, Configuration.UI_MODE_NIGHT_YES}, {R.id.tv_white, Configuration.UI_MODE_NIGHT_NO}, {}}) {
                MainTabActivity tabs = main.get();
                int my = 0;
                // Finds the index of the tab whose module type is "my"; with no such tab, tabs.get
                // runs past the end and throws.
                while (!"my".equals(tabs.tabs.get(my).module.getType())) {
                    my++;
                }
                SiteClient.pause();
                tabs.binding.bottomTabLayout.getChildAt(my).performClick();
                View page = tabs.fragments.get(my).getView();
                SiteClient.waitUntil(() -> SiteClient.shows(page, "设置"));
                // The empty third choice ends the walk once the Me page has shown again in the
                // restored light mode.
                if (choice.length == 0) {
                    break;
                }
                SiteClient.pause();
                ((View) SiteClient.find(page, v -> v instanceof TextView && "设置".contentEquals(((TextView) v).getText())).getParent()).performClick();
                Intent link = shadowOf(tabs).getNextStartedActivity();
                // forum://setting, which the manifest resolves to the settings screen
                SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, link.setComponent(new ComponentName(tabs, SettingActivity.class))).setup().get();
                settings.findViewById(R.id.setting_dark_mode).performClick();
                // The settings row starts the dark-mode screen; choosing a mode, confirming and
                // accepting the dialog makes it start the main tabs again.
                DarkThemeActivity dark = Robolectric.buildActivity(DarkThemeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
                dark.findViewById(choice[0]).performClick();
                dark.findViewById(R.id.btn_sure).performClick();
                ((Custom2btnDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
                // The intent the dark-mode screen starts goes to the existing main tabs, as it
                // would on a device.
                main.newIntent(shadowOf(dark).getNextStartedActivity());
                SiteClient.pause();
                // The mask keeps only the night bits of uiMode, so round one expects
                // UI_MODE_NIGHT_YES and round two UI_MODE_NIGHT_NO.
                assertEquals(choice[1], main.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            }
        } finally {
            // Both the stored preference and the process-wide default are reset, or the next test
            // would start in the mode chosen here.
            PreferenceHelper.getInstance().putInt("night_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void theNightModeChosenInTheSettingsIsAppliedAndKeptForTheNextStart() {
        try {
            ActivityController<DarkThemeActivity> dark = Robolectric.buildActivity(DarkThemeActivity.class).setup();
            dark.get().findViewById(R.id.tv_night).performClick();
            dark.get().findViewById(R.id.btn_sure).performClick();
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
            Intent restart = shadowOf(dark.get()).getNextStartedActivity();
            // The dark-mode screen is destroyed before the restart it asked for is built.
            dark.destroy();
            ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, restart).setup();
            // The global default and the new activity's configuration must both be night.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertEquals(Configuration.UI_MODE_NIGHT_YES, main.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            main.destroy();

            // the next start (a new process: the mode is back at its default until the main tabs apply it)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Setting up the main tabs applies the stored mode on this fresh start.
            Robolectric.buildActivity(MainTabActivity.class).setup();
            // The dark-mode screen's initialMode shows the mode the main tabs applied from the
            // stored preference.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, Robolectric.buildActivity(DarkThemeActivity.class).setup().get().initialMode);
        } finally {
            PreferenceHelper.getInstance().putInt("night_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * Each tab type a skin may name opens its page with its first item. The cloud tab (an outside content
     * SDK) and the classified-info tab (no library) are only checked to open; define and shop load their web page.
     */
    @Test
    public void eachTabTypeTheSkinNamesOpensItsPage() throws Exception {
        // Each pair is a tab type and the first text its page shows; null marks types checked only
        // to open or to load their web page.
        walkTheTabs(new String[][]{{"community", "二手闲置：九成新婴儿车转让"}, {"dynamic", "湖边的日落"}, {"quanzi", "城东两室出租"},
                {"find", "城东两室出租"}, {"my", "未登录"}, {"all_forum", "美食天地"}, {"forum", "周末早茶去哪儿"},
                {"tribe", "城东支部"}, {"category_message_native", null},
                {"define", null}, {"shop", null}, {"channel", "社区活动：周六上午义诊"}, {"cloud", null}, {"message", "系统通知"}});
    }

    @Test
    public void theShortPostAndVideoTabTypesShowTheirFirstItem() throws Exception {
        // Logged in as 阿杰 so the video can be published and then appear on the tiny_video tab.
        SiteClient.logIn("阿杰", "jie456");
        com.zallalix.forum.fragment.pai.NewDetailVideoFragmentTest.publishVideo(server, "早上的菜市场");
        walkTheTabs(new String[][]{{"paihot", "湖边的日落"}, {"make_friend", "小林"}, {"tiny_video", "早上的菜市场"}, {"video", "夜市小吃合集"}});
    }

    /** Each tab the skin names (type, the first item its page shows, or null), walked from the main tabs. */
    private void walkTheTabs(String[][] tabs) throws Exception {
        // A page of the forum server's own, so the define and shop tabs load a URL the test can
        // compare exactly.
        String webPage = server.baseUrl() + "search?keyword=%E8%80%81";
        com.alibaba.fastjson.JSONObject skin = server.getSkinConfig();
        com.alibaba.fastjson.JSONArray modules = new com.alibaba.fastjson.JSONArray();
        // Every module gets the same fields whatever its type, with type and tab_name both set to
        // the type.
        for (String[] tab : tabs) {
            modules.add(new com.alibaba.fastjson.JSONObject().fluentPut("type", tab[0]).fluentPut("tab_name", tab[0])
                    .fluentPut("bar_color", new String[]{"#ffffff", "#ffffff", "#ffffff"}).fluentPut("forum_id", "11").fluentPut("channel_id", "6")
                    .fluentPut("define_direct_type", 1).fluentPut("define_direct_url", webPage)
                    .fluentPut("cloud", new com.alibaba.fastjson.JSONObject().fluentPut("target_id", 1).fluentPut("content_type", 1))
                    .fluentPut("center", new com.alibaba.fastjson.JSONObject().fluentPut("center_option", 2).fluentPut("title", tab[0]).fluentPut("title_color", "#333333")));
        }
        // Only the modules list of the server's skin is replaced; the rest of its layout setting
        // stays as served.
        skin.getJSONObject("layout_setting").put("modules", modules);
        server.setSkinConfig(skin);
        // The app reloads the changed skin before the activity is built, so its tabs follow the
        // list in order.
        SiteClient.loadTheServersSkin();
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab i of the bottom layout matches tabs[i], since the modules were added in that order.
        for (int i = 0; i < tabs.length; i++) {
            activity.binding.bottomTabLayout.getChildAt(i).performClick();
            View page = activity.fragments.get(i).getView();
            // Copied to a local so the lambda below can capture it as effectively final.
            String first = tabs[i][1];
            if (first != null) {
                SiteClient.waitUntil(() -> SiteClient.shows(page, first));
            } else if (tabs[i][0].equals("define") || tabs[i][0].equals("shop")) {
                // The web tab's WebView is found in its page, and the wait ends when Robolectric's
                // shadow reports the expected URL as last loaded.
                SiteClient.waitUntil(() -> webPage.equals(shadowOf((android.webkit.WebView) SiteClient.find(page, v -> v instanceof android.webkit.WebView)).getLastLoadedUrl()));
            } else {
                SiteClient.pause();
                // The tab type is the failure message, naming which tab did not show.
                assertTrue(tabs[i][0], activity.fragments.get(i).isVisible());
            }
        }
    }
}
