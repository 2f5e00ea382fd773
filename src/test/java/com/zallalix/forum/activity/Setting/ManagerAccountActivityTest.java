/*
 * Exercises the account switcher in settings. One test signs in 阿杰 by SMS code and then 小林 by
 * password, so both are listed. Switching to 阿杰 opens the login page with only his name filled,
 * while switching to 小林 signs him in at once with a toast. The other test checks that the list
 * rows are laid out with height, and that 添加账号 signs the current account out and opens the login
 * page.
 */
package com.zallalix.forum.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.SmsInbox;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.SettingActivity;
import com.zallalix.forum.activity.login.LoginSmsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The login page with the name and password typed and the privacy ticked, login tapped. */
    private static void logIn(LoginActivity login, String name, String password) throws Exception {
        // The SMS-login link is awaited as a sign that the login layout is in place before its
        // fields are typed into.
        SiteClient.waitUntil(() -> login.findViewById(R.id.tv_sms_login) != null);
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void switchingToAnAccountLastSignedInBySmsOpensTheLoginPageWithItsName() throws Exception {
        SmsInbox.open();
        SiteClient.start();
        // 阿杰 signs in with a code sent to his phone
        LoginSmsActivity sms = SiteClient.smsLoginPage();
        SiteClient.pause();
        sms.findViewById(R.id.iv_select_privacy_login).performClick();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13800000002");
        sms.findViewById(R.id.tv_get_message).performClick();
        // SmsInbox.code gives null until a code has arrived for that number, so it is polled
        // before being typed into the code field.
        SiteClient.waitUntil(() -> SmsInbox.code("13800000002") != null);
        ((EditText) sms.findViewById(R.id.et_check_sms)).setText(SmsInbox.code("13800000002"));
        sms.findViewById(R.id.btn_login).performClick();
        // uid 2 is the account the login by 13800000002 yields, and 阿杰 is the name switched to
        // later. The password login below yields uid 1 for 小林.
        SiteClient.waitUntil(() -> UserManager.getInstance().getUid() == 2);
        // then 小林 with his password
        logIn(Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get(), "小林", "lin123");
        SiteClient.waitUntil(() -> UserManager.getInstance().getUid() == 1);

        // no password is kept for 阿杰: the login page opens with his name, and he signs in there
        Intent again = shadowOf(switchTo("阿杰")).getNextStartedActivity();
        // A null intent here would mean the switch signed 阿杰 in without going through the login
        // page.
        assertNotNull(again);
        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        SiteClient.waitUntil(() -> relogin.findViewById(R.id.username) != null);
        assertEquals("阿杰", ((EditText) relogin.findViewById(R.id.username)).getText().toString());
        // The password field starts empty, so logIn types it on this same page.
        assertEquals("", ((EditText) relogin.findViewById(R.id.password)).getText().toString());
        logIn(relogin, "阿杰", "jie456");
        SiteClient.waitUntil(() -> UserManager.getInstance().getUid() == 2);

        // 小林's saved password signs him in at once, with no login page
        ManagerAccountActivity accounts = switchTo("小林");
        SiteClient.waitUntil(() -> "已切换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, UserManager.getInstance().getUid());
        // A null here means the switch started no activity, so the saved password alone signed 小林
        // in.
        assertNull(shadowOf(accounts).getNextStartedActivity());
    }

    /** The rows of the account list have a size on screen: 添加账号 there signs the account in out and opens the login page. */
    @Test
    public void theAddAccountRowSignsTheAccountOutAndOpensTheLoginPage() throws Exception {
        SiteClient.start();
        logIn(Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get(), "小林", "lin123");
        SiteClient.waitUntil(() -> UserManager.getInstance().getUid() == 1);
        ManagerAccountActivity accounts = accountList();
        View add = SiteClient.find(accounts.findViewById(R.id.recyclerView), v -> v.getId() == R.id.ll_add_account);
        // A height above zero shows the row was laid out, not just inflated. The account row below
        // is checked the same way.
        assertTrue(SiteClient.shows(add, "添加账号") && add.getHeight() > 0);
        assertTrue(SiteClient.find(accounts.findViewById(R.id.recyclerView), v -> v.getId() == R.id.rl_choose_account).getHeight() > 0);

        SiteClient.pause();
        add.performClick();
        // The login page's intent is read only once isLogin has turned false, so the sign-out has
        // finished first.
        SiteClient.waitUntil(() -> !UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
    }

    /** Settings -> manage accounts. */
    private static ManagerAccountActivity accountList() {
        // Each call builds a fresh settings page, so every switch starts from a newly loaded
        // account list.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_manage_account).performClick();
        return Robolectric.buildActivity(ManagerAccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Settings -> manage accounts -> the named account's row tapped. */
    private static ManagerAccountActivity switchTo(String name) {
        ManagerAccountActivity accounts = accountList();
        // A row is any view holding a tv_username whose text equals the given name. Its
        // rl_choose_account child is what takes the tap.
        View row = SiteClient.find(accounts.findViewById(R.id.recyclerView), v -> v.findViewById(R.id.tv_username) != null
                && name.contentEquals(((TextView) v.findViewById(R.id.tv_username)).getText()));
        SiteClient.pause();
        row.findViewById(R.id.rl_choose_account).performClick();
        SiteClient.pause();
        return accounts;
    }
}
