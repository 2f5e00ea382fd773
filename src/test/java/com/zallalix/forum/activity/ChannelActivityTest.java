package com.zallalix.forum.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalio.qfim.http.converter.FastJsonConverterFactory;
import com.zallalix.forum.util.NavigationUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;

/**
 * A channel page (ChannelActivity, the intent NavigationUtils builds for a cid): ChannelFragment
 * loads the channel from the forum server and lists its posts, or shows its columns' pages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theChannelShowsThePostsTheServerHolds() throws Exception {
        ChannelActivity activity = openChannel("5");
        View shown = waitForText(activity, "二手闲置：九成新婴儿车转让");
        assertNotNull("the channel's newest post is listed", shown);
        assertTrue(shown.isShown());
        assertNotNull(findText(activity.getWindow().getDecorView(), "新人报到：大家好，我刚搬来"));
    }

    /** A channel with a column tab (ext.channel_tabs): the info-flow column's page lists its posts (home/tab-data). */
    @Test
    public void aColumnOfTheChannelShowsItsPosts() throws Exception {
        ChannelActivity activity = openChannel("6");
        View shown = waitForText(activity, "社区活动：周六上午义诊");
        assertNotNull("the column's newest post is listed", shown);
        assertTrue(shown.isShown());
        assertNotNull(findText(activity.getWindow().getDecorView(), "城市快讯：地铁三号线下月试运行"));
    }

    private ChannelActivity openChannel(String cid) throws Exception {
        server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));

        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(ChannelActivity.class,
                NavigationUtils.createChannelIntent(context, cid, null)).setup().get();
    }

    private static View waitForText(ChannelActivity activity, String text) throws InterruptedException {
        View shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = findText(activity.getWindow().getDecorView(), text);
        }
        return shown;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
