/*
 * Walks from the wallet to its records and opens the reward record's detail, which must show the
 * record's amount and the resulting balance. It then opens the reward detail screen, whose balance
 * tab must list an amount given and an amount received, each with the other user's name. The
 * wallet activity is kept open throughout and opens both the records and the reward details.
 */
package com.zallalix.forum.activity.My.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class MyAssetBalanceDetailActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aBalanceRecordOpensItsDetailAndTheRewardsListThoseGivenAndReceived() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletDetailActivity.class)).setup().get();
        // A balance of 12.50 with its unit suffix shows that the wallet data has loaded.
        SiteClient.waitUntil(() -> "12.50元".equals(((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString()));

        wallet.findViewById(R.id.tv_asset_detail).performClick();
        MyAssetDetailActivity records = Robolectric.buildActivity(MyAssetDetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The test waits for a clickable row in the second records fragment that shows the reward
        // title, and then clicks that same row.
        SiteClient.waitUntil(() -> SiteClient.find(records.fragmentType2.list, v -> v.hasOnClickListeners() && SiteClient.shows(v, "打赏")) != null);
        assertTrue(SiteClient.shows(records.fragmentType2.list, "充值")); // a row is its content's height: both records show
        SiteClient.find(records.fragmentType2.list, v -> v.hasOnClickListeners() && SiteClient.shows(v, "打赏")).performClick();
        // The reward record's detail must show its amount of -7.50 and a balance of 12.50.
        MyAssetBalanceDetailActivity detail = Robolectric.buildActivity(MyAssetBalanceDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(detail.recyclerView, "-7.50"));
        assertTrue(SiteClient.shows(detail.recyclerView, "12.50"));

        SiteClient.pause();
        wallet.findViewById(R.id.tv_reward_detail).performClick();
        MyRewardDetailActivity rewards = Robolectric.buildActivity(MyRewardDetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The balance tab must list the given -7.50 and the received +2.00, each next to the other
        // party's name.
        SiteClient.waitUntil(() -> SiteClient.shows(rewards.balanceFragment.recyclerView, "-7.50"));
        assertTrue(SiteClient.shows(rewards.balanceFragment.recyclerView, "阿杰"));
        assertTrue(SiteClient.shows(rewards.balanceFragment.recyclerView, "+2.00"));
        assertTrue(SiteClient.shows(rewards.balanceFragment.recyclerView, "小雨"));
    }
}
