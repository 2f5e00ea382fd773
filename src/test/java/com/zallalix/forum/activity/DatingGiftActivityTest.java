/*
 * Checks the received-gifts screen against a local forum server while logged in as 小林. One test
 * reads a listed gift and the total. The other returns a gift from its row and follows it through
 * the giver's dating page, its gift dialog and the send confirmation. Both tests reach the screen
 * through the local open helper, which routes a forum link from a bare activity and builds
 * whatever screen that routing starts. With the looper paused, each asynchronous load is awaited
 * with waitUntil before the view tree is read.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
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

/** The gifts a user got are listed on their gift page, with the giver. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingGiftActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The screen a link opens (a Me page entrance or the dating page's own link). */
    private static <T extends Activity> T open(Class<T> screen, String link) {
        // openLinkWithLogin only records its start intent on the bare home activity. The next line
        // reads that intent back with getNextStartedActivity to build the requested screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLinkWithLogin(home, link, false);
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theGiftsGotAreListed() throws Exception {
        SiteClient.logIn("小林", "lin123");
        DatingGiftActivity gifts = open(DatingGiftActivity.class, "forum://mymeetgift?need_login=true");
        View pages = gifts.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "阿杰 送你 鲜花"));
        // The total is read only after the 阿杰 row has appeared, so both checks see the loaded
        // list.
        assertTrue(SiteClient.shows(pages, "Total receive 2 Gift"));
    }

    /** A gift got is returned from its row: the giver's dating page opens with the gift dialog, and the gift reaches the giver. */
    @Test
    public void aGiftGotIsReturnedToItsGiverFromItsRow() throws Exception {
        SiteClient.logIn("小林", "lin123");
        DatingGiftActivity gifts = open(DatingGiftActivity.class, "forum://mymeetgift?need_login=true");
        View pages = gifts.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "阿杰 送你 鲜花"));
        SiteClient.pause();
        // The button must be shown and its parent must show the 阿杰 gift text, so the give button
        // of that exact row is tapped rather than the first one found in the pager.
        SiteClient.tap(SiteClient.find(pages, v -> v.getId() == R.id.tv_give_datinggift && v.isShown()
                && SiteClient.shows((View) v.getParent(), "阿杰 送你 鲜花")));
        // The tap only records an intent. Building DatingHomeActivity from it opens the giver's
        // page, which the test expects to raise the gift dialog by itself.
        DatingHomeActivity giver = Robolectric.buildActivity(DatingHomeActivity.class, shadowOf(gifts).getNextStartedActivity()).setup().get();
        // The dialog is used only once it is showing and lists the 20-coin cake, so its gift grid
        // has loaded before the cake is picked.
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SiteClient.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "蛋糕\n20金币"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SiteClient.tap(SiteClient.find(dialog, view -> view instanceof TextView && "蛋糕\n20金币".equals(((TextView) view).getText().toString())));
        // The cake cell is picked first, then 赠送 sends it. The 赠送成功 toast is the only sign of
        // success that is checked.
        SiteClient.tap(SiteClient.find(dialog, view -> view instanceof Button && "赠送".equals(((Button) view).getText().toString())));
        SiteClient.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
    }
}
