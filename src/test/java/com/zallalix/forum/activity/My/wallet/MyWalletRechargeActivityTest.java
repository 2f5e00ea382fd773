/*
 * Tests, in Robolectric, that a wallet recharge and a gold-coin purchase both stop unpaid at the
 * payment and credit nothing, running against the server SiteClient starts. The test logs in and
 * waits for the wallet to load its balance. It then makes a recharge order and a coin purchase,
 * and hands each order to payStopsUnpaid. That helper follows the pay page into the web payment
 * page, backs out, and answers the result dialog with its left button. A wallet screen built
 * afresh afterwards must show the starting balance and coin count. Every screen is built from the
 * intent the click before it started, so the steps only work in this order.
 */
package com.zallalix.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.H5PayWebActivity;
import com.zallalix.forum.wedgit.dialog.SurePayResultDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWalletRechargeActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Reads a view's current text by id; the view must be a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The order's pay page, paid with its default way (Alipay): the payment's stand-in page opens, which takes no money; back on the pay page, its dialog asks how the payment went (its two buttons named), and the order is checked: 支付失败. */
    private static void payStopsUnpaid(Activity from, String title) throws Exception {
        // getNextStartedActivity takes the intent off the caller's queue, so the caller must first
        // wait until peekNextStartedActivity shows one.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, title));
        SiteClient.pause();
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.btn_pay).performClick();
        // Peeking leaves the intent queued for the next line to take.
        SiteClient.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(H5PayWebActivity.class.getName(), web.getComponent().getClassName());
        // The url extra must contain "pay/h5", which shows that the default way sent the order to
        // the web payment page.
        assertTrue(web.getStringExtra("url").contains("pay/h5"));
        org.robolectric.android.controller.ActivityController<H5PayWebActivity> page = Robolectric.buildActivity(H5PayWebActivity.class, web).setup();
        page.get().onBackPressed(); // the user leaves the payment's page: the pay page checks the order and reports it unpaid
        page.pause().stop().destroy();
        // Both checks are needed: a dialog shown earlier is no SurePayResultDialog, and the new
        // dialog counts only once it is showing.
        SiteClient.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof SurePayResultDialog && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        SurePayResultDialog asked = (SurePayResultDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("支付遇到问题", asked.getLeftButton().getText().toString());
        assertEquals("已完成支付", asked.getRightButton().getText().toString());
        asked.getLeftButton().performClick();
        SiteClient.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Finishes the pay page before the caller goes on to its next order.
        pay.finish();
    }

    @Test
    public void aRechargeAndACoinPurchaseStopUnpaidAtThePaymentAndCreditNothing() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        // Waiting for the loaded balance makes sure the wallet has its data before its buttons are
        // used.
        SiteClient.waitUntil(() -> "12.50元".equals(text(wallet, R.id.tv_balance)));
        assertEquals("金币中心", text(wallet, R.id.tv_gold_center));

        wallet.findViewById(R.id.btn_recharge).performClick();
        MyWalletRechargeActivity recharge = Robolectric.buildActivity(MyWalletRechargeActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // With the amount field still empty, the next button only toasts and starts no screen.
        recharge.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("10");
        SiteClient.pause();
        recharge.findViewById(R.id.btn_next).performClick();
        SiteClient.waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        // The pay page's list must show the typed 10 as "10.00元".
        payStopsUnpaid(recharge, "10.00元");

        SiteClient.pause();
        wallet.findViewById(R.id.btn_purchase).performClick();
        MyWalletPurchaseActivity purchase = Robolectric.buildActivity(MyWalletPurchaseActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> "购买金币".equals(text(purchase, R.id.tv_title)));
        ((EditText) purchase.findViewById(R.id.et_num)).setText("50");
        // 50 coins priced at 5.00元 works out to 0.10元 a coin on this site.
        assertEquals("5.00元", text(purchase, R.id.tv_money));
        SiteClient.pause();
        purchase.findViewById(R.id.btn_next).performClick();
        SiteClient.waitUntil(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        payStopsUnpaid(purchase, "购买50金币");

        // A new wallet screen reads the balance from the server again, so an unpaid order that had
        // credited money would show here.
        MyWalletDetailActivity again = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        SiteClient.waitUntil(() -> "12.50元".equals(text(again, R.id.tv_balance)));
        // Together with the unchanged 12.50元, the unchanged 30 coins show that the unpaid purchase
        // of 50 coins added none.
        assertEquals("30个", text(again, R.id.tv_gold));
    }
}
