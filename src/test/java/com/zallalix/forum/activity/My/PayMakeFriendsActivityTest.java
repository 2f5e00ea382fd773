/*
 * Drives the meeting VIP shop through chained Robolectric screens against a forum server started
 * before each test. Each next screen is built from the intent the previous one started, read back
 * from its shadow, so a step fails if the tap before it started nothing. The public static helpers
 * joinMeeting, order and payWith are meant to be reused in that order: order returns the pay page
 * that payWith then acts on. The logIn calls switch between fixture accounts mid-test, and which
 * account is logged in decides what each following screen loads and what each assertion sees.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.DatingHomeActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;

/**
 * The meeting cards' undo is for VIPs: it leads to the VIP shop, which shows the prices; buying opens payment with the order's price.
 * A plan paid from the wallet makes the buyer a meeting VIP, who sees the visitors of their dating page and can undo a card passed over.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayMakeFriendsActivityTest {

    /**
     * Set in startServer; nothing in this class reads it afterwards, and stopping is left to the
     * stopsTheServers rule.
     */
    private ForumServer server;

    /**
     * Every test begins logged in as the uid 2 account; a test that needs another account calls
     * logIn again itself.
     */
    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theShopShowsThePricesAndBuyingGoesToPayment() throws Exception {
        // A bare Activity serves only as a launcher, so whatever the router starts can be taken
        // back from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes type code 18 with empty extras; the next line expects this to have started
        // NewFriendMeetActivity.
        UrlRouter.openByTypeCode(home, 18, "", "", "", 0, "");
        NewFriendMeetActivity meet = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The card views appear only once the cards have loaded, so the lookup goes through
        // waitUntil before the view is used.
        SiteClient.waitUntil(() -> meet.findViewById(R.id.iv_reflesh_item_meet) != null);
        // For a user without a plan, the undo tap raises a two-button dialog, and confirming that
        // dialog is what starts the shop.
        meet.findViewById(R.id.iv_reflesh_item_meet).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).btnConfirm.performClick();

        PayMakeFriendsActivity shop = Robolectric.buildActivity(PayMakeFriendsActivity.class, shadowOf(meet).getNextStartedActivity()).setup().get();
        TextView year = shop.findViewById(R.id.tv_current_year_money);
        // The price comes from the server, so the text is polled until it reads ￥298 rather than
        // being checked right after setup.
        SiteClient.waitUntil(() -> year.getText().toString().equals("￥298"));
        // A user without a plan sees the vip_not_afford string where a plan's validity would be.
        assertEquals(shop.getString(R.string.vip_not_afford), ((TextView) shop.findViewById(R.id.tv_validity_time)).getText().toString());

        // The first buy tap comes before the agreement is ticked, so it has to end in the toast
        // and not in a started screen.
        SiteClient.pause();
        shop.findViewById(R.id.btn_open_vip).performClick();
        assertEquals("请先勾选会员协议", ShadowToast.getTextOfLatestToast());
        // Ticking the agreement is the precondition that lets the second tap go on to payment.
        shop.findViewById(R.id.iv_agreement).performClick();
        SiteClient.pause();
        shop.findViewById(R.id.btn_open_vip).performClick();
        // peek leaves the intent in place, so getNextStartedActivity on the next line can still
        // take it.
        SiteClient.waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // The pay page lists 298.00元, the same 298 the shop showed as the yearly price.
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, "298.00元"));
    }

    /** 阿杰 sees 小雨's dating page without the VIP badge while she has not paid (a wrong pay password pays nothing), with it once she paid a plan. */
    @Test
    public void othersSeeTheVipBadgeOfAUserOnlyOnceSheHasPaid() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any payment, the uid 2 account sees the badge of the uid 3 page hidden.
        View badge = herDatingPageBadge("小雨");
        assertEquals(View.GONE, badge.getVisibility());

        // Takes the meeting name 晚风 as uid 3; every later badge check waits for that name in the
        // page header.
        SiteClient.logIn("小雨", "yu789");
        joinMeeting("晚风");
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://meet_visitor?need_login=true", null));
        DatingFootprintActivity footprints = Robolectric.buildActivity(DatingFootprintActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Of the footprint screen's fragments, the test uses the one whose arguments hold type 1,
        // the visitors list, whose tip carries the open-VIP link.
        View whoLook = footprints.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments().getInt("type") == 1).findFirst().get().getView();
        SiteClient.waitUntil(() -> whoLook.findViewById(R.id.ll_tip_dating_footprint).getVisibility() == View.VISIBLE);
        whoLook.findViewById(R.id.tv_openvip_dating_footprint).performClick();
        PayMakeFriendsActivity shop = Robolectric.buildActivity(PayMakeFriendsActivity.class, shadowOf(footprints).getNextStartedActivity()).setup().get();
        PayActivity pay = order(shop, R.id.tv_month);
        // A wrong password goes first; after its toast the badge is checked again as uid 2 to show
        // that the failed attempt granted nothing.
        payWith(pay, "654321");
        SiteClient.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        SiteClient.logIn("阿杰", "jie456");
        assertEquals(View.GONE, herDatingPageBadge("晚风").getVisibility());

        // The same pay page, still open, takes the right password after logging back in as the
        // payer.
        SiteClient.logIn("小雨", "yu789");
        payWith(pay, "123456");
        SiteClient.waitUntil(() -> pay.successDialog != null && pay.successDialog.isShowing());
        SiteClient.logIn("阿杰", "jie456");
        // Only after the success dialog shows does the other account see the badge.
        assertEquals(View.VISIBLE, herDatingPageBadge("晚风").getVisibility());
    }

    /** 小雨's dating page (her link, as the meeting pages open it), loaded under her name: the VIP badge of its header. */
    private static View herDatingPageBadge(String name) throws Exception {
        // Always opens the uid 3 page; the name only chooses which header nick to wait for, so the
        // badge is read after the header reflects the expected name.
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=3");
        View window = page.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.find(window, v -> v.getId() == R.id.tv_nick_dating_header && SiteClient.shows(v, name)) != null);
        // The badge is searched in the whole decor view, as found by id, and returned with
        // whatever visibility it has.
        return SiteClient.find(window, v -> v.getId() == R.id.iv_vip_dating_header);
    }

    /** The caller takes part in meeting: a meeting name of their own, saved in the profile editor as the meeting page's edit entrance opens it. */
    public static void joinMeeting(String name) throws Exception {
        // Extras type 2 and refresh true open the editor the way the meeting page's edit entrance
        // does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 2).putExtra("refresh", true);
        EditPersonInfoActivity editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup().get();
        // The nick row is tapped only after tv_name has text, that is, once the profile has
        // loaded.
        SiteClient.waitUntil(() -> editor.tv_name.length() > 0);
        editor.findViewById(R.id.rl_nick).performClick();
        EditDatingNameActivity nameScreen = Robolectric.buildActivity(EditDatingNameActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) nameScreen.findViewById(R.id.et_edit_datingname)).setText(name);
        SiteClient.pause();
        // The commit tap happens after the new name is set in the field; the screen finishing is
        // then taken as the save being done.
        nameScreen.findViewById(R.id.tv_commit_edit_datingname).performClick();
        SiteClient.waitUntil(nameScreen::isFinishing);
    }

    /** The shop's offer (on the tab shown) ordered with the agreement ticked: the pay page, the wallet chosen. */
    public static PayActivity order(PayMakeFriendsActivity shop, int offer) throws Exception {
        // Waits for the yearly price so the offers have loaded before one is tapped, so callers
        // need not wait for it themselves.
        SiteClient.waitUntil(() -> ((TextView) shop.findViewById(R.id.tv_current_year_money)).getText().toString().equals("￥298"));
        SiteClient.pause();
        // The offer is tapped before the agreement, and both come before the buy tap, the order
        // that reaches payment.
        shop.findViewById(offer).performClick();
        shop.findViewById(R.id.iv_agreement).performClick();
        SiteClient.pause();
        shop.findViewById(R.id.btn_open_vip).performClick();
        SiteClient.waitUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // A wallet balance of 50.00元 must show before the balance row is picked; choosing that row
        // makes the payment come from the wallet.
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, "钱包余额50.00元"));
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.rl_balance).performClick();
        return pay;
    }

    /** The pay button tapped and the pay password typed. */
    public static void payWith(PayActivity pay, String password) {
        SiteClient.pause();
        // The pay button opens the password dialog; idling the main looper under the paused looper
        // mode lets it show, so pwdDialog is set before typing.
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // setText is followed by updateText on the password edit; payWith returns without waiting,
        // so callers wait for the toast or success dialog.
        pay.pwdDialog.getPasswordEdit().getEditText().setText(password);
        pay.pwdDialog.getPasswordEdit().updateText();
    }

    /** 小林 visited 小雨's dating page; 小雨 (meeting) sees who visited only once she paid the month plan from her wallet; then the cards' undo works for her. */
    @Test
    public void aPlanPaidFromTheWalletMakesAVipWhoSeesTheVisitors() throws Exception {
        // The uid 1 account opens the uid 3 dating page, which is the visit the visitors list must
        // show later.
        SiteClient.logIn("小林", "lin123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://meetprofile?uid=3", null));
        DatingHomeActivity visited = Robolectric.buildActivity(DatingHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The visit is waited for, up to the page title showing the owner's name, before the
        // account switches.
        SiteClient.waitUntil(() -> ((TextView) visited.findViewById(R.id.tv_title)).getText().toString().equals("小雨"));

        SiteClient.logIn("小雨", "yu789");
        joinMeeting("晚风");
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://meet_visitor?need_login=true", null));
        DatingFootprintActivity footprints = Robolectric.buildActivity(DatingFootprintActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Fragment whoLook = footprints.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments().getInt("type") == 1).findFirst().get();
        View tip = whoLook.getView().findViewById(R.id.ll_tip_dating_footprint);
        // While the account has no plan, the tip that hides the visitors is visible.
        SiteClient.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        whoLook.getView().findViewById(R.id.tv_openvip_dating_footprint).performClick();
        // The intent is kept so that the shop can be opened a second time from it later.
        Intent toTheShop = shadowOf(footprints).getNextStartedActivity();
        // The controller is kept so the finished shop's lifecycle can be ended by hand afterwards.
        ActivityController<PayMakeFriendsActivity> shopScreen = Robolectric.buildActivity(PayMakeFriendsActivity.class, toTheShop).setup();
        PayMakeFriendsActivity shop = shopScreen.get();
        PayActivity pay = order(shop, R.id.tv_month);
        payWith(pay, "654321");
        SiteClient.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        payWith(pay, "123456");
        SiteClient.waitUntil(() -> pay.successDialog != null && pay.successDialog.isShowing());
        SiteClient.pause(); // the success shows a while, then the paid result closes the shop
        assertTrue(shop.isFinishing());
        // Robolectric does not tear down a finishing activity by itself, so the shop is paused,
        // stopped and destroyed before the visitors list is checked again.
        shopScreen.pause().stop().destroy();
        // Once the plan is paid, the tip disappears and the visitors list shows uid 1's name.
        SiteClient.waitUntil(() -> tip.getVisibility() == View.GONE && SiteClient.shows(whoLook.getView(), "小林"));

        // the shop, opened again, shows the month's validity
        PayMakeFriendsActivity again = Robolectric.buildActivity(PayMakeFriendsActivity.class, toTheShop).setup().get();
        // The expected date is today plus 30 days: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, kept
        // in long range by the 30L, formatted as yyyy-MM-dd in the default time zone.
        String until = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        // The shop shows the current_validity string followed directly by that date.
        SiteClient.waitUntil(() -> ((TextView) again.findViewById(R.id.tv_validity_time)).getText().toString().equals(again.getString(R.string.current_validity) + until));

        // the meeting cards' undo brings back the card passed over
        UrlRouter.openByTypeCode(home, 18, "", "", "", 0, "");
        NewFriendMeetActivity meet = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View cards = meet.findViewById(R.id.rv_content);
        // Both other accounts' cards must be present before one is passed over.
        SiteClient.waitUntil(() -> SiteClient.shows(cards, "阿杰") && SiteClient.shows(cards, "小林"));
        // Closing the top card passes over the uid 2 account, so its name must be gone from the
        // list.
        meet.findViewById(R.id.iv_close_item_meet).performClick();
        SiteClient.pause();
        assertTrue(!SiteClient.shows(cards, "阿杰"));
        // For a VIP the undo tap brings the passed card back at once, with no dialog.
        meet.findViewById(R.id.iv_reflesh_item_meet).performClick();
        SiteClient.pause();
        assertTrue(SiteClient.shows(cards, "阿杰"));
    }
}
