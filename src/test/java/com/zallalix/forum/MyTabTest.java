package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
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

import user.UserManager;

/**
 * The Me tab (the built-in skin's "my" tab, channel 4): its page is the modules the server sends for
 * the caller, and its header and entries open their screens (a tall screen, so that all its rows are laid out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyTabTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    private MainTabActivity main;
    private View page;

    @Before
    public void openTheMeTab() throws Exception {
        SiteClient.start();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        int my = 0;
        while (!"my".equals(main.tabs.get(my).module.getType())) {
            my++;
        }
        main.binding.bottomTabLayout.getChildAt(my).performClick();
        page = main.fragments.get(my).getView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "未登录") && SiteClient.shows(page, "设置"));
    }

    @Test
    public void loggedOutTheHeaderOpensTheLoginPage() {
        tap("未登录");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void afterALoginTheHeaderTheWalletAndTheEntriesOpenTheirScreensUntilTheLogout() throws Exception {
        SiteClient.logIn("小林", "lin123");
        MyApplication.getBus().post(new LoginEvent());
        SiteClient.waitUntil(() -> SiteClient.shows(page, "小林") && SiteClient.shows(page, "12.50"));

        tap("小林");
        Intent own = started();
        assertEquals(PersonHomeActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("1", own.getStringExtra("uid"));
        tap("12.50");
        assertEquals(MyWalletDetailActivity.class.getName(), started().getComponent().getClassName());
        tap("我的卡券");
        assertEquals(CouponActivity.class.getName(), started().getComponent().getClassName());
        tap("设置");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SettingActivity.class.getName(), app.getPackageManager().resolveActivity(started(), 0).activityInfo.name);

        UserManager.getInstance().clearLoginInfo();
        MyApplication.getBus().post(new LoginOutEvent());
        SiteClient.waitUntil(() -> SiteClient.shows(page, "未登录") && SiteClient.shows(page, "0.00"));
    }

    private void tap(String text) {
        SiteClient.pause();
        ((View) SiteClient.find(page, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).getParent()).performClick();
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }
}
