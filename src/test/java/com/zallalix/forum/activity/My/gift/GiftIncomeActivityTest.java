/*
 * Follows the gift flow end to end. It checks the gift ranking on a post, then opens the
 * received-gift income page from MyGiftActivity. It converts the money part of the income into the
 * wallet and checks the conversion in the cash detail. Last, it saves a reward thank-you text in
 * settings, refusing a blank one. Each screen is built from the intent started by the one before
 * it, except the gift list and the settings screens, which are built directly.
 */
package com.zallalix.forum.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.GiftListActivity;
import com.zallalix.forum.activity.SettingActivity;
import com.zallalix.forum.activity.Setting.SettingRewardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftIncomeActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Reads a TextView's current text as a String, so the checks can compare it with equals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** MyGiftActivity has no opener in the app; its received tab's income row opens the income page. */
    @Test
    public void theGiftsOnAPostAreRankedAndTheIncomeConvertsIntoTheWallet() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // The extras name the post whose gift list is shown: target 1, from type 1, author 1.
        GiftListActivity list = Robolectric.buildActivity(GiftListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("target_id", 1).putExtra("from_type", 1).putExtra("author_id", 1)).setup().get();
        // The test waits for the first giver only and then expects the second giver to be on
        // screen in the same load.
        SiteClient.waitUntil(() -> SiteClient.shows(list.getWindow().getDecorView(), "阿杰"));
        assertTrue(SiteClient.shows(list.getWindow().getDecorView(), "小雨"));

        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        // The income row is clicked only once it exists and is shown, that is, after the received
        // tab has loaded.
        SiteClient.waitUntil(() -> gifts.findViewById(R.id.rl_layout) != null && gifts.findViewById(R.id.rl_layout).isShown());
        gifts.findViewById(R.id.rl_layout).performClick();
        GiftIncomeActivity income = Robolectric.buildActivity(GiftIncomeActivity.class, shadowOf(gifts).getNextStartedActivity()).setup().get();
        // Before conversion the seeded income reads 5.00 in money and 20 in gold.
        SiteClient.waitUntil(() -> "5.00".equals(text(income, R.id.tv_money)));
        assertEquals("20", text(income, R.id.tv_gold));

        // Conversion empties the money figure to 0.00 but leaves gold at 20, so only the money
        // part moves into the wallet.
        income.findViewById(R.id.tv_cash_money).performClick();
        SiteClient.waitUntil(() -> "0.00".equals(text(income, R.id.tv_money)));
        assertEquals("20", text(income, R.id.tv_gold));
        SiteClient.pause();
        income.findViewById(R.id.tv_money_cash_detail).performClick();
        // The cash detail must show the converted 5.00 both as its total and as a row in its list.
        CashDetailActivity detail = Robolectric.buildActivity(CashDetailActivity.class, shadowOf(income).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> "5.00".equals(text(detail, R.id.tv_total_num)));
        assertTrue(SiteClient.shows(detail.findViewById(R.id.rv_content), "5.00"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_reward).performClick();
        SettingRewardActivity reward = Robolectric.buildActivity(SettingRewardActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) reward.findViewById(R.id.reward_content)).setText(" ");
        reward.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        ((EditText) reward.findViewById(R.id.reward_content)).setText("谢谢你的礼物");
        reward.findViewById(R.id.btn_save).performClick();
        SiteClient.waitUntil(reward::isFinishing);
        // This second settings screen is built with no extras, so the saved text it shows must
        // have been loaded rather than passed in.
        SettingRewardActivity again = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        assertEquals("谢谢你的礼物", ((EditText) again.findViewById(R.id.reward_content)).getText().toString());
    }
}
