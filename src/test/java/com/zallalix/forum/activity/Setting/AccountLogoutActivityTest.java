/*
 * Closes 小雨's account through the settings screens. The path runs through the privacy page, the
 * account-logout page with its consent tick and apply button, a reason dialog, and a confirming
 * message dialog. Afterwards the app must be signed out. The server must also refuse the same name
 * and password, which is checked through the login API itself rather than through a screen.
 */
package com.zallalix.forum.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.SetPrivateInfoActivity;
import com.zallalix.forum.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.api.UserApi;
import app.dialog.MessageDialog;
import network.ApiClient;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aClosedAccountIsSignedOutAndNoLongerLogsIn() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_private).performClick();
        SetPrivateInfoActivity privacy = Robolectric.buildActivity(SetPrivateInfoActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The privacy page's loading view has to be gone before its logout row is tapped.
        SiteClient.waitUntil(() -> !privacy.mLoadingView.isShowing());
        SiteClient.pause();
        privacy.findViewById(R.id.tv_account_logout).performClick();
        AccountLogoutActivity close = Robolectric.buildActivity(AccountLogoutActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        // This warning is asserted without a wait, so it must already be in place when setup
        // returns.
        assertEquals("注销账号后，账号将无法再登录，绑定的手机号将被解除，账号的资料无法找回。", ((TextView) close.findViewById(R.id.tv_con)).getText().toString());

        SiteClient.pause();
        // The consent box is ticked before apply is pressed. The reason dialog that apply opens is
        // then found by its fragment tag, logout_reason.
        close.findViewById(R.id.iv_check).performClick();
        close.findViewById(R.id.applyBtn_logout).performClick();
        SiteClient.pause();
        DialogFragment reasons = (DialogFragment) close.getSupportFragmentManager().findFragmentByTag("logout_reason");
        ((EditText) reasons.getDialog().findViewById(R.id.et_logout_reason)).setText("不再使用");
        reasons.getDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the reason leads to a MessageDialog. Its confirm button is pressed only once
        // that dialog is showing, and the page finishing marks the close as done.
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        SiteClient.waitUntil(close::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());

        Map<String, Object> login = new HashMap<>();
        login.put("username", "小雨");
        login.put("password", "yu789");
        // The login request goes straight through ApiClient and UserApi, so the error text is the
        // server's reply with no screen in between.
        assertEquals("用户名或密码错误", ApiClient.getInstance().create(UserApi.class).login(login).execute().body().getText());
    }
}
