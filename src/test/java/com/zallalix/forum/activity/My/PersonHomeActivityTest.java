package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;
import com.zallalix.forum.util.UrlRouter;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** A user's page as a tapped user entry (type 4) opens it. */
    private static PersonHomeActivity open(int uid) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, uid, "", "");
        return Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void theServersUserShowsWithTheirFansAndAFollowIsCountedOnTheServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonHomeActivity page = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(page, R.id.username_person_home)));
        assertEquals("1", text(page, R.id.num_fan_person_home));
        assertEquals("0", text(page, R.id.num_follow_person_home));

        page.findViewById(R.id.bt_follow_person_home).performClick();
        SiteClient.waitUntil(() -> "2".equals(text(page, R.id.num_fan_person_home)));

        PersonHomeActivity again = open(2);
        SiteClient.waitUntil(() -> "2".equals(text(again, R.id.num_fan_person_home)));
        PersonHomeActivity mine = open(1);
        SiteClient.waitUntil(() -> "1".equals(text(mine, R.id.num_follow_person_home)));
    }

    @Test
    public void aFollowTappedLoggedOutOpensTheLoginAndCountsNothing() throws Exception {
        server = SiteClient.start();
        PersonHomeActivity page = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(page, R.id.username_person_home)));

        page.findViewById(R.id.bt_follow_person_home).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        PersonHomeActivity again = open(2);
        SiteClient.waitUntil(() -> "阿杰".equals(text(again, R.id.username_person_home)));
        assertEquals("1", text(again, R.id.num_fan_person_home));
    }
}
