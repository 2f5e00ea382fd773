package com.zallalix.forum.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import app.dialog.OpenRedPacketDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aSitePacketOpenedFromTheWalletsListGivesItsCouponAndIsListedAsReceived() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        // the device's media player plays the coin sound an opened packet makes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        SiteClient.waitUntil(() -> !((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().isEmpty());
        wallet.findViewById(R.id.cl_red_packet_record).performClick();
        RedPacketListActivity packets = Robolectric.buildActivity(RedPacketListActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        packets.viewPager.setCurrentItem(0);
        SiteClient.waitUntil(() -> SiteClient.find(packets.viewPager, v -> v.getId() == R.id.ll_receive && v.isShown()) != null);
        RedPacketActivitiesFragment page = (RedPacketActivitiesFragment) packets.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RedPacketActivitiesFragment).findFirst().get();
        assertEquals(2, page.adapter.entities.size());

        SiteClient.find(packets.viewPager, v -> v.getId() == R.id.ll_receive && v.isShown()).performClick();
        OpenRedPacketDialog open = (OpenRedPacketDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜发财，大吉大利", open.stateText.getText().toString());
        open.rotationView.performClick();
        SiteClient.waitUntil(() -> shadowOf(packets).peekNextStartedActivity() != null);
        RewardRedPackDetailActivity detail = Robolectric.buildActivity(RewardRedPackDetailActivity.class, shadowOf(packets).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(detail.getWindow().getDecorView(), "红包券 满30减5"));
        SiteClient.waitUntil(() -> page.adapter.entities.get(0).getStatus() == 3);
    }
}
