package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaiNearActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theNearbyPostsTabListsThePostsSentWithAPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // as the radar screen's "view dynamic" opens it
        PaiNearActivity activity = Robolectric.buildActivity(PaiNearActivity.class,
                new Intent(app, PaiNearActivity.class).putExtra("show_dynamic", true)).setup().get();

        SiteClient.waitUntil(() -> PaiSite.texts(activity.findViewById(R.id.viewpager)).contains("湖边的日落\n0 赞 · 1 评论"));
        assertFalse(PaiSite.texts(activity.findViewById(R.id.viewpager)).contains("欢迎来到本地圈 #周末去哪儿#\n0 赞 · 0 评论"));
    }
}
