/*
 * Walks the phone password reset from the login page's forget link against a local server, with
 * sent SMS codes read back from SmsInbox. A wrong code is refused first, then the right one
 * finishes the page and opens the new-password screen. There, a mismatched confirmation shows a
 * warning and a matched one finishes it and opens the success screen. Finally the new password
 * logs in, and the old one gets the server's refusal through the login API called directly.
 */
package com.zallalix.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.SmsInbox;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.wedgit.WarningView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordByPhoneActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aPasswordResetThroughTheBoundPhoneLogsInAndTheOldOneNoLonger() throws Exception {
        SmsInbox.open();
        SiteClient.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        SiteClient.waitUntil(() -> login.findViewById(R.id.forget) != null);
        SiteClient.pause();
        login.findViewById(R.id.forget).performClick();
        // The reset screen is built from the intent the forget link recorded on the login page's
        // shadow.
        FindPasswordByPhoneActivity find = Robolectric.buildActivity(FindPasswordByPhoneActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        SiteClient.pause();
        ((EditText) find.findViewById(R.id.et_phone)).setText("13800000002");
        find.findViewById(R.id.tv_get_message).performClick();
        // The code is read by phone number once the server has sent it.
        SiteClient.waitUntil(() -> SmsInbox.code("13800000002") != null);
        String code = SmsInbox.code("13800000002");
        ((EditText) find.findViewById(R.id.et_check_sms)).setText(code.equals("000000") ? "111111" : "000000");
        find.findViewById(R.id.btn_next_step).performClick();
        // The refusal is known only by the latest toast's text, so the wait compares it exactly.
        SiteClient.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        SiteClient.pause();
        ((EditText) find.findViewById(R.id.et_check_sms)).setText(code);
        find.findViewById(R.id.btn_next_step).performClick();
        SiteClient.waitUntil(find::isFinishing);

        // The new-password screen comes from the intent recorded by the reset screen, which has
        // just finished.
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, shadowOf(find).getNextStartedActivity()).setup().get();
        SiteClient.pause();
        ((EditText) set.findViewById(R.id.et_password)).setText("jie789x");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("jie789y");
        set.findViewById(R.id.btn_set_password).performClick();
        // The warning is read straight after the click with no wait, so the mismatch must be
        // caught on the page before any request.
        assertEquals("两次输入密码不同", ((WarningView) set.findViewById(R.id.warningview)).getText().toString());
        SiteClient.pause();
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("jie789x");
        set.findViewById(R.id.btn_set_password).performClick();
        SiteClient.waitUntil(set::isFinishing);
        // Reading the next started activity shows the success screen was opened before this page
        // finished.
        assertEquals(PswUpdateSuccessActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        assertEquals("阿杰", SiteClient.logIn("阿杰", "jie789x").getUsername());
        java.util.Map<String, Object> old = new java.util.HashMap<>();
        old.put("username", "阿杰");
        old.put("password", "jie456");
        // The old password is sent to the login API as a username and password map, and the body's
        // text must be the refusal message.
        assertEquals("用户名或密码错误", network.ApiClient.getInstance().create(app.api.UserApi.class).login(old).execute().body().getText());
    }
}
