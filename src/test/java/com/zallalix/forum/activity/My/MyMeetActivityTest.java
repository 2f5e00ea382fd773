/*
 * Builds a mutual meeting between two seeded accounts by calling chooseMeet from each side, then
 * checks the my-meetings screen. The first test also blocks one user through ReportShieldDialog
 * and finds that user on the meeting blacklist, reached from the private-info settings. The second
 * test recreates the screen and checks that the match is still listed.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.MeetBlackListActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.dialog.ReportShieldDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import api.PaiFriendApi;
import forumserver.ForumServer;
import network.ApiClient;

/** My meetings list my matches (who likes me is for meeting VIPs only); a user blocked from the dating page's sheet is on the meeting blacklist. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMeetActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void myMatchIsListedAndABlockedUserIsOnTheBlacklist() throws Exception {
        SiteClient.logIn("小林", "lin123");
        // Each account calls chooseMeet toward the other under its own login, with the arguments
        // as given; the match is then viewed from the second account.
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(2, 0, 1, 1).execute();

        SiteClient.logIn("阿杰", "jie456");
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(1, 0, 1, 1).execute();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is opened through the myencounter link, so it gets the intent the router
        // builds.
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://myencounter", null));
        MyMeetActivity meetings = Robolectric.buildActivity(MyMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View pages = meetings.findViewById(R.id.vp_content);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "小林"));

        // the dating page's report sheet blocks 小林
        ReportShieldDialog sheet = new ReportShieldDialog(meetings, 1);
        // The sheet is built on the meetings screen with user id 1, and its block text is clicked
        // directly.
        sheet.show();
        sheet.shieldTv.performClick();
        SiteClient.pause();

        // The blacklist is reached through the private-info settings row; the blocked user must be
        // listed there and the other user must not.
        Activity privacy = Robolectric.buildActivity(SetPrivateInfoActivity.class).setup().get();
        privacy.findViewById(R.id.ll_meetblack_list).performClick();
        MeetBlackListActivity blacklist = Robolectric.buildActivity(MeetBlackListActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(blacklist.findViewById(R.id.rv_meet_blacklist), "小林"));
        assertTrue(!SiteClient.shows(blacklist.findViewById(R.id.rv_meet_blacklist), "小雨"));
    }

    @Test
    public void myMatchIsStillListedWhenTheScreenIsMadeAgain() throws Exception {
        SiteClient.logIn("小林", "lin123");
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(2, 0, 1, 1).execute();

        SiteClient.logIn("阿杰", "jie456");
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(1, 0, 1, 1).execute();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://myencounter", null));
        ActivityController<MyMeetActivity> screen = Robolectric.buildActivity(MyMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        SiteClient.waitUntil(() -> SiteClient.shows(screen.get().findViewById(R.id.vp_content), "小林"));

        // the phone is turned: the system makes the screen and its pages again
        screen.recreate();
        // After recreate, screen.get() returns the new activity instance, so the pager is looked
        // up again rather than reused.
        SiteClient.waitUntil(() -> SiteClient.shows(screen.get().findViewById(R.id.vp_content), "小林"));
    }
}
