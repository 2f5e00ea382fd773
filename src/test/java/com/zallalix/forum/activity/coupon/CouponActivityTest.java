/*
 * Tests the coupon pages against the local server with test accounts. The coupon list's first tab
 * counts the unused coupons held. A scanned code opens a confirmation page, and confirming it
 * marks the coupon used and moves it to its holder's history. A menu filter that matches no held
 * coupon leaves the list empty. Each test first starts a server and logs in one account; some
 * tests then switch accounts.
 */
package com.zallalix.forum.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.fragment.coupon.AllCouponFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private ForumServer server;

    /**
     * Runs before every test, so each one starts logged in to the first account with a fresh
     * server.
     */
    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void myCouponsShowTheServersGroupAndItsCoupons() throws Exception {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        QFSlidingTabLayout tabs = activity.findViewById(R.id.tabLayout_coupon);
        SiteClient.waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        // The first tab's title carries the unused count, 2 for this account.
        assertEquals("待使用(2)", tabs.getTitleView(0).getText().toString());

        AllCouponFragment page = (AllCouponFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The adapter's list stays null until the server answers.
        SiteClient.waitUntil(() -> page.bodyAdapter.getCouponList() != null);
        assertEquals("满100减20", page.bodyAdapter.getCouponList().get(0).getName());
        // Each row shows its coupon's expiry.
        SiteClient.waitUntil(() -> SiteClient.shows(page.getView(), "有效期至2027-01-31"));
        ((androidx.recyclerview.widget.RecyclerView) page.getView().findViewById(R.id.rv_body_coupon)).scrollToPosition(1); // the user scrolls to the next row
        // The second coupon's expiry is visible only after the scroll to row 1.
        SiteClient.waitUntil(() -> SiteClient.shows(page.getView(), "有效期至2027-02-28"));
    }

    @Test
    public void aScannedCouponCodeOpensItsConfirmationAndConfirmingUsesItUp() throws Exception {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Waits until the scan button shows before tapping it.
        SiteClient.waitUntil(() -> coupons.findViewById(R.id.scan_coupon).isShown());
        coupons.findViewById(R.id.scan_coupon).performClick();
        Intent scan = shadowOf(coupons).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // Passing the scanned text straight to the scanner stands in for a camera read; the code
        // after the coupon scheme selects the coupon.
        scanner.handleText("coupon://k2");
        ConfirmCouponActivity confirm = Robolectric.buildActivity(ConfirmCouponActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        TextView name = confirm.findViewById(R.id.tv_name_confirm_coupon);
        // The holder's name shows once the coupon's details load; the goods and status are read
        // only after that.
        SiteClient.waitUntil(() -> "小林".contentEquals(name.getText()));
        assertEquals("咖啡兑换券", ((TextView) confirm.findViewById(R.id.tv_goods_confirm_coupon)).getText().toString());
        assertEquals("未核销", ((TextView) confirm.findViewById(R.id.tv_status_confirm_coupon)).getText().toString());

        confirm.findViewById(R.id.bt_confirm_coupon).performClick();
        SiteClient.waitUntil(confirm::isFinishing);
        // Built directly with the same code, so the status comes from the server rather than from
        // the screen just finished.
        ConfirmCouponActivity again = Robolectric.buildActivity(ConfirmCouponActivity.class,
                new Intent().putExtra("url", "k2")).setup().get();
        TextView status = again.findViewById(R.id.tv_status_confirm_coupon);
        SiteClient.waitUntil(() -> "已核销".contentEquals(status.getText()));
    }

    /**
     * Each user lists the coupons they hold: 阿杰 his own; 小林's coffee coupon, which 阿杰's shop confirms, leaves 小林's list for
     * 小林's history. On a tall screen: the history's rows stand below the page's own rows.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void eachUserListsTheirOwnCouponsAndAConfirmedOneIsInItsHoldersHistory() throws Exception {
        // Switches to the second account, which holds one unused coupon of its own.
        SiteClient.logIn("阿杰", "jie456");
        AllCouponFragment jies = firstTab(Robolectric.buildActivity(CouponActivity.class).setup().get(), "待使用(1)");
        assertEquals("洗车券", jies.bodyAdapter.getCouponList().get(0).getName());
        // The confirmation page is opened straight from the first account's coupon code, as that
        // shop's scan would open it.
        ConfirmCouponActivity confirm = Robolectric.buildActivity(ConfirmCouponActivity.class, new Intent().putExtra("url", "k2")).setup().get();
        SiteClient.waitUntil(() -> "小林".contentEquals(((TextView) confirm.findViewById(R.id.tv_name_confirm_coupon)).getText()));
        confirm.findViewById(R.id.bt_confirm_coupon).performClick();
        SiteClient.waitUntil(confirm::isFinishing);

        SiteClient.logIn("小林", "lin123");
        CouponActivity lins = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // With the coffee coupon used, the first account's unused count drops from 2 to 1.
        AllCouponFragment page = firstTab(lins, "待使用(1)");
        assertEquals("满100减20", page.bodyAdapter.getCouponList().get(0).getName());
        SiteClient.pause();
        // The tall h2000dp screen keeps the history row laid out below the list so it can be
        // tapped.
        page.getView().findViewById(R.id.ll_history_coupon).performClick();
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, shadowOf(lins).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(history.getWindow().getDecorView(), "咖啡兑换券"));
    }

    /** A filter that none of the user's coupons meets leaves no coupon listed: 阿杰 holds a car-wash coupon, no 满减券. */
    @Test
    public void aFilterThatNoHeldCouponMeetsListsNone() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        AllCouponFragment page = firstTab(Robolectric.buildActivity(CouponActivity.class).setup().get(), "待使用(1)");
        SiteClient.waitUntil(() -> SiteClient.shows(page.getView(), "洗车券"));

        // Chooses the filter from the coupon menu; this account holds no coupon of that kind.
        SiteClient.tapInMenu(page.getView().findViewById(R.id.rv_menu_coupon), "满减券");
        // Passes once the held coupon's name is gone from the page.
        SiteClient.waitUntil(() -> !SiteClient.shows(page.getView(), "洗车券"));
    }

    /** The coupons page's first tab, once its title reads so, with its coupons loaded. */
    private static AllCouponFragment firstTab(CouponActivity coupons, String title) throws InterruptedException {
        QFSlidingTabLayout tabs = coupons.findViewById(R.id.tabLayout_coupon);
        // Waits until the fragment exists and the tab's title reads as expected, as the count
        // appears only after loading.
        SiteClient.waitUntil(() -> coupons.getSupportFragmentManager().getFragments().size() > 0 && title.contentEquals(tabs.getTitleView(0).getText()));
        AllCouponFragment page = (AllCouponFragment) coupons.getSupportFragmentManager().getFragments().get(0);
        // Also waits for a non-empty coupon list, so callers can read element 0 at once.
        SiteClient.waitUntil(() -> page.bodyAdapter.getCouponList() != null && !page.bodyAdapter.getCouponList().isEmpty());
        return page;
    }
}
