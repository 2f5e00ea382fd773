package com.zallalix.forum.entity.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Pai.PaiActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.DataStore;
import forumserver.ForumServer;

/**
 * Publishing as the publish screen hands a post on (its draft saved, then the task started); the
 * screen itself doesn't open in this build: its AI mark icon is tinted with Color.parseColor(""),
 * a colour the first commit leaves empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishTaskTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aTextPostPublishedGoesToTheServerAndHeadsTheFeed() throws Exception {
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "新开的面包店";
        pageData.isLongClickPublish = true;
        long draftId = DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId();
        new PaiPublishTask("1").setUploadPaiTaskStart(true, draftId, pageData);

        PaiActivity feed = Robolectric.buildActivity(PaiActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(feed.findViewById(R.id.fl_container), "新开的面包店\n0 赞 · 0 评论"));
        assertEquals("阿杰", SiteClient.texts(feed.findViewById(R.id.fl_container)).get(1));
        // the draft goes once the server has the post
        assertNull(DataStore.findNewDraftByDraftId(draftId));
    }
}
