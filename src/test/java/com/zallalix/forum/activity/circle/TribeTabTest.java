/*
 * Adds a tribe tab to the server's skin and checks that tab for a non-member and for a member. A
 * module of type tribe is inserted at index 1 of the layout's modules and the app reloads the
 * skin. A non-member sees a join prompt and a dialog, while a member sees their branch with its
 * sections and a recent item.
 */
package com.zallalix.forum.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.fragment.circle.DangZhiBuFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class TribeTabTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theTribeTabShowsTheMembersBranchAndAsksOthersToJoin() throws Exception {
        ForumServer server = SiteClient.start();
        JSONObject skin = server.getSkinConfig();
        // The tribe module goes in at index 1, the position tribeTab() later clicks in the bottom
        // bar.
        skin.getJSONObject("layout_setting").getJSONArray("modules").add(1, new JSONObject().fluentPut("type", "tribe")
                .fluentPut("tab_name", "支部").fluentPut("bar_color", new String[]{"#ffffff", "#ffffff", "#ffffff"}).fluentPut("center", new JSONObject().fluentPut("center_option", 2).fluentPut("title", "支部")));
        server.setSkinConfig(skin);
        // The app picks up the changed skin only after it reloads it from the server.
        SiteClient.loadTheServersSkin();

        SiteClient.logIn("小雨", "yu789");
        DangZhiBuFragment outsider = tribeTab();
        // A non-member sees the not-joined text and also gets a dialog that offers to join.
        SiteClient.waitUntil(() -> SiteClient.shows(outsider.getView(), "你还没有加入支部"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SiteClient.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去加入"));

        // Logging in again switches the session to a member account before a fresh main screen is
        // built.
        SiteClient.logIn("小林", "lin123");
        DangZhiBuFragment member = tribeTab();
        SiteClient.waitUntil(() -> SiteClient.shows(member.getView(), "城东支部"));
        // The member's branch has id 1 in the server's data.
        assertEquals(1, member.tribeId);
        assertTrue(SiteClient.shows(member.getView(), "动态"));
        assertTrue(SiteClient.shows(member.getView(), "活动"));
        // A post from the branch appears only after its feed loads, so it is waited for
        // separately.
        SiteClient.waitUntil(() -> SiteClient.shows(member.getView(), "城东支部召开本月组织生活会"));
    }

    /**
     * Builds a new main screen, taps bottom-bar child 1 and returns the selected fragment,
     * asserting that its view is on screen.
     */
    private static DangZhiBuFragment tribeTab() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.binding.bottomTabLayout.getChildAt(1).performClick();
        SiteClient.pause();
        View shown = activity.fragments.get(activity.selectedPosition).getView();
        assertTrue(shown.isShown());
        return (DangZhiBuFragment) activity.fragments.get(activity.selectedPosition);
    }
}
