/*
 * Changes 小雨's password from settings and checks both outcomes of the form. A wrong old password
 * gets a toast. The right one gets a dialog and signs the app out. The server must then reject the
 * old password and accept the new one.
 */
package com.zallalix.forum.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.SettingActivity;
import com.zallalix.forum.wedgit.ConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.api.UserApi;
import network.ApiClient;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Types the new password into both the new and repeat fields, so they always match and only
     * the old password decides the outcome, then taps next.
     */
    private static void type(ChangePasswordActivity page, String old, String changed) {
        ((EditText) page.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) page.findViewById(R.id.et_password_new)).setText(changed);
        ((EditText) page.findViewById(R.id.et_password_again)).setText(changed);
        SiteClient.pause();
        page.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void theChangedPasswordLogsInAfterTheOldOneWasCheckedAndTheSessionEnds() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_account).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The change-password row is tapped only after the account page's loading view has been
        // hidden.
        SiteClient.waitUntil(() -> !account.mLoadingView.isShowing());
        SiteClient.pause();
        account.findViewById(R.id.ll_change_password).performClick();
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();

        type(page, "yu000", "yu2026x");
        // yu000 is not 小雨's password, so the check fails with the toast 原密码错误. The same page is
        // then reused with the right one, yu789.
        SiteClient.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(page, "yu789", "yu2026x");
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("修改登录密码成功之后,需要重新登录哟~", ((ConfirmDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
        // The app is already signed out while the dialog shows, before any of its buttons is
        // pressed.
        assertFalse(UserManager.getInstance().isLogin());

        Map<String, Object> old = new HashMap<>();
        old.put("username", "小雨");
        old.put("password", "yu789");
        assertEquals("用户名或密码错误", ApiClient.getInstance().create(UserApi.class).login(old).execute().body().getText());
        // logIn returns the signed-in user, and its name shows that the new password was accepted.
        assertEquals("小雨", SiteClient.logIn("小雨", "yu2026x").getUsername());
    }
}
