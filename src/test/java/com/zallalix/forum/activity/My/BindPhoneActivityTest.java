/*
 * Drives the phone-binding screens end to end against the local test servers that SiteClient
 * starts, with the SMS codes the server sends read back from SmsInbox. Each test logs in, opens
 * settings and then the account page through openAccount, and follows each recorded intent into
 * the next screen by building it with Robolectric. The first test checks the empty-number toast,
 * then a rejected code, then the right code. It then confirms the bound number through the user
 * API and the account page's change entry, and follows the verify-then-rebind path. The second
 * test binds a number that another account already holds, going through the bind-exception screen.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.SmsInbox;
import com.zallalix.forum.activity.Setting.SettingAccountActivity;
import com.zallalix.forum.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.UserApi;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** Settings, then the account page, loaded. */
    private static SettingAccountActivity openAccount() throws InterruptedException {
        // Settings is built only so its account row can be clicked; the intent that click records
        // is then used to build the account page, so the page gets whatever extras the click put
        // on it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_account).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Returns only after the account page's loading view has gone, followed by
        // SiteClient.pause, so callers can click its rows at once.
        SiteClient.waitUntil(() -> !account.mLoadingView.isShowing());
        SiteClient.pause();
        return account;
    }

    @Test
    public void aPhoneBoundWithItsCodeIsTheAccountsAndTheAccountPageOffersToChangeIt() throws Exception {
        // The inbox is opened before the server starts and the account logs in; every later
        // SmsInbox.code lookup in this test reads from it.
        SmsInbox.open();
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SettingAccountActivity account = openAccount();
        account.findViewById(R.id.ll_bind_mobile).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> !bind.mLoadingView.isShowing());
        SiteClient.pause();

        // With the phone field still empty, the send button only shows a toast, which is checked
        // right after the click.
        bind.findViewById(R.id.btn_send_sms).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so the work queued by the first click runs before the number is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13700000001");
        bind.findViewById(R.id.btn_send_sms).performClick();
        SiteClient.waitUntil(() -> SmsInbox.code("13700000001") != null);
        String code = SmsInbox.code("13700000001");
        ((EditText) bind.findViewById(R.id.edit_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_bind).performClick();
        // The bind must fail first; the wait ends only when the error toast is the latest one.
        SiteClient.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        SiteClient.pause();
        ((EditText) bind.findViewById(R.id.edit_sms_code)).setText(code);
        bind.findViewById(R.id.btn_bind).performClick();
        // Success needs both the success toast and the bind screen finishing, not just one of
        // them.
        SiteClient.waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()) && bind.isFinishing());

        // getUserView with 0 is called under the logged-in session, and the phone it returns must
        // be the newly bound number.
        assertEquals("13700000001", ApiClient.getInstance().create(UserApi.class).getUserView(0).execute().body().getData().getPhone());
        // A freshly built account page must now show the change entry and hide the bind entry.
        SettingAccountActivity again = openAccount();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_change_mobile).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_bind_mobile).getVisibility());

        // changing it: the bound phone's code first, then the bind page
        again.findViewById(R.id.ll_bind_mobile).performClick();
        // With a phone bound, the same row now starts VerifyBindPhoneActivity rather than
        // BindPhoneActivity.
        VerifyBindPhoneActivity verify = Robolectric.buildActivity(VerifyBindPhoneActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> !verify.mLoadingView.isShowing());
        verify.findViewById(R.id.btn_send_sms).performClick();
        // Waits for a new code, meaning the inbox entry for the number must differ from the code
        // used to bind it.
        SiteClient.waitUntil(() -> !code.equals(SmsInbox.code("13700000001")));
        ((EditText) verify.findViewById(R.id.et_sms_code)).setText(SmsInbox.code("13700000001"));
        verify.findViewById(R.id.btn_next).performClick();
        SiteClient.waitUntil(verify::isFinishing);
        // Once the old number's code is accepted, the verify screen finishes and starts the bind
        // screen again.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhoneAnotherAccountHoldsIsTakenOffItOnTheBindExceptionPageThenBound() throws Exception {
        SmsInbox.open();
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SettingAccountActivity account = openAccount();
        account.findViewById(R.id.ll_bind_mobile).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> !bind.mLoadingView.isShowing());
        SiteClient.pause();
        // 阿杰's phone
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13800000002");
        bind.findViewById(R.id.btn_send_sms).performClick();
        SiteClient.waitUntil(() -> SmsInbox.code("13800000002") != null);
        ((EditText) bind.findViewById(R.id.edit_sms_code)).setText(SmsInbox.code("13800000002"));
        SiteClient.pause();
        bind.findViewById(R.id.btn_bind).performClick();
        // The bind screen finishes and hands off to the bind-exception screen, which is then built
        // from the intent it recorded.
        SiteClient.waitUntil(bind::isFinishing);

        com.zallalix.forum.activity.login.BindExceptionActivity taken = Robolectric.buildActivity(com.zallalix.forum.activity.login.BindExceptionActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        // The exception screen names the account that currently holds the number.
        assertEquals("阿杰", ((TextView) taken.findViewById(R.id.username_bindexception)).getText().toString());
        // Unbinding from the other account must come first; only then does the bind button bind
        // the number to the logged-in account, which the user API confirms below.
        taken.findViewById(R.id.relieve_bindexception).performClick();
        SiteClient.waitUntil(() -> "解绑成功，点击下方按钮即可绑定账号~".equals(ShadowToast.getTextOfLatestToast()));
        taken.findViewById(R.id.bind_bt_bindexception).performClick();
        SiteClient.waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000002", ApiClient.getInstance().create(UserApi.class).getUserView(0).execute().body().getData().getPhone());
    }
}
