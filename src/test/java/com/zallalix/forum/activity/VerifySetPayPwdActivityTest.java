/*
 * Sets a wallet's pay password through two pages that each need the SMS code the local server
 * prints to standard output. Each test captures System.out while the code is requested, pulls the
 * six digits out with a regex, and types them. The wallet tip then no longer shows. The first test
 * also checks a wrong code and a mismatched confirmation before the right values.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.activity.Setting.SetPayPasswordActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifySetPayPwdActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * The wallet is ready once the balance text is non-empty, so callers may check the tip row
     * right after.
     */
    private static MyWalletDetailActivity wallet() throws InterruptedException {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        SiteClient.waitUntil(() -> !((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().isEmpty());
        return wallet;
    }

    @Test
    public void theWalletsTipSetsThePayPasswordWithTheSmsCodeTheServerPrinted() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        MyWalletDetailActivity wallet = wallet();
        SiteClient.waitUntil(() -> "钱包尚未激活，去设置".equals(((TextView) wallet.findViewById(R.id.tv_tips)).getText().toString()));

        wallet.findViewById(R.id.ll_tips).performClick();
        VerifySetPayPwdActivity verify = Robolectric.buildActivity(VerifySetPayPwdActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // System.out is swapped for a UTF-8 buffer so the server's printed code can be read; the
        // finally block restores it even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            verify.getCodeButton.performClick();
            SiteClient.waitUntil(() -> console.toString(StandardCharsets.UTF_8).contains("短信验证码"));
        } finally {
            System.setOut(out);
        }
        // Takes the six digits after the code label and one non-blank token.
        Matcher code = Pattern.compile("短信验证码 \\S+: (\\d{6})").matcher(console.toString(StandardCharsets.UTF_8));
        code.find();
        // Types a code sure to differ from the real one: for example, if the server printed 000000
        // it types 111111, otherwise 000000.
        verify.smsCodeInput.setText("000000".equals(code.group(1)) ? "111111" : "000000");
        verify.nextButton.performClick();
        SiteClient.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        verify.smsCodeInput.setText(code.group(1));
        SiteClient.pause();
        verify.nextButton.performClick();
        // The next screen is started only after the server accepts the code, so the test peeks
        // without consuming and then takes the intent.
        SiteClient.waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        NewSetPayPwdActivity set = Robolectric.buildActivity(NewSetPayPwdActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        set.etPasswordPay.setText("123456");
        // Mismatched passwords are rejected locally with a toast before anything is sent.
        set.etConfirmPasswordPay.setText("654321");
        set.submitPayPassword();
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        set.etConfirmPasswordPay.setText("123456");
        set.submitPayPassword();
        SiteClient.waitUntil(set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        MyWalletDetailActivity again = wallet();
        SiteClient.pause();
        // The new wallet page has loaded the updated state, so the activation tip must be hidden.
        assertFalse(again.findViewById(R.id.ll_tips).isShown());
    }

    @Test
    public void theSettingsPayPasswordPageSendsTheSmsCodeTheServerPrintedWithThePassword() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        SetPayPasswordActivity page = Robolectric.buildActivity(SetPayPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPayPasswordActivity.class)).setup().get();
        // The page is ready only once its session key has arrived; asking for a code before that
        // would have nothing to send it with.
        SiteClient.waitUntil(() -> !page.sessKey.isEmpty());
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            page.btnCode.performClick();
            SiteClient.waitUntil(() -> console.toString(StandardCharsets.UTF_8).contains("短信验证码"));
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("短信验证码 \\S+: (\\d{6})").matcher(console.toString(StandardCharsets.UTF_8));
        code.find();
        // Code and both passwords are set before the single next tap, which submits them together.
        page.etVerifyCode.setText(code.group(1));
        page.etPasswordNew.setText("123456");
        page.etPasswordAgain.setText("123456");
        page.btnNext.performClick();
        SiteClient.waitUntil(page::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        MyWalletDetailActivity again = wallet();
        SiteClient.pause();
        assertFalse(again.findViewById(R.id.ll_tips).isShown());
    }
}
