/*
 * Tests that a withdrawal to Alipay needs the right pay password, takes the amount off the
 * balance, and is listed first in the asset records. The test waits for the wallet's balance and
 * opens the withdrawal screen from the wallet's button. There it picks Alipay, fills in the
 * account, name and amount, and types a wrong password and then the right one on the password
 * dialog's digit keys. A new wallet screen then shows the lower balance. Its asset detail page
 * lists the withdrawal as its first row.
 */
package com.zallalix.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWalletWithdrawalActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new wallet screen and blocks until its balance text equals the given string
     * exactly, unit included, e.g. "50.00元".
     */
    private static MyWalletDetailActivity wallet(String balance) throws InterruptedException {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        SiteClient.waitUntil(() -> balance.equals(text(wallet, R.id.tv_balance)));
        return wallet;
    }

    /** Types the password on the pay-password dialog's keys. */
    private static void type(MyWalletWithdrawalActivity withdrawal, String password) {
        // Each character picks the key at its digit value, e.g. '7' clicks numberViews[7], so the
        // password must hold only the digits 0 to 9.
        for (char digit : password.toCharArray()) {
            withdrawal.payPwdDialog.numberViews[digit - '0'].performClick();
        }
    }

    @Test
    public void aWithdrawalWithThePayPasswordTakesTheAmountOffTheBalanceAndIsListed() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        MyWalletDetailActivity wallet = wallet("50.00元");
        wallet.findViewById(R.id.btn_withdrawal).performClick();
        MyWalletWithdrawalActivity withdrawal = Robolectric.buildActivity(MyWalletWithdrawalActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The form is filled only once the screen holds the data it loaded from the server.
        SiteClient.waitUntil(() -> withdrawal.withdrawalData != null);
        withdrawal.findViewById(R.id.ll_alipay).performClick();
        withdrawal.etAlipayAccount.setText("yu@example.com");
        withdrawal.etName.setText("雨");
        withdrawal.etMoney.setText("20");

        withdrawal.btnPurchase.performClick();
        type(withdrawal, "111111");
        // The wrong password "111111" keeps the screen open and shows the error in tvDes, which
        // lets the same screen be used for the second try.
        SiteClient.waitUntil(() -> "提示：支付密码错误".equals(withdrawal.tvDes.getText().toString()));

        // The amount is set again, as "20.00", before the second try.
        withdrawal.etMoney.setText("20.00");
        SiteClient.pause();
        withdrawal.btnPurchase.performClick();
        type(withdrawal, "123456");
        // The right password ends with the screen finishing, and the toast is checked only after
        // that.
        SiteClient.waitUntil(withdrawal::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // 50.00 less the 20.00 withdrawn gives 30.00元.
        MyWalletDetailActivity again = wallet("30.00元");
        again.findViewById(R.id.tv_asset_detail).performClick();
        MyAssetDetailActivity records = Robolectric.buildActivity(MyAssetDetailActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // The adapter is created asynchronously, so the wait checks it for null before it counts
        // the two records.
        SiteClient.waitUntil(() -> records.fragmentType2.adapter != null && records.fragmentType2.adapter.getData().size() == 2);
        assertEquals("提现", records.fragmentType2.adapter.getData().get(0).getTitle());
        // The withdrawal is the newest record, so it comes first, with its amount signed negative.
        assertEquals("-20.00", records.fragmentType2.adapter.getData().get(0).getAmount());
    }
}
