package com.zallalix.forum.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.H5PayWebActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The one video player is the process's: the page's player is let go with the test. */
    @After
    public void releaseThePlayer() {
        PlayMedia3Util.INSTANCE.release();
    }

    @Test
    public void buyingAPaidVideoMakesAnOrderWhoseAlipayPageTakesNoMoneySoItStaysUnbought() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PayContentVideoDetailActivity video = open();
        SiteClient.pause();
        video.playVideoView.payText.performClick();
        SiteClient.waitUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, shadowOf(video).getNextStartedActivity()).setup();
        PayActivity pay = payScreen.get();
        SiteClient.waitUntil(() -> SiteClient.shows(pay.recyclerView, "购买视频《夜市小吃合集》"));
        assertTrue(SiteClient.shows(pay.recyclerView, "9.90元"));
        SiteClient.pause();
        SiteClient.find(pay.recyclerView, v -> v.getId() == R.id.btn_pay).performClick();
        SiteClient.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(H5PayWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("pay/h5"));
        pay.finish();
        payScreen.pause().stop().destroy(); // the page leaves the app's event bus

        PayContentVideoDetailActivity again = open();
        assertTrue(SiteClient.shows(again.playVideoView, "0人已购买"));
    }

    /** The paid video's page as the video list opens it. */
    private static PayContentVideoDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class).putExtra("videoId", "1");
        PayContentVideoDetailActivity video = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(video.playVideoView, "9.90元解锁内容"));
        return video;
    }
}
