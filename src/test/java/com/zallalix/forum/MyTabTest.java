/*
 * Each test starts on the Me tab of freshly built main tabs, logged out, and works through that
 * one page: tap finds a row by its visible text and clicks it, and started takes the next screen
 * the main activity launched. The before-method sets the two shared fields, main and page, that
 * both helpers use. Logging in runs through the real login screen, after which the same page shows
 * the user without being rebuilt; the logout through settings returns it to the logged-out state.
 */
package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.Pai.PaiMyTopicActivity;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.activity.SettingActivity;
import com.zallalix.forum.activity.coupon.CouponActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import network.ApiClient;

/**
 * The Me tab (the built-in skin's "my" tab, channel 4): its page is the modules the server sends for
 * the caller, and its header and entries open their screens (a tall screen, so that all its rows are laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyTabTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Set once per test by the before-method and read by tap and started.
     */
    private MainTabActivity main;
    private View page;

    @Before
    public void openTheMeTab() throws Exception {
        SiteClient.start();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The Me tab is found by its module type rather than by position, so the skin's tab order
        // does not matter.
        int my = 0;
        while (!"my".equals(main.tabs.get(my).module.getType())) {
            my++;
        }
        main.binding.bottomTabLayout.getChildAt(my).performClick();
        page = main.fragments.get(my).getView();
        // Both the header and the settings row must be shown before any test taps, since the rows
        // arrive from the server.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "未登录") && SiteClient.shows(page, "设置"));
    }

    @Test
    public void loggedOutTheHeaderOpensTheLoginPage() {
        tap("未登录");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void afterALoginTheHeaderTheWalletAndTheEntriesOpenTheirScreensUntilTheLogout() throws Exception {
        logInFromTheHeader("小林", "lin123");
        // The page updates in place after the login: the header shows the user and the wallet
        // shows 12.50.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "小林") && SiteClient.shows(page, "12.50"));

        tap("小林");
        Intent own = started();
        assertEquals(PersonHomeActivity.class.getName(), own.getComponent().getClassName());
        // The server's 小林 has uid 1, passed on as a string extra.
        assertEquals("1", own.getStringExtra("uid"));
        tap("12.50");
        assertEquals(MyWalletDetailActivity.class.getName(), started().getComponent().getClassName());
        tap("我的卡券");
        assertEquals(CouponActivity.class.getName(), started().getComponent().getClassName());
        tap("设置");
        Application app = RuntimeEnvironment.getApplication();
        Intent setting = started();
        // Resolved through the package manager rather than read from the component, as the
        // settings row starts a link the manifest maps.
        assertEquals(SettingActivity.class.getName(), app.getPackageManager().resolveActivity(setting, 0).activityInfo.name);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        // Logging out runs through the settings screen and its confirm dialog; the Me page must
        // then fall back to the logged-out header and 0.00.
        settings.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "未登录") && SiteClient.shows(page, "0.00"));
    }

    @Test
    public void myTopicsListTheTopicsTheUserMade() throws Exception {
        logInFromTheHeader("阿杰", "jie456");
        SiteClient.waitUntil(() -> SiteClient.shows(page, "阿杰"));
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.setContent("今晚江边见 #夜跑#");
        // The topic is published straight through the API as 阿杰, and its ret must be 0 before the
        // list is opened.
        assertEquals(0, ApiClient.getInstance().create(PaiService.class).getPaiPublish(post).execute().body().getRet());

        tap("我的话题");
        Intent topics = started();
        assertEquals(PaiMyTopicActivity.class.getName(), topics.getComponent().getClassName());
        PaiMyTopicActivity mine = Robolectric.buildActivity(PaiMyTopicActivity.class, topics).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(mine.getWindow().getDecorView(), "夜跑"));
        // A topic this user did not make must not appear in the list.
        assertFalse(SiteClient.shows(mine.getWindow().getDecorView(), "周末去哪儿"));
    }

    /** The header opens the login page: name and password typed, privacy ticked, login tapped. */
    private void logInFromTheHeader(String name, String password) throws Exception {
        tap("未登录");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started()).setup().get();
        // The privacy line is waited for before typing, as it is shown after setup returns.
        SiteClient.waitUntil(() -> login.findViewById(R.id.tv_des_privacy) != null && login.findViewById(R.id.tv_des_privacy).isShown());
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Privacy is ticked before the login tap, in the order a user would follow.
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * The parent of the matching text is clicked, as the row carries the click listener rather
     * than its label.
     */
    private void tap(String text) {
        SiteClient.pause();
        ((View) SiteClient.find(page, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).getParent()).performClick();
    }

    private Intent started() {
        // Each call takes one started intent off the queue, so each tap must be followed by its
        // own started() call.
        return shadowOf(main).getNextStartedActivity();
    }
}
