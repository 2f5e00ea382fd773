package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.coupon.CouponDesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class SchemeCenterActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aLinkInTheAppsSchemeOpensTheScreenOfItsHost() throws Exception {
        server = SiteClient.start();
        Robolectric.buildActivity(MainTabActivity.class).setup();

        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so get(0) is the app's own handler. An empty
        // result would make get(0) throw instead of failing the assertion.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("forum://coupondetail?user_coupon_id=2")).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().queryIntentActivities(link, 0).get(0);
        assertEquals(SchemeCenterActivity.class.getName(), target.activityInfo.name);
        SchemeCenterActivity center = Robolectric.buildActivity(SchemeCenterActivity.class,
                link.setClassName(app, target.activityInfo.name)).setup().get();
        // No wait comes first: the coupon page's intent must already be queued once the center's
        // setup returns.
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), opened.getComponent().getClassName());

        CouponDesActivity detail = Robolectric.buildActivity(CouponDesActivity.class, opened).setup().get();
        TextView title = detail.findViewById(R.id.tv_title_detail_coupon);
        // The coupon's title is polled because it arrives from the server after the detail page is
        // set up.
        SiteClient.waitUntil(() -> "咖啡兑换券".contentEquals(title.getText()));
    }
}
