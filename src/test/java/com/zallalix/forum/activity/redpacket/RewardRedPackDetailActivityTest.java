/*
 * Tests the red-packet detail page reached from a wallet's packet record. packetsPage logs in to a
 * local server, opens the wallet, taps the red-packet record entry, and returns the activities
 * fragment once a receive button is visible. open() taps a packet's receive button, checks the
 * greeting in the dialog that appears, taps its rotating view, and builds the detail activity from
 * the intent the list then starts. One test checks the coupon text and the list row's new status.
 * The other checks the title texts and that a short slide leaves the page where it was.
 */
package com.zallalix.forum.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.RedPacketListActivity;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.fragment.packet.RedPacketActivitiesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.dialog.OpenRedPacketDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aSitePacketOpenedFromTheWalletsListGivesItsCouponAndIsListedAsReceived() throws Exception {
        RedPacketActivitiesFragment page = packetsPage();
        // The server lists two packets for this user.
        assertEquals(2, page.adapter.entities.size());

        // Takes the first receive button that is currently visible.
        RewardRedPackDetailActivity detail = open(page, SiteClient.find(page.getView(), v -> v.getId() == R.id.ll_receive && v.isShown()));
        SiteClient.waitUntil(() -> SiteClient.shows(detail.getWindow().getDecorView(), "红包券 满30减5"));
        // After opening, the first listed packet's status must become 3.
        SiteClient.waitUntil(() -> page.adapter.entities.get(0).getStatus() == 3);
    }

    /**
     * A cash packet with its own cover: its name is the page's bold title over the brand's words, and a tap whose finger
     * slides a few pixels (less than a drag) leaves the page where it was.
     */
    @Test
    public void aCashPacketIsHeadedByItsNameAndATapLeavesItsPageInPlace() throws Exception {
        RedPacketActivitiesFragment page = packetsPage();
        ViewGroup rows = page.requireView().findViewById(R.id.recyclerView);
        // Waits until the second row exists and shows the packet's name, since that row is the one
        // opened.
        SiteClient.waitUntil(() -> rows.getChildCount() >= 2 && SiteClient.shows(rows.getChildAt(1), "新人红包"));
        RewardRedPackDetailActivity detail = open(page, rows.getChildAt(1).findViewById(R.id.ll_receive));
        SiteClient.waitUntil(() -> SiteClient.shows(detail.getWindow().getDecorView(), "2.00元"));
        assertEquals("新人红包", detail.packetNameText.getText().toString());
        assertEquals("本地论坛送给新朋友", detail.brandDescText.getText().toString());

        SiteClient.onScreen(detail.brandDescText);
        int[] before = new int[2];
        // The title's vertical position is recorded before the touch, so it can be compared
        // afterwards.
        detail.packetNameText.getLocationInWindow(before);
        int[] at = new int[2];
        detail.brandDescText.getLocationInWindow(at);
        // The touch lands at the centre of the brand text, measured in window coordinates.
        float x = at[0] + detail.brandDescText.getWidth() / 2f;
        float y = at[1] + detail.brandDescText.getHeight() / 2f;
        View window = detail.getWindow().getDecorView();
        // All three events share down time 0 and are stamped at 0, 50 and 100 ms; the move and the
        // lift are both 4 px above the press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y - 4, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y - 4, 0));
        // Idling for a second lets any scroll or fling the touch started run to its end before
        // measuring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] after = new int[2];
        detail.packetNameText.getLocationInWindow(after);
        // Only the vertical position is compared.
        assertEquals(before[1], after[1]);
    }

    /** 阿杰's wallet's 红包记录, its page of the site's activities' packets. */
    private static RedPacketActivitiesFragment packetsPage() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        // the device's media player plays the coin sound an opened packet makes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        // An empty balance means the wallet has not loaded yet, so the record entry is clicked
        // only after the balance shows.
        SiteClient.waitUntil(() -> !((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().isEmpty());
        wallet.findViewById(R.id.cl_red_packet_record).performClick();
        RedPacketListActivity packets = Robolectric.buildActivity(RedPacketListActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        packets.viewPager.setCurrentItem(0);
        SiteClient.waitUntil(() -> SiteClient.find(packets.viewPager, v -> v.getId() == R.id.ll_receive && v.isShown()) != null);
        // Picks the first fragment of this type among the list activity's fragments; get() throws
        // if there is none.
        return (RedPacketActivitiesFragment) packets.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RedPacketActivitiesFragment).findFirst().get();
    }

    /** Taps a packet's 领取, opens it in the dialog that comes, and the page the packet opens. */
    private static RewardRedPackDetailActivity open(RedPacketActivitiesFragment page, View receive) throws Exception {
        receive.performClick();
        OpenRedPacketDialog open = (OpenRedPacketDialog) ShadowDialog.getLatestDialog();
        // The dialog must show its unopened greeting before its rotating view is tapped.
        assertEquals("恭喜发财，大吉大利", open.stateText.getText().toString());
        open.rotationView.performClick();
        Activity packets = page.requireActivity();
        // The detail page starts some time after the tap, so the test waits until an intent is
        // queued before building it.
        SiteClient.waitUntil(() -> shadowOf(packets).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, shadowOf(packets).getNextStartedActivity()).setup().get();
    }
}
