/*
 * Checks that a user's dating photos open from their profile page. After logging in, the test
 * routes through UrlRouter from a bare activity, builds PersonHomeActivity from the intent that
 * was started, and switches to the second tab once both tabs exist. It clicks that tab's photo
 * row, builds MakeFriendPhotoActivity from the intent started next, and taps the only photo. The
 * intent for PhotoSeeAndSaveActivity must then carry that photo's server file URL in photo_list.
 */
package com.zallalix.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.AttachesEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import forumserver.ForumServer;

/** A user with a dating profile has a data tab on their page; its photo row opens their dating photos, a photo opens large. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MakeFriendPhotoActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theDataTabsPhotoRowOpensTheUsersDatingPhotos() throws Exception {
        ForumServer server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // A bare, set-up activity serves as the launching context, so the routed intent can be
        // read from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, 2, "", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ViewPager tabs = page.findViewById(R.id.viewpager);
        // The adapter is checked before its count, and the tab switch waits until both tabs exist.
        SiteClient.waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        tabs.setCurrentItem(1);
        // 共1张 appearing in the tab means its data, including the photo count, has loaded.
        SiteClient.waitUntil(() -> SiteClient.shows(tabs, "共1张"));

        SiteClient.find(tabs, view -> view.getId() == R.id.rl_photo).performClick();
        MakeFriendPhotoActivity photos = Robolectric.buildActivity(MakeFriendPhotoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The grid must hold exactly one photo before position 0 is tapped.
        SiteClient.waitUntil(() -> photos.rv_content.getAdapter().getItemCount() == 1);
        photos.rv_content.getLayoutManager().findViewByPosition(0).findViewById(R.id.sdv_photo).performClick();
        Intent large = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), large.getComponent().getClassName());
        // The first entry of the photo_list extra must point its big URL at the server's
        // meet/ajie-1.png file.
        assertEquals(server.fileUrl("meet/ajie-1.png"), ((List<AttachesEntity>) large.getSerializableExtra("photo_list")).get(0).getBig_url());
    }
}
