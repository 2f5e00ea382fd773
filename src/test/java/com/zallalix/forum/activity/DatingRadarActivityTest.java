/*
 * Runs the dating radar against a local forum server with a simulated location. Two other users
 * first report a nearby position through getMeetNearList. Then 小林 gets location permissions and a
 * GPS fix. The radar is opened through the link router from a bare activity and its one-button
 * dialog is dismissed. The test expects 阿杰 but not 小雨 among the radar's names, opens 阿杰's page
 * from his name, and finally taps the girls filter, expecting an empty-result toast.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.login.ChatGroupApi;
import network.ApiClient;
import preference.PreferenceHelper;

/** The dating radar (the Me page's meetradar link) finds the meeting members nearby, of the gender chosen; a tapped name opens the user's page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingRadarActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theRadarShowsTheMeetingMembersNearbyAndTheGirlsFilterFindsNone() throws Exception {
        SiteClient.start();
        // 阿杰 (a dating profile) and 小雨 (none) looked round a street away
        for (String[] user : new String[][]{{"阿杰", "jie456"}, {"小雨", "yu789"}}) {
            SiteClient.logIn(user[0], user[1]);
            // The coordinates are passed as strings, longitude first. Both users report the same
            // spot.
            ApiClient.getInstance().create(ChatGroupApi.class).getMeetNearList("121.48", "31.24", 0, 0, 0, 1).execute();
        }
        SiteClient.logIn("小林", "lin123");
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted on the shadow application so the radar may read
        // the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The fix lies 0.01 degree from the reported spot in both latitude and longitude: 31.23
        // against 31.24, and 121.47 against 121.48.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // With showRadarNotity stored as true, the radar is expected to show a OneButtonDialog,
        // which is dismissed before names are read.
        PreferenceHelper.getInstance().putBoolean("showRadarNotity", true);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // createRouteIntent builds the intent for the link and startActivity only records it. The
        // radar is then built from that recorded intent.
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://meetradar", null));
        DatingRadarActivity radar = Robolectric.buildActivity(DatingRadarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        ((OneButtonDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        View found = radar.findViewById(R.id.radarView);
        SiteClient.waitUntil(() -> SiteClient.shows(found, "阿杰"));
        assertFalse(SiteClient.shows(found, "小雨"));
        // a tapped name opens that user's page
        SiteClient.find(found, v -> v.getParent() == found && SiteClient.shows(v, "阿杰")).performClick();
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(radar).getNextStartedActivity()).setup().get();
        // The opened page receives the uid as a string extra, 2 for 阿杰.
        assertEquals("2", page.getIntent().getStringExtra("uid"));
        SiteClient.waitUntil(() -> SiteClient.shows(page.getWindow().getDecorView(), "阿杰"));

        // ll_view_gril is expected to filter to a gender that has no nearby members, which shows
        // the dating_radar_empty toast.
        radar.findViewById(R.id.ll_view_gril).performClick();
        SiteClient.waitUntil(() -> radar.getString(R.string.dating_radar_empty).equals(ShadowToast.getTextOfLatestToast()));
    }
}
