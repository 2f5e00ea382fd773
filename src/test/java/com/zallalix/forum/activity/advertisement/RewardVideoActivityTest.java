/*
 * Opens the reward-video screen as a post page would and checks how it ends when no ad video is
 * available. The activity is built from an intent carrying the sign type, page tag and preload
 * flag. The test waits for a message dialog, checks its text, and confirms that pressing its
 * button finishes the screen.
 */
package com.zallalix.forum.activity.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theSitesRewardAdHasNoVideoHereAndTheScreenEndsAsTheAppDoes() throws Exception {
        SiteClient.start();
        // as a post's page opens it for its bridge's reward video
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoActivity.class)
                .putExtra("sign_type", 1).putExtra("wap_tag", "page").putExtra("has_preload", false);
        // The server must already be running, since the screen asks the site before it turns to
        // the ad network.
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        // Polls until a dialog exists and is showing, as the error comes only after the requests
        // finish.
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // past the site's answer: the ad network's own error, not the call's
        assertEquals("未找到合适视频资源，请稍后再试(no ad)", ((app.dialog.MessageDialog) ShadowDialog.getLatestDialog()).messageText.getText().toString());

        ((app.dialog.MessageDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Confirming the error dialog finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
