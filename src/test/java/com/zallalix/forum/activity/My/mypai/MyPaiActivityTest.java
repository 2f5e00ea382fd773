package com.zallalix.forum.activity.My.mypai;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.zallalix.forum.SiteClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.api.SideApi;
import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MyPaiActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void thePublishedTabListsTheUsersOwnShortPosts() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.setContent("河边钓鱼");
        post.setAttaches(new ArrayList<>());
        ApiClient.getInstance().create(SideApi.class).createSide(post).execute();

        MyPaiActivity activity = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "河边钓鱼"));
        assertFalse(SiteClient.shows(screen, "湖边的日落"));
    }
}
