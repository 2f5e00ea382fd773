package com.zallalix.forum.fragment.packet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadalio.qfim.http.converter.FastJsonConverterFactory;
import com.zallalix.forum.activity.My.RedPacketListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class RedPacketActivitiesFragmentTest {

    private ForumServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myRedPacketsListTheOnesWonInTheSitesActivities() throws Exception {
        server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));

        RedPacketListActivity activity = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        RedPacketActivitiesFragment page = null;
        for (int i = 0; i < 100 && (page == null || page.adapter.entities.size() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (page == null && !activity.getSupportFragmentManager().getFragments().isEmpty()) {
                page = (RedPacketActivitiesFragment) activity.getSupportFragmentManager().getFragments().get(0);
            }
        }
        assertEquals(2, page.adapter.entities.size());
        assertEquals("签到红包", page.adapter.entities.get(0).getName());
        assertEquals(1105, page.adapter.getFooterState());
    }
}
