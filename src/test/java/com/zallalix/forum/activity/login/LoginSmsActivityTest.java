/*
 * Tests the SMS login page, opened through SiteClient after the server's skin settings are loaded,
 * against a local server whose sent codes SmsInbox captures. One test covers an empty phone, an
 * unregistered phone sent on to phone registration, and a bound phone whose wrong code is refused
 * and whose right code logs its account in. Two tests tap each link on the page and check the
 * started intent's url or target class. Two more log in with the site's country dial codes on, and
 * with a login setting that names no style.
 */
package com.zallalix.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.SmsInbox;
import com.zallalix.forum.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aCodeSentToTheBoundPhoneLogsItsAccountInAndAWrongOneIsRefused() throws Exception {
        SmsInbox.open();
        SiteClient.start();
        SiteClient.loadTheServersSkin();
        // the login page's sms link (one-click sign-in is not available here)
        LoginSmsActivity sms = SiteClient.smsLoginPage();
        SiteClient.pause();
        sms.findViewById(R.id.iv_select_privacy_login).performClick();

        sms.findViewById(R.id.tv_get_message).performClick();
        // No wait here: the empty-phone toast is read right after the click.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // a phone no account holds: the site's phone registration opens with it
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13900000001");
        sms.findViewById(R.id.tv_get_message).performClick();
        SiteClient.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The registration intent carries the typed number as its "phone" extra.
        Intent register = shadowOf(sms).getNextStartedActivity();
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000001", register.getStringExtra("phone"));

        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000002");
        sms.findViewById(R.id.tv_get_message).performClick();
        // The wait needs both the sent code and the button's label turned into its countdown,
        // which ends in "秒后重获".
        SiteClient.waitUntil(() -> SmsInbox.code("13800000002") != null
                && ((TextView) sms.findViewById(R.id.tv_get_message)).getText().toString().endsWith("秒后重获"));

        ((EditText) sms.findViewById(R.id.et_check_sms)).setText("000000".equals(SmsInbox.code("13800000002")) ? "111111" : "000000");
        sms.findViewById(R.id.btn_login).performClick();
        SiteClient.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no user logged in.
        assertFalse(UserManager.getInstance().isLogin());

        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(SmsInbox.code("13800000002"));
        sms.findViewById(R.id.btn_login).performClick();
        SiteClient.waitUntil(sms::isFinishing);
        // Account 2 is the one that holds the phone 13800000002.
        assertEquals(2, UserManager.getInstance().getUid());
        assertEquals("阿杰", UserManager.getInstance().getUserName());
    }

    /** The page's agreement links read their words and open the site's agreement and privacy pages. */
    @Test
    public void theAgreementLinksOpenTheSitesPages() throws Exception {
        ForumServer server = SiteClient.start();
        SiteClient.loadTheServersSkin();
        LoginSmsActivity sms = SiteClient.smsLoginPage();
        SiteClient.pause();
        TextView service = sms.findViewById(R.id.tv_service);
        // A height above zero means the link was laid out, and its text must include the
        // book-title brackets.
        assertTrue(service.getHeight() > 0 && "《用户协议》".contentEquals(service.getText()));
        service.performClick();
        // The agreement page's url is built from the server's base url.
        assertEquals(server.baseUrl() + "wap/agreement", shadowOf(sms).getNextStartedActivity().getExtras().getString("url"));

        SiteClient.pause();
        TextView privacy = sms.findViewById(R.id.tv_privacy);
        assertTrue(privacy.getHeight() > 0 && "《隐私政策》".contentEquals(privacy.getText()));
        privacy.performClick();
        // the tap's debouncing (ButterKnife's, a static) is lifted on the main looper
        SiteClient.pause();
        // The privacy link's url comes from the app's string resource, not from the server.
        assertEquals(sms.getString(R.string.privacy_policy), shadowOf(sms).getNextStartedActivity().getExtras().getString("url"));
    }

    /** The page's other links read their words and open what they name: the registration by phone, the reset by phone, the password login. */
    @Test
    public void theRegisterForgetAndPasswordLinksOpenTheirPages() throws Exception {
        SiteClient.start();
        SiteClient.loadTheServersSkin();
        LoginSmsActivity sms = SiteClient.smsLoginPage();
        android.view.View page = sms.getWindow().getDecorView();
        // Each pair is a link's shown text and the class its tap must start; two different texts
        // both lead to phone registration.
        String[][] links = {{"注册", RegistIdentifyPhoneActivity.class.getName()}, {"新用户注册", RegistIdentifyPhoneActivity.class.getName()},
                {"忘记密码", FindPasswordByPhoneActivity.class.getName()}, {"密码登录", LoginActivity.class.getName()}};
        for (String[] link : links) {
            SiteClient.pause();
            // Each link is found by its text on a clickable view, after a pause before every tap.
            android.view.View tapped = SiteClient.find(page, v -> v.hasOnClickListeners() && SiteClient.shows(v, link[0]));
            assertTrue(link[0], tapped.getHeight() > 0);
            tapped.performClick();
            SiteClient.pause();
            assertEquals(link[1], shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        }
        // After the last link, the password login, the page itself is finishing.
        assertTrue(sms.isFinishing());
    }

    /** With the site's countries on, the form sends the number with its dial code: 阿杰's phone gets its code and logs in; a number no one has is refused. */
    @Test
    public void withTheSitesCountriesOnABoundPhoneWithItsDialCodeLogsItsAccountIn() throws Exception {
        SmsInbox.open();
        ForumServer server = SiteClient.start();
        LoginSmsActivity sms = SiteClient.smsLoginPageWithTheSitesCountries(server);
        SiteClient.pause();
        sms.findViewById(R.id.iv_select_privacy_login).performClick();

        ((EditText) sms.findViewById(R.id.et_phone)).setText("13900000001");
        sms.findViewById(R.id.tv_get_message).performClick();
        SiteClient.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        SiteClient.pause();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000002");
        sms.findViewById(R.id.tv_get_message).performClick();
        // With countries on, the code is filed under the number with its dial code and a space,
        // "+86 13800000002".
        SiteClient.waitUntil(() -> SmsInbox.code("+86 13800000002") != null);
        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(SmsInbox.code("+86 13800000002"));
        sms.findViewById(R.id.btn_login).performClick();
        SiteClient.waitUntil(sms::isFinishing);
        assertEquals(2, UserManager.getInstance().getUid());
    }

    /** A site whose login setting names no style: the page (the layout with the background picture) logs a bound phone's account in with its code. */
    @Test
    public void withALoginSettingNamingNoStyleABoundPhonesCodeLogsItsAccountIn() throws Exception {
        SmsInbox.open();
        ForumServer server = SiteClient.start();
        JSONObject skin = server.getSkinConfig();
        // The login setting becomes an empty object, and only the reload on the next line makes
        // the page read it.
        skin.getJSONObject("base_setting").put("login", new JSONObject());
        server.setSkinConfig(skin);
        SiteClient.loadTheServersSkin();
        LoginSmsActivity sms = SiteClient.smsLoginPage();
        SiteClient.pause();
        sms.findViewById(R.id.iv_select_privacy_login).performClick();

        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000002");
        sms.findViewById(R.id.tv_get_message).performClick();
        SiteClient.waitUntil(() -> SmsInbox.code("13800000002") != null);
        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(SmsInbox.code("13800000002"));
        sms.findViewById(R.id.btn_login).performClick();
        SiteClient.waitUntil(sms::isFinishing);
        // Account 2 logs in here too, through the layout used when no style is named.
        assertEquals(2, UserManager.getInstance().getUid());
    }
}
