/*
 * Checks that the first fragment of RedPacketListActivity, a RedPacketActivitiesFragment, lists
 * the red packets from the started server: two entries with 签到红包 first, then a second row laid out
 * with its 新人红包 texts and a visible 领取 area.
 */
package com.zallalix.forum.fragment.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.RedPacketListActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class RedPacketActivitiesFragmentTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void myRedPacketsListTheOnesWonInTheSitesActivities() throws Exception {
        server = SiteClient.start();

        RedPacketListActivity activity = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        // The fragment list is checked for emptiness before index 0 is cast, and the wait accepts
        // two or more entries so that the exact count of two is asserted next, failing on extra
        // rows rather than timing out.
        SiteClient.waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && ((RedPacketActivitiesFragment) activity.getSupportFragmentManager().getFragments().get(0)).adapter.entities.size() >= 2);
        RedPacketActivitiesFragment page = (RedPacketActivitiesFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, page.adapter.entities.size());
        assertEquals("签到红包", page.adapter.entities.get(0).getName());
        // The footer state is checked as a fixed value once both entries are in.
        assertEquals(1105, page.adapter.getFooterState());
        SiteClient.severalRowsShow(page.recyclerView);
        // getChildAt(1) is the second laid-out row, so it is read only after severalRowsShow.
        View receive = page.recyclerView.getChildAt(1).findViewById(R.id.ll_receive);
        assertTrue(SiteClient.texts(page.recyclerView.getChildAt(1)).containsAll(Arrays.asList("新人红包", "新人注册", "领取")));
        // A height above zero shows the 领取 area was laid out, not just present in the view tree.
        assertTrue(receive.getHeight() > 0 && SiteClient.shows(receive, "领取"));
    }
}
