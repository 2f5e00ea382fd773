package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.NewFriendMeetActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;

/** The meeting cards' undo is for VIPs: it leads to the VIP shop, which shows the prices; buying opens payment with the order's price. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayMakeFriendsActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theShopShowsThePricesAndBuyingGoesToPayment() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(home, 18, "", "", "", 0, "");
        NewFriendMeetActivity meet = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> meet.findViewById(R.id.iv_reflesh_item_meet) != null);
        meet.findViewById(R.id.iv_reflesh_item_meet).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).btnConfirm.performClick();

        PayMakeFriendsActivity shop = Robolectric.buildActivity(PayMakeFriendsActivity.class, shadowOf(meet).getNextStartedActivity()).setup().get();
        TextView year = shop.findViewById(R.id.tv_current_year_money);
        SiteClient.waitUntil(() -> year.getText().toString().equals("￥298"));
        assertEquals(shop.getString(R.string.vip_not_afford), ((TextView) shop.findViewById(R.id.tv_validity_time)).getText().toString());

        SiteClient.pause();
        shop.findViewById(R.id.btn_open_vip).performClick();
        assertEquals("请先勾选会员协议", ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.iv_agreement).performClick();
        SiteClient.pause();
        shop.findViewById(R.id.btn_open_vip).performClick();
        SiteClient.waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, "298.00元"));
    }
}
