/*
 * Drives the coupon screens in Robolectric against a local forum server after a login. The first
 * test waits for the coupon activity's first fragment to list a coupon, taps it to open its
 * detail, then taps the history entry and checks that the used coupons are listed. The second test
 * builds the history screen directly and recreates it in landscape. Each activity after the first
 * is built by hand from the intent its parent recorded on its shadow.
 */
package com.zallalix.forum.activity.coupon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.fragment.coupon.AllCouponFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CouponHistoryActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** On a tall screen: the list's rows stand below the page's own rows. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aCouponRowOpensThatCouponAndTheHistoryListsTheUsedOnes() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The fragment is attached after setup returns, so reading get(0) before this wait could
        // throw IndexOutOfBoundsException.
        SiteClient.waitUntil(() -> coupons.getSupportFragmentManager().getFragments().size() > 0);
        AllCouponFragment page = (AllCouponFragment) coupons.getSupportFragmentManager().getFragments().get(0);
        // The coupon row is found by its clickable view and shown title rather than by an id,
        // because the rows only exist once the server's list has been bound.
        SiteClient.waitUntil(() -> SiteClient.find(page.getView(), v -> v.hasOnClickListeners() && SiteClient.shows(v, "咖啡兑换券")) != null);

        SiteClient.pause();
        SiteClient.find(page.getView(), v -> v.hasOnClickListeners() && SiteClient.shows(v, "咖啡兑换券")).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call on the same
        // shadow at the history tap gets the history intent and not this one.
        CouponDesActivity coupon = Robolectric.buildActivity(CouponDesActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        View shown = coupon.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(shown, "咖啡兑换券"));
        // Only the title is waited for; the shop name is then expected to be on screen already.
        assertTrue(SiteClient.shows(shown, "本地小店"));

        SiteClient.pause();
        page.getView().findViewById(R.id.ll_history_coupon).performClick();
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        View used = history.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(used, "满50减10"));
        assertTrue(SiteClient.shows(used, "奶茶兑换券"));
    }

    /** The phone turned: the history's pages, made again by the system, list the used coupons again. */
    @Test
    public void theHistoryListsTheUsedCouponsAgainAfterThePhoneTurns() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        ActivityController<CouponHistoryActivity> history = Robolectric.buildActivity(CouponHistoryActivity.class).setup();
        SiteClient.waitUntil(() -> SiteClient.shows(history.get().getWindow().getDecorView(), "满50减10"));

        // "+land" adds the landscape qualifier to the current configuration, so
        // configurationChange recreates the activity and its fragments rather than just resizing
        // them.
        RuntimeEnvironment.setQualifiers("+land");
        history.configurationChange().visible();
        // The second wait proves that the recreated pages load the list again instead of showing
        // nothing.
        SiteClient.waitUntil(() -> SiteClient.shows(history.get().getWindow().getDecorView(), "满50减10"));
    }
}
