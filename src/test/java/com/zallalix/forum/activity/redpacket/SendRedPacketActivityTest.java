/*
 * Follows a red packet from a site page's bridge call through payment to another user's wallet.
 * openPage opens a site URL in SystemWebviewActivity and waits for its WebView to load. bridge()
 * fetches the object registered on that WebView as "QFH5", and next() consumes the next intent an
 * activity has started, so that each screen can be built in turn. The sender enters an amount and
 * wishes, pays from the balance and enters the pay password; the test then logs in as a second
 * user, opens the packet through the bridge, and checks the packet's details and the second user's
 * received-packets list.
 */
package com.zallalix.forum.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.RedPacketListActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import forumserver.ForumServer;

/**
 * A red packet sent from a site page's bridge (QFH5.sendRedPackage, to a chat) is paid from the
 * sender's balance with the pay password; another user opens it from a page (QFH5.openRedPackage),
 * the amount goes into that user's wallet, and the packet's details and the user's received
 * packets show it. (Robolectric's WebView runs no script: the test makes the page's calls.)
 */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aPacketPaidFromTheBalanceIsOpenedByAnotherUserIntoTheirWallet() throws Exception {
        BaseSettingUtils.setFetching(BaseSettingUtils.getInstance(), false);
        ForumServer server = SiteClient.start();
        // the site takes payments (its pages, on its white domain, may use the bridge)
        server.getSiteSettings().put("open_pay", 1);
        SiteClient.logIn("小雨", "yu789");
        SystemWebviewActivity page = openPage(server.baseUrl() + "activity/42.html");
        SiteClient.pause();
        bridge(page).sendRedPackage("3", "2", "", "sent");
        ActivityController<SendRedPacketActivity> sendScreen = Robolectric.buildActivity(SendRedPacketActivity.class, next(page)).setup();
        SendRedPacketActivity send = sendScreen.get();
        // Waits until the send screen's amount field exists before looking it up.
        SiteClient.waitUntil(() -> SiteClient.find(send.getWindow().getDecorView(), v -> v.getId() == R.id.et_money) != null);
        EditText money = send.findViewById(R.id.et_money);
        // Waits until the amount field has its input filters, so the text set next goes through
        // them.
        SiteClient.waitUntil(() -> money.getFilters().length > 0);
        money.setText("300");
        // 300 is above the 200.0 per-packet cap, so the screen shows the reason instead of
        // accepting it.
        assertEquals("单个红包金额不可超过200.0元", ((TextView) send.findViewById(R.id.tv_reason)).getText().toString());
        // 5 is within the cap and becomes the packet's amount.
        money.setText("5");
        ((EditText) send.findViewById(R.id.et_wishs)).setText("周末快乐");
        SiteClient.pause();
        send.findViewById(R.id.btn_send).performClick();
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, next(send)).setup();
        PayActivity pay = payScreen.get();
        // The pay screen lists the balance option with 50.00 once the server has answered.
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, "钱包余额50.00元"));
        // Chooses the balance row before tapping pay, so the password dialog that follows is for a
        // balance payment.
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.rl_balance).performClick();
        SiteClient.pause();
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.pwdDialog.getPasswordEdit().getEditText().setText("123456");
        // updateText is called after setText so that the password view takes in the entered
        // digits.
        pay.pwdDialog.getPasswordEdit().updateText();
        SiteClient.waitUntil(() -> pay.successDialog != null && pay.successDialog.isShowing());
        SiteClient.pause(); // the success shows a while, then the paid result closes the send page
        assertTrue(send.isFinishing());
        // the pages leave the app's event bus, as when the system destroys them
        payScreen.pause().stop().destroy();
        sendScreen.pause().stop().destroy();

        // A second user logs in on the same site page to open the packet.
        SiteClient.logIn("阿杰", "jie456");
        SystemWebviewActivity other = openPage(server.baseUrl() + "activity/42.html");
        SiteClient.pause();
        // The first argument is 1, the same id the details page is opened with below.
        bridge(other).openRedPackage("1", "0", "opened");
        SiteClient.waitUntil(() -> other.getSupportFragmentManager().findFragmentByTag("ChatRedPacketDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) other.getSupportFragmentManager().findFragmentByTag("ChatRedPacketDialog")).getView();
        // The dialog shows the wishes the sender entered.
        assertTrue(SiteClient.shows(dialog, "周末快乐"));
        dialog.findViewById(R.id.rl_open_red_packet).performClick();
        // The dialog's fragment is removed once the packet has been opened.
        SiteClient.waitUntil(() -> other.getSupportFragmentManager().findFragmentByTag("ChatRedPacketDialog") == null);

        // the chat row's packet opens its details: the share taken, and who took it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailsActivity.class).putExtra("pid", 1);
        ActivityController<RedPacketDetailsActivity> detailScreen = Robolectric.buildActivity(RedPacketDetailsActivity.class, intent).setup();
        RedPacketDetailsActivity detail = detailScreen.get();
        // The summary counts one packet worth 5.00, with 1 of 1 taken.
        SiteClient.waitUntil(() -> SiteClient.shows(detail.recycleView, "1个红包共5.00元，已领取1/1个"));
        assertEquals("5.00元", detail.moneyView.getText().toString());
        // The taker is read from adapter index 1.
        assertEquals("阿杰", detail.adapter.getData().get(1).getNickname());
        // The right-hand title opens the received-packets list, which then shows the amount and
        // the sender.
        detail.rightTitle.performClick();
        RedPacketListActivity packets = Robolectric.buildActivity(RedPacketListActivity.class, next(detail)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(packets.viewPager, "5.00元"));
        assertTrue(SiteClient.shows(packets.viewPager, "小雨"));
        detailScreen.pause().stop().destroy();
    }

    private static Intent next(Activity from) throws InterruptedException {
        // peek leaves the intent queued until it appears; get then removes it, so the next call
        // sees the following start.
        SiteClient.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A bare caller opens the URL, and the web screen is built from the intent it starts. The
     * method returns only once the WebView's last loaded URL equals the requested one.
     */
    private static SystemWebviewActivity openPage(String page) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.openWebUrl(caller, page);
        SystemWebviewActivity screen = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) screen.getIWebview().getIView();
        SiteClient.waitUntil(() -> page.equals(shadowOf(webView).getLastLoadedUrl()));
        return screen;
    }

    private static WebAppInterface bridge(SystemWebviewActivity screen) {
        // The object the screen registered under "QFH5" is taken from the WebView's shadow, so the
        // test can call the page's bridge methods directly.
        return (WebAppInterface) shadowOf((WebView) screen.getIWebview().getIView()).getJavascriptInterface("QFH5");
    }
}
