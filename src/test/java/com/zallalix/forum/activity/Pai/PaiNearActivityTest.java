/*
 * Tests the nearby screen, with Robolectric's paused looper against a local server. openNearby
 * signs in 小林, grants location permissions, sets a location through the LocationManager shadow,
 * and opens the screen on the posts tab or the people tab. nearbyOfAJie signs in 阿杰 and reads the
 * user names of the nearby feed through PaiService. Each helper replaces the session, so the order
 * of calls decides who is signed in. The people test clears 小林's location through the screen and
 * then checks that 阿杰's nearby list no longer holds 小林.
 */
package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.wedgit.ConfirmDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaiNearActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The member 小林 opens the nearby screen as the radar screen does, here at the lake. */
    private PaiNearActivity openNearby(boolean showDynamic) throws Exception {
        SiteClient.logIn("小林", "lin123");
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the screen is built, so it can read the location without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The simulated fix is what the location manager reports to the screen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The show_dynamic extra picks the tab: true gives the posts tab, false the people tab.
        return Robolectric.buildActivity(PaiNearActivity.class,
                new Intent(app, PaiNearActivity.class).putExtra("show_dynamic", showDynamic)).setup().get();
    }

    /** Who 阿杰 sees nearby, from a street away. */
    private List<String> nearbyOfAJie() throws Exception {
        // Replaces the current session with 阿杰's.
        SiteClient.logIn("阿杰", "jie456");
        List<String> names = new ArrayList<>();
        for (ModuleItemEntity item : ApiClient.getInstance().create(PaiService.class)
                .getNearByList("121.48", "31.24", 0, 0, 0, 1).execute().body().getData().getFeed()) {
            // Each item's data arrives as a fastjson JSONObject, and the user_name key gives the
            // name.
            names.add(((com.alibaba.fastjson.JSONObject) item.getData()).getString("user_name"));
        }
        return names;
    }

    @Test
    public void theNearbyPostsTabListsThePostsSentWithAPlace() throws Exception {
        PaiNearActivity activity = openNearby(true);

        SiteClient.waitUntil(() -> SiteClient.shows(activity.findViewById(R.id.viewpager), "湖边的日落\n0 赞 · 1 评论"));
        // The welcome post must be missing, because only posts sent with a place are listed.
        assertFalse(SiteClient.shows(activity.findViewById(R.id.viewpager), "欢迎来到本地圈 #周末去哪儿#\n0 赞 · 0 评论"));
    }

    @Test
    public void thePeopleTabListsWhoIsNearbyAndClearingTheLocationHidesTheMember() throws Exception {
        // Called first, under 阿杰's session, before 小林 opens the screen; its result is not used.
        nearbyOfAJie();
        PaiNearActivity activity = openNearby(false);
        SiteClient.waitUntil(() -> SiteClient.shows(activity.findViewById(R.id.viewpager), "阿杰"));

        activity.findViewById(R.id.iv_clear_address).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmView().performClick();
        SiteClient.waitUntil(activity::isFinishing);

        // nearbyOfAJie signs 阿杰 in again and reads the list from the server.
        assertFalse(nearbyOfAJie().contains("小林"));
    }
}
