package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.cyrofen.base.entity.TopicSearchResult;
import com.quadalio.qfim.http.converter.FastJsonConverterFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseSpecialTopicActivityTest {

    private ForumServer server;
    private TopicSearchResult chosen;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theTopicsSearchedOnTheServerAndTheOneTappedGoBackToThePublisher() throws Exception {
        server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));

        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseSpecialTopicActivity.naveToActivity(publisher, 0, data -> chosen = data);
        ChooseSpecialTopicActivity activity = Robolectric.buildActivity(ChooseSpecialTopicActivity.class,
                shadowOf(publisher).getNextStartedActivity()).setup().get();
        waitForRows(activity, 3);
        assertEquals("本地美食", activity.adapter.getItem(0));

        activity.search("美食");
        waitForRows(activity, 2);
        assertEquals("美食探店", activity.adapter.getItem(1));

        shadowOf(activity.listView).performItemClick(1);
        assertEquals(3, chosen.getId());
        assertTrue(activity.isFinishing());
    }

    private static void waitForRows(ChooseSpecialTopicActivity activity, int rows) throws InterruptedException {
        for (int i = 0; i < 100 && activity.adapter.getCount() != rows; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, activity.adapter.getCount());
    }
}
