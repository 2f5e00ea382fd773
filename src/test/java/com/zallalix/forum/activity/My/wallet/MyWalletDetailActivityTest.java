/*
 * Checks the wallet screen against the seeded server data in three tests. The first checks the
 * balance, the gold count and the records listed with the reward first. The second checks the
 * withdrawal form's hint, its button label for amounts above and within the balance, and the
 * prompt shown when no phone is bound. The third checks that opening the wallet without a login
 * starts LoginActivity and finishes the wallet at once. Each test starts its own server, and the
 * rule stops it afterwards.
 */
package com.zallalix.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.wedgit.ConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Reads a TextView's current text as a String for equals checks.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheServersBalanceAndItsRecordsNewestFirst() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();

        SiteClient.waitUntil(() -> "12.50元".equals(text(wallet, R.id.tv_balance)));
        // Gold is shown as a count with its unit suffix, here 30.
        assertEquals("30个", text(wallet, R.id.tv_gold));

        wallet.findViewById(R.id.tv_asset_detail).performClick();
        MyAssetDetailActivity records = Robolectric.buildActivity(MyAssetDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The adapter is null until the fragment has set it up, so it is checked before its data
        // is read; the seeded user has two records.
        SiteClient.waitUntil(() -> records.fragmentType2.adapter != null && records.fragmentType2.adapter.getData().size() == 2);
        // The reward record comes first in the list, ahead of the top-up.
        assertEquals("打赏", records.fragmentType2.adapter.getData().get(0).getTitle());
        assertEquals("-7.50", records.fragmentType2.adapter.getData().get(0).getAmount());
    }

    @Test
    public void theWithdrawalOffersTheBalanceAndAsksForABoundPhoneFirst() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        SiteClient.waitUntil(() -> "12.50元".equals(text(wallet, R.id.tv_balance)));

        wallet.findViewById(R.id.btn_withdrawal).performClick();
        MyWalletWithdrawalActivity withdrawal = Robolectric.buildActivity(MyWalletWithdrawalActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // withdrawalData stays null until the server answers, and the hint is built from the
        // balance it carries.
        SiteClient.waitUntil(() -> withdrawal.withdrawalData != null);
        assertEquals("可提现余额12.50元", withdrawal.etMoney.getHint().toString());

        // Choosing the Alipay method is what brings up the account and name fields filled in
        // below.
        withdrawal.findViewById(R.id.ll_alipay).performClick();
        withdrawal.etAlipayAccount.setText("lin@example.com");
        withdrawal.etName.setText("林");
        // 20 is more than the 12.50 balance, so the button keeps its plain label.
        withdrawal.etMoney.setText("20");
        assertEquals("提现", text(withdrawal, R.id.btn_purchase));
        // 5 is within the balance, so the label shows the amount with two decimals, 5.00.
        withdrawal.etMoney.setText("5");
        assertEquals("确认可到账5.00元", text(withdrawal, R.id.btn_purchase));
        // With every field valid, the tap shows a ConfirmDialog saying no phone is bound, instead
        // of sending the withdrawal.
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        assertEquals("尚未绑定手机号", ((ConfirmDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void withoutALoginTheWalletSendsTheUserToLoginAndCloses() throws Exception {
        // No login is made, and the check comes right after setup with no waiting, so the redirect
        // and finish happen during creation.
        server = SiteClient.start();
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();

        assertTrue(wallet.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
