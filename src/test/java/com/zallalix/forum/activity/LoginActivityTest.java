/*
 * Drives the login screen under Robolectric against a local forum server that SiteClient starts.
 * It covers the password login, the chat sign-in that follows it, the WeChat backup page a skin
 * can select, the agreement and privacy links, the privacy dialog, and how the login style is read
 * from the skin. Tests that need a page go through logIn or weChatPage, which start the server and
 * wait for the page before acting. The rule stops the servers after each test, and the After
 * method resets the skin so one test's skin file doesn't reach the next.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.SessionManager;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.login.FindPasswordByPhoneActivity;
import com.zallalix.forum.activity.login.RegistIdentifyPhoneActivity;
import com.zallalix.forum.fragment.LoginFragment;
import com.zallalix.forum.fragment.LoginWxFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import forumserver.ForumServer;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The Robolectric application, used for intents, system services and the skin files.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by whichever helper or test starts the server, so assertions can read its skin config
     * and base URL.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @After
    public void stop() {
        // Deletes any skin archive a test wrote, as the last test does, and reloads resources, so
        // the next test reads the built-in skin again.
        SkinApkManager.deleteApk(context);
        ResourcesHelper.loadResource(context);
    }

    /** The login page as the app opens it: name and password typed, privacy ticked, login tapped. */
    private LoginActivity logIn(String name, String password) throws Exception {
        // Each call starts a fresh server, so every test that logs in this way begins with the
        // server's own users.
        server = SiteClient.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        // The privacy line's text is compared as well as the button's presence, so the wait ends
        // only once the page has filled in its agreement line.
        SiteClient.waitUntil(() -> activity.findViewById(R.id.btn_login) != null && activity.findViewById(R.id.tv_des_privacy).isShown()
                && "我已阅读并同意".contentEquals(((android.widget.TextView) activity.findViewById(R.id.tv_des_privacy)).getText()));
        ((EditText) activity.findViewById(R.id.username)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // The privacy box is ticked before login is tapped; the dialog test below shows what
        // happens when it is left unticked.
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void theServersUserLogsInWithTheirPasswordAndTheLoginCloses() throws Exception {
        // 小林 with lin123 is the server's user whose uid is 1, as the asserts below check.
        LoginActivity activity = logIn("小林", "lin123");

        SiteClient.waitUntil(activity::isFinishing);
        // 1001 is the result code the test expects the login screen to set when it closes after a
        // successful login.
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(1, UserManager.getInstance().getUid());
        assertEquals("小林", UserManager.getInstance().getUserName());
    }

    @Test
    public void afterTheLoginTheChatSignsInWithTheUsersChatAccount() throws Exception {
        // The chat server is started before the login, because the chat sign-in follows the login
        // and needs somewhere to connect.
        SiteClient.startChat();
        logIn("小林", "lin123");

        // The chat account is the user's uid as a string, so 小林's uid 1 reads "1".
        SiteClient.waitUntil(ImAccountVerifier.INSTANCE::isLoggedIn);
        assertEquals("1", SessionManager.INSTANCE.getAccount());
    }

    @Test
    public void theChatSignsInAgainWithTheTokenOfASecondLogin() throws Exception {
        SiteClient.startChat();
        server = SiteClient.start();
        // logInWithChat logs in and waits for the chat sign-in; logging the chat out before the
        // second login means any chat session afterwards comes from the second login.
        SiteClient.logInWithChat("小林", "lin123");
        com.quadalio.qfim.core.ImCore.INSTANCE.logout();

        // the second login's token is the chat's password now
        SiteClient.logInWithChat("小林", "lin123");
        assertEquals("1", SessionManager.INSTANCE.getAccount());
    }

    @Test
    public void aWrongPasswordKeepsTheUserOutAndTheFormOpen() throws Exception {
        LoginActivity activity = logIn("小林", "lin124");

        // The password form is the fragment in the content container, and its errorShown flag is
        // what the wait watches after the server refuses the password.
        LoginFragment page = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        SiteClient.waitUntil(() -> page.errorShown);
        // An enabled name field and an unfinished activity show the form was handed back for
        // another try rather than closed.
        assertTrue(activity.findViewById(R.id.username).isEnabled());
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void whereOneClickFailsTheSitesWeChatBackupPageLeadsToThePasswordLogin() throws Exception {
        // a phone with a SIM, and a site whose backup login (the skin's backup_login_mode) is WeChat's page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The granted phone-state permission and one active SIM make the app attempt one-click
        // login. Per the test's name, that attempt fails here, so the skin's backup page is shown.
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        server = SiteClient.start();
        // with no login style set (the page with the background picture), then with style 1 (the one without)
        for (String style : new String[]{null, "1"}) {
            // Each pass rewrites the server's skin: backup_login_mode 2 selects the WeChat page,
            // and base_setting.login is removed or set to the pass's style.
            JSONObject skin = server.getSkinConfig();
            skin.getJSONObject("other_setting").put("system", new JSONObject().fluentPut("backup_login_mode", 2));
            skin.getJSONObject("base_setting").put("login", style == null ? null : new JSONObject().fluentPut("style", style));
            server.setSkinConfig(skin);
            // The edited skin only reaches the app once it is loaded again, before the next login
            // screen is built.
            SiteClient.loadTheServersSkin();
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
            // The screen has to settle on the WeChat fragment before its button is read.
            SiteClient.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginWxFragment);
            SiteClient.pause();
            // no WeChat on this phone: the page's button is the password login's
            assertEquals(activity.getString(R.string.login_account_password), ((android.widget.TextView) activity.findViewById(R.id.btn_login)).getText().toString());
            // With no WeChat installed, the page's main button leads to the password form, which
            // the wait below expects to replace the WeChat fragment.
            activity.findViewById(R.id.btn_login).performClick();
            SiteClient.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        }
    }

    /** On a phone with a SIM and WeChat, where one-click fails: the site's WeChat page (the skin's backup login). */
    private LoginActivity weChatPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        // Unlike the loop above, a package under WeChat's package name is installed, so the WeChat
        // page treats WeChat as present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = context.getString(R.string.wechat_package_name);
        shadowOf(context.getPackageManager()).installPackage(weChat);
        server = SiteClient.start();
        server.getSkinConfig().getJSONObject("other_setting").put("system", new JSONObject().fluentPut("backup_login_mode", 2));
        SiteClient.loadTheServersSkin();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        SiteClient.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginWxFragment);
        // Returns only after the WeChat fragment is showing and a pause has passed, so callers can
        // tap straight away.
        SiteClient.pause();
        return activity;
    }

    /** The WeChat page's links read their words: the agreement opens the site's agreement page, 更多登录方式 the password login. */
    @Test
    public void theWeChatPagesLinksOpenTheAgreementAndThePasswordLogin() throws Exception {
        LoginActivity activity = weChatPage();
        View page = activity.getWindow().getDecorView();
        assertTrue(SiteClient.texts(page).toString(), SiteClient.shows(page, "我已阅读并同意") && SiteClient.shows(page, "《隐私政策》"));

        // Only laid-out views with a click listener qualify, so the search lands on the tappable
        // link that shows the words, not on plain text.
        View agreement = SiteClient.find(page, v -> v.getHeight() > 0 && v.hasOnClickListeners() && SiteClient.shows(v, "《用户协议》"));
        agreement.performClick();
        // The agreement opens a page whose url extra is the server's wap/agreement path.
        assertEquals(server.baseUrl() + "wap/agreement", shadowOf(activity).getNextStartedActivity().getExtras().getString("url"));
        SiteClient.pause();
        SiteClient.find(page, v -> v.getHeight() > 0 && v.hasOnClickListeners() && SiteClient.shows(v, "更多登录方式")).performClick();
        SiteClient.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
    }

    /** The password page's agreement links read their words and open the site's agreement and privacy pages. */
    @Test
    public void thePasswordPagesAgreementLinksOpenTheSitesPages() throws Exception {
        server = SiteClient.start();
        SiteClient.loadTheServersSkin();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        View page = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "我已阅读并同意"));
        // Each pair holds a link's words and the url it should open: the agreement is on the
        // server, while the privacy policy is the app's own string resource.
        String[][] links = {{"《用户协议》", server.baseUrl() + "wap/agreement"}, {"《隐私政策》", context.getString(R.string.privacy_policy)}};
        for (String[] link : links) {
            // As elsewhere in these tests, a pause keeps each tap apart from the one before it.
            SiteClient.pause();
            SiteClient.find(page, v -> v.getHeight() > 0 && v.hasOnClickListeners() && SiteClient.shows(v, link[0])).performClick();
            SiteClient.pause();
            assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getExtras().getString("url"));
        }
        // Register and forgot-password open activities of their own, so these are checked by class
        // name rather than by a url extra.
        String[][] pages = {{"注册", RegistIdentifyPhoneActivity.class.getName()}, {"忘记密码", FindPasswordByPhoneActivity.class.getName()}};
        for (String[] link : pages) {
            SiteClient.pause();
            SiteClient.find(page, v -> v.getHeight() > 0 && v.hasOnClickListeners() && SiteClient.shows(v, link[0])).performClick();
            assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** WeChat's login with the page's box unticked asks in the privacy dialog (不同意, 同意): OK with its tick off is refused, ticked it agrees. */
    @Test
    public void thePrivacyDialogAgreesOnlyWithItsTickOn() throws Exception {
        LoginActivity activity = weChatPage();
        // The page's own privacy box is left unticked, so tapping login brings up the privacy
        // dialog instead of going ahead.
        activity.findViewById(R.id.btn_login).performClick();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        SiteClient.pause();
        View ok = privacy.findViewById(R.id.ok_privacy);
        assertTrue(SiteClient.texts(privacy.getWindow().getDecorView()).toString(), SiteClient.shows(ok, "同意") && SiteClient.shows(privacy.getWindow().getDecorView(), "不同意"));
        ok.performClick();
        // Agreeing while the dialog's tick is off only shows this toast and leaves the dialog
        // open.
        assertEquals("请勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(privacy.isShowing());

        ImageView tick = privacy.findViewById(R.id.iv_select_privacy);
        // The tick must be laid out, visible and drawn, so the click below is one a user could
        // actually make.
        assertTrue(tick.getHeight() > 0 && tick.isShown() && tick.getDrawable() != null);
        tick.performClick();
        ok.performClick();
        // With the tick on, the same OK button now closes the dialog.
        SiteClient.waitUntil(() -> !privacy.isShowing());
    }

    @Test
    @Config(application = Application.class)
    public void theLoginStyleComesFromTheSkinAndIsTheBackgroundOneWithoutASetting() throws Exception {
        // the built-in config asks for the style without a background image
        assertEquals("1", LoginActivity.getLoginStyle(context));

        // Writes a minimal skin archive at the skin path, holding only a main colour and no login
        // setting.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(SkinApkManager.getApkPath(context)))) {
            zip.putNextEntry(new ZipEntry("assets/skin_config.json"));
            zip.write("{\"base_setting\":{\"color_main\":\"#FF0000\"}}".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // After reloading, the skin with no login setting makes getLoginStyle fall back to "2",
        // the style with the background picture.
        ResourcesHelper.loadResource(context);
        assertEquals("2", LoginActivity.getLoginStyle(context));
    }
}
