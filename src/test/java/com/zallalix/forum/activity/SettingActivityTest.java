package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Pai.PaiActivity;
import com.zallalix.forum.activity.Setting.SettingAccountActivity;
import com.zallalix.forum.activity.Setting.SettingAppFontSizeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import forumserver.ForumServer;
import preference.PreferenceHelper;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    private static String loginRow(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_setting_login_or_logout)).getText().toString();
    }

    @Test
    public void theNightSwitchIsKeptForTheNextVisitAndLoggingOutEndsTheSession() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PaiActivity open = Robolectric.buildActivity(PaiActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("退出当前账号", loginRow(settings));

        settings.findViewById(R.id.tb_night).performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean("isShowNight", false));
        // a screen already open dims at once
        assertEquals(settings.getColor(R.color.black20), ((ColorDrawable) open.nightFrameLayout.getBackground()).getColor());
        // the next visit's switch starts on: a tap turns it off
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        again.findViewById(R.id.tb_night).performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean("isShowNight", true));

        again.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(again.isFinishing());
        assertEquals("登录", loginRow(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }

    private static SettingAppFontSizeActivity openFontSize() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_font).performClick();
        return Robolectric.buildActivity(SettingAppFontSizeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theTextSizeChosenIsWhereTheNextVisitStartsAndIsKeptWhenLeftAsItIs() {
        SettingAppFontSizeActivity fontSize = openFontSize();
        ((SeekBar) fontSize.findViewById(R.id.seekBar)).setProgress(20);
        fontSize.onBackPressed();
        assertEquals(1.08f, FontScaleUtils.getFontScale(), 0f);

        SettingAppFontSizeActivity again = openFontSize();
        assertEquals(20, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
        again.onBackPressed();
        assertEquals(1.08f, FontScaleUtils.getFontScale(), 0f);
    }

    @Test
    public void theAccountPageOffersOnlyToBindAPhoneWhenTheAccountHasNone() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_account).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        SiteClient.waitUntil(() -> account.findViewById(R.id.tv_change_mobile).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_bind_mobile).getVisibility());
    }
}
