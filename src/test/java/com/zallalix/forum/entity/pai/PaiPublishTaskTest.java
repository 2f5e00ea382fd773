package com.zallalix.forum.entity.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.miterix.dbhelper.model.UserDataEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.PaiActivity;
import com.zallalix.forum.activity.Pai.PaiSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.DataStore;
import forumserver.ForumServer;
import forumserver.PaiCalls;
import user.UserManager;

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
        server = PaiSite.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(PaiCalls.MEMBER_UID);
        user.setUsername(PaiCalls.MEMBER_NAME);
        UserManager.getInstance().setUserDataEntity(user);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTextPostPublishedGoesToTheServerAndHeadsTheFeed() throws Exception {
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "新开的面包店";
        pageData.isLongClickPublish = true;
        long draftId = DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId();
        new PaiPublishTask("1").setUploadPaiTaskStart(true, draftId, pageData);

        PaiActivity feed = Robolectric.buildActivity(PaiActivity.class).setup().get();
        PaiSite.waitFor(() -> PaiSite.texts(feed.findViewById(R.id.fl_container)).contains("新开的面包店\n0 赞 · 0 评论"));
        assertEquals(PaiCalls.MEMBER_NAME, PaiSite.texts(feed.findViewById(R.id.fl_container)).get(1));
        // the draft goes once the server has the post
        assertNull(DataStore.findNewDraftByDraftId(draftId));
    }
}
