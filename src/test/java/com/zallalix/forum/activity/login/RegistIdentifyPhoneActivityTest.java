/*
 * Drives phone registration screen by screen under Robolectric. The screens go from login to
 * phone, code, user info and avatar, and each one is built from the intent the previous screen
 * started. The helper next reads the application's latest started intent, checks its class and
 * sets that screen up, so each step depends on the previous click having started an activity.
 * SmsInbox links the phone page to the code page: a code recorded for the number is typed back
 * into the code page. The second test gives the skin config an empty login setting and checks that
 * resending the code works once the countdown ends.
 */
package com.zallalix.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.SmsInbox;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.service.UpLoadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import forumserver.ForumServer;
import uploadserver.UploadServer;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RegistIdentifyPhoneActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Takes the intent started most recently by the application, fails unless its component is the
     * expected class, builds and sets up that activity with it, then pauses before returning it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        SiteClient.pause();
        return activity;
    }

    @Test
    public void aNewAccountRegisteredWithACheckedPhoneIsSignedInAndLogsInWithItsPassword() throws Exception {
        // The inbox is opened before anything sends a code, so SmsInbox.code can later return the
        // code sent to the number.
        SmsInbox.open();
        // The returned upload server is kept for the final avatar check against its base URL and
        // stored files.
        UploadServer uploads = SiteClient.startUploads(SiteClient.startChat(), SiteClient.start());
        SiteClient.loadTheServersSkin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The register button is looked up until the login layout contains it.
        SiteClient.waitUntil(() -> login.findViewById(R.id.regist) != null);
        SiteClient.pause();
        login.findViewById(R.id.regist).performClick();
        RegistIdentifyPhoneActivity phone = next(login, RegistIdentifyPhoneActivity.class);
        // The phone page is used only after its loading view is hidden.
        SiteClient.waitUntil(() -> !phone.mLoadingView.isShowing());
        // The privacy tick is clicked before next, and idling the main looper runs whatever that
        // click posted.
        phone.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
        phone.findViewById(R.id.next).performClick();
        // Both conditions are needed: a code recorded for the number, and the phone page finishing
        // because it handed over to the code page.
        SiteClient.waitUntil(() -> SmsInbox.code("13900000009") != null && phone.isFinishing());

        RegistFillCodeActivity code = next(phone, RegistFillCodeActivity.class);
        ((EditText) code.findViewById(R.id.et_sms_code)).setText(SmsInbox.code("13900000009"));
        code.findViewById(R.id.regist_commit).performClick();
        SiteClient.waitUntil(code::isFinishing);

        RegistUserInfoActivity info = next(code, RegistUserInfoActivity.class);
        ((EditText) info.findViewById(R.id.username)).setText("小周");
        // Next is clicked with only a username filled in, and the assertion below expects the
        // warning view to show the input_password string.
        info.findViewById(R.id.btn_next).performClick();
        SiteClient.pause();
        assertEquals(info.getString(R.string.input_password), ((com.zallalix.forum.wedgit.WarningView) info.findViewById(R.id.warningview)).getText().toString());
        ((EditText) info.findViewById(R.id.password)).setText("zhou123");
        info.findViewById(R.id.icon_regist_male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.btn_next).performClick();
        SiteClient.waitUntil(info::isFinishing);
        // After the info page finishes, UserManager already holds the new name, so the account is
        // signed in before the avatar step.
        assertEquals("小周", UserManager.getInstance().getUserName());

        // the avatar step: the default avatar shown is uploaded and becomes the account's
        RegistUploadAvatarActivity avatar = next(info, RegistUploadAvatarActivity.class);
        avatar.findViewById(R.id.btn_finish_regist).performClick();
        // Robolectric records started services without running them, so the test waits for the
        // upload intent to appear.
        SiteClient.waitUntil(() -> shadowOf(avatar).peekNextStartedService() != null);
        Intent upload = shadowOf(avatar).getNextStartedService();
        // The upload runs synchronously by calling onHandleIntent on an IntentService built from
        // the recorded intent.
        Robolectric.buildIntentService(UpLoadService.class, upload).get().onHandleIntent(upload);
        SiteClient.waitUntil(avatar::isFinishing);
        String uploaded = UserManager.getInstance().getAvatar();
        // The avatar URL must begin with the upload server's base URL, and the rest of the URL
        // must name a file that the server holds.
        assertTrue(uploaded.startsWith(uploads.baseUrl()) && uploads.file(uploaded.substring(uploads.baseUrl().length())) != null);

        // the new account is one of the site's: its password logs it in
        assertEquals("小周", SiteClient.logIn("小周", "zhou123").getUsername());
    }

    /**
     * A site whose login setting names no style: the phone page (the layout with the background picture) sends the code and
     * goes on to it, whose resend, once the countdown ends, sends another.
     */
    @Test
    public void withALoginSettingNamingNoStyleThePhoneGetsItsCode() throws Exception {
        SmsInbox.open();
        ForumServer server = SiteClient.start();
        JSONObject skin = server.getSkinConfig();
        // base_setting.login is replaced with an empty JSON object, so the login setting names no
        // style; loadTheServersSkin then makes the app read that config.
        skin.getJSONObject("base_setting").put("login", new JSONObject());
        server.setSkinConfig(skin);
        SiteClient.loadTheServersSkin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        SiteClient.waitUntil(() -> login.findViewById(R.id.regist) != null);
        SiteClient.pause();
        login.findViewById(R.id.regist).performClick();
        RegistIdentifyPhoneActivity phone = next(login, RegistIdentifyPhoneActivity.class);
        SiteClient.waitUntil(() -> !phone.mLoadingView.isShowing());
        phone.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
        phone.findViewById(R.id.next).performClick();
        SiteClient.waitUntil(() -> SmsInbox.code("13900000009") != null && phone.isFinishing());
        RegistFillCodeActivity code = next(phone, RegistFillCodeActivity.class);

        // The inbox is opened again before the resend, as it was before the first send.
        SmsInbox.open();
        // Advancing the paused main looper by COUNTDOWN_SECONDS runs every countdown tick, so
        // tv_time ends on its resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RegistFillCodeActivity.COUNTDOWN_SECONDS));
        TextView resend = code.findViewById(R.id.tv_time);
        assertEquals("重获验证码", resend.getText().toString());
        resend.performClick();
        SiteClient.waitUntil(() -> SmsInbox.code("13900000009") != null);
    }
}
