/*
 * Exercises the settings screen and the pages it opens against a local forum server started
 * through SiteClient. Covered here are the stored night switch and how it reaches an already open
 * screen, logout, the signed-out row layout, text size, the account page, the privacy permission
 * list, and a blacklist filled from private chats. Each screen is reached the way the app reaches
 * it: click a row, take the intent that activity started, and build the next activity from that
 * intent. The text-size and privacy-protection tests run without starting a server.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatDetailActivity;
import com.zallalix.forum.activity.My.BlackListActivity;
import com.zallalix.forum.activity.My.PrivateProtectActivity;
import com.zallalix.forum.activity.My.SetPrivateInfoActivity;
import com.zallalix.forum.activity.Pai.PaiActivity;
import com.zallalix.forum.activity.Setting.SettingAccountActivity;
import com.zallalix.forum.activity.Setting.SettingAppFontSizeActivity;
import com.zallalix.forum.wedgit.ToggleButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;
import preference.PreferenceHelper;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set only by the tests that start a server.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * The row's text shows whether a session exists: one label when logged in, another when signed
     * out.
     */
    private static String loginRow(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_setting_login_or_logout)).getText().toString();
    }

    @Test
    public void theNightSwitchIsKeptForTheNextVisitAndLoggingOutEndsTheSession() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // Built before the switch is flipped, so the test can check that a screen already created
        // picks up the change.
        PaiActivity open = Robolectric.buildActivity(PaiActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("退出当前账号", loginRow(settings));

        settings.findViewById(R.id.tb_night).performClick();
        // The default passed is false, so only a stored true passes.
        assertTrue(PreferenceHelper.getInstance().getBoolean("isShowNight", false));
        // a screen already open dims at once
        assertEquals(settings.getColor(R.color.black20), ((ColorDrawable) open.nightFrameLayout.getBackground()).getColor());
        // the next visit's switch starts on: a tap turns it off
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The new screen read the stored true, so one tap writes false; the default passed is
        // true, so only a stored false passes.
        again.findViewById(R.id.tb_night).performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean("isShowNight", true));

        // Logout goes through a two-button dialog; confirming it must end the session and finish
        // the screen.
        again.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(again.isFinishing());
        // A fresh settings screen built after logout shows the login label.
        assertEquals("登录", loginRow(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }

    /** The row that reads the word, which the user can see and hit. */
    private static View row(SettingActivity settings, String word) {
        SiteClient.pause();
        // The row is the parent of the first TextView whose text equals the word.
        View row = (View) SiteClient.find(settings.getWindow().getDecorView(), v -> v instanceof TextView && word.contentEquals(((TextView) v).getText())).getParent();
        // The word is the failure message, so a row with no size or no click listener is named in
        // the report.
        assertTrue(word, row.getWidth() > 0 && row.getHeight() > 0 && row.hasOnClickListeners());
        return row;
    }

    /**
     * The h1600dp qualifier gives a tall screen, so every row has room to lay out with a non-zero
     * size for row() and the blank-row check.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void signedOutTheSettingsRowsReadTheirWordsAndOpenWhatTheyName() throws Exception {
        server = SiteClient.start();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Finds the index of the tab whose module type is "my"; the loop assumes such a tab
        // exists.
        int my = 0;
        while (!"my".equals(main.tabs.get(my).module.getType())) {
            my++;
        }
        // Clicks the bottom-bar child at the same index, which assumes the tab views follow the
        // modules' order.
        main.binding.bottomTabLayout.getChildAt(my).performClick();
        View me = main.fragments.get(my).getView();
        SiteClient.waitUntil(() -> SiteClient.shows(me, "设置"));
        SiteClient.pause();
        ((View) SiteClient.find(me, v -> v instanceof TextView && "设置".contentEquals(((TextView) v).getText())).getParent()).performClick();
        // forum://setting, which the manifest resolves to the settings screen
        Intent link = shadowOf(main).getNextStartedActivity();
        // Setting the component explicitly lets Robolectric build the settings activity from the
        // started link intent.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, link.setComponent(new ComponentName(main, SettingActivity.class))).setup().get();
        SiteClient.pause();
        View page = settings.getWindow().getDecorView();
        // Looks for any visible, clickable view other than a ToggleButton that either has zero
        // height or shows only empty texts, that is, a row the user could hit with nothing to
        // read.
        View blank = SiteClient.find(page, v -> v.hasOnClickListeners() && v.isShown() && !(v instanceof ToggleButton)
                && (v.getHeight() == 0 || SiteClient.texts(v).stream().allMatch(String::isEmpty)));
        // On failure the message is the resource name of the offending view.
        assertTrue(blank == null ? "" : settings.getResources().getResourceName(blank.getId()), blank == null);
        assertTrue(page.findViewById(R.id.tb_night).getHeight() > 0);
        // signed out there is no account to manage
        assertFalse(SiteClient.shows(page, "账号管理"));

        // Clear cache asks first; the dialog is dismissed so it does not sit over the next row
        // tapped.
        row(settings, "清除缓存").performClick();
        assertEquals("确定要清除缓存？", ((Custom2btnDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        row(settings, "隐私保护指引").performClick();
        assertEquals(PrivateProtectActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Signed out, the login row starts LoginActivity and also finishes settings.
        row(settings, "登录").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /**
     * Opens the text-size screen the way settings does, through its font row.
     */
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

        // The reopened screen must start at 20, and leaving it untouched must keep 1.08.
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

        // Waits until the account data has hidden the change-phone row, which happens for an
        // account without a phone; only then is the bind row checked.
        SiteClient.waitUntil(() -> account.findViewById(R.id.tv_change_mobile).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_bind_mobile).getVisibility());
    }

    @Test
    public void thePrivacyProtectionPageListsThePermissionsSeveralRowsAScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_private_protect).performClick();
        PrivateProtectActivity privacy = Robolectric.buildActivity(PrivateProtectActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView permissions = privacy.findViewById(R.id.permission_list);
        SiteClient.severalRowsShow(permissions);
        // Row 1 must hold the camera permission label together with its go-to-settings action.
        assertTrue(SiteClient.texts(permissions.getChildAt(1)).containsAll(java.util.List.of("音视频信息（摄像头）", "去设置")));
    }

    /** The blacklist page as settings open it: privacy, then the blacklist row. */
    private static View openBlackList() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_private).performClick();
        SetPrivateInfoActivity privacy = Robolectric.buildActivity(SetPrivateInfoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // the page loaded (user/privacy-list): its loading view no longer covers the rows
        SiteClient.waitUntil(() -> !privacy.mLoadingView.isShowing());
        // Taps the blacklist row only after loading ends, so the click is not lost under the
        // loading view.
        privacy.findViewById(R.id.ll_black_list).performClick();
        return Robolectric.buildActivity(BlackListActivity.class, shadowOf(privacy).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }

    @Test
    public void aUserBlockedOnAPrivateChatsDetailPageIsOnTheBlacklistPageUntilRemovedThere() throws Exception {
        server = SiteClient.start();
        // Chat must be started before logInWithChat, which logs in with chat as well.
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        // As the follow list opens a private chat with 阿杰 (uid 2), then with 小雨 (uid 3).
        for (String[] user : new String[][]{{"2", "阿杰"}, {"3", "小雨"}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                    .putExtra("uid", user[0]).putExtra("nickname", user[1]).putExtra("headimagename", "");
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            chat.findViewById(R.id.btn_more_detail).performClick();
            ChatDetailActivity detail = Robolectric.buildActivity(ChatDetailActivity.class,
                    shadowOf(chat).getNextStartedActivity()).setup().get();
            // Blocking from the detail page; the on image appearing shows the server accepted it
            // before the next user is blocked.
            detail.findViewById(R.id.rel_black).performClick();
            SiteClient.waitUntil(() -> detail.findViewById(R.id.imv_open).getVisibility() == View.VISIBLE);
        }

        View list = openBlackList();
        // Both blocked users must appear before any row is removed.
        SiteClient.waitUntil(() -> SiteClient.shows(list, "阿杰") && SiteClient.shows(list, "小雨"));
        SiteClient.severalRowsShow(list.findViewById(R.id.recyclerView));
        // Matches only direct children of the recycler view, so the whole row holding that name is
        // found, not a nested text.
        View row = SiteClient.find(list, view -> view.getParent() == list.findViewById(R.id.recyclerView) && SiteClient.shows(view, "阿杰"));
        row.findViewById(R.id.btn_remove).performClick();
        // Waits for the removal's success toast before reopening, so the new page reads the
        // updated list.
        SiteClient.waitUntil(() -> "移出成功".equals(ShadowToast.getTextOfLatestToast()));
        View again = openBlackList();
        // Waiting for the other blocked user first makes sure the list has loaded before the
        // absence is checked.
        SiteClient.waitUntil(() -> SiteClient.shows(again, "小雨"));
        assertFalse(SiteClient.shows(again, "阿杰"));
    }
}
