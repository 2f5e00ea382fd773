package com.zallalix.forum.entity.pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Pai.PaiActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.fragment.pai.PaiDetailImageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.data.DataStore;
import forumserver.ForumServer;
import uploadserver.UploadServer;

/**
 * Publishing as the publish screen hands a post on (each pick's pictures handed to its task, the
 * draft saved, then the task started); the screen itself doesn't open in this build: its AI mark icon is tinted with Color.parseColor(""),
 * a colour the code leaves empty.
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

    @Test
    public void aPostTheSiteRefusesWhileNoScreenIsOpenStaysInTheDraftsAsFailed() throws Exception {
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "";
        pageData.isLongClickPublish = true;
        long draftId = DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId();
        // sent, then the app has no screen open when the site refuses the empty post
        new PaiPublishTask("3").setUploadPaiTaskStart(true, draftId, pageData);

        SiteClient.waitUntil(() -> DataStore.findNewDraftByDraftId(draftId).getState() == 3);
    }

    @Test
    public void aPostWithTwoPicturesIsPublishedAndItsDetailLoadsThemAndOpensTheTappedOne() throws Exception {
        UploadServer uploads = SiteClient.startUploads(SiteClient.startChat(), server);
        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "两张湖边的照片";
        pageData.isLongClickPublish = true;
        // Sent from the feed's publish button: the feed is the screen under the upload's float.
        PaiActivity feed = Robolectric.buildActivity(PaiActivity.class).setup().get();
        // The publish screen's task, to which the screen hands each pick's pictures as the album returns
        // them (syncUploadTasks), compressed and with their size: each upload starts on its pick.
        PaiPublishTask task = new PaiPublishTask("2");
        task.setUploadData(pageData);
        int[][] sizes = {{60, 40}, {30, 50}};
        File[] files = {SiteClient.picture("lake.png", sizes[0][0], sizes[0][1]), SiteClient.picture("pier.png", sizes[1][0], sizes[1][1])};
        for (int i = 0; i < files.length; i++) {
            // she looks at the screen a while before each pick, as a person does
            SiteClient.pause();
            FileEntity picture = new FileEntity();
            picture.setPath(files[i].getPath());
            picture.setCompressPath(picture.getPath());
            picture.setWidth(sizes[i][0]);
            picture.setHeight(sizes[i][1]);
            picture.setType(0);
            pageData.fileEntityList.add(picture);
            for (FileEntity each : pageData.fileEntityList) {
                task.addEveryUploadFileTask(each);
            }
            // the upload, named by the clock, is done before her next pick
            SiteClient.waitUntil(() -> picture.getUploadState() == 2);
        }
        long draftId = DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId();
        task.setUploadPaiTaskStart(true, draftId, pageData);

        RecyclerView posts = feed.findViewById(R.id.recyclerView);
        SiteClient.waitUntil(() -> SiteClient.shows(posts, "两张湖边的照片\n0 赞 · 0 评论"));
        SiteClient.pause();
        SiteClient.tap(SiteClient.find(posts, row -> row.getParent() == posts && SiteClient.shows(row, "两张湖边的照片\n0 赞 · 0 评论")));
        PaiDetailActivity detail = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> detail.fragment != null && detail.fragment.getView() != null
                && SiteClient.shows(detail.fragment.getView(), "两张湖边的照片"));
        List<CommonAttachEntity> pictures = ((PaiDetailImageFragment) detail.fragment).paiDetail.getAttaches();
        assertEquals(2, pictures.size());
        SiteClient.waitUntil(() -> SiteClient.loaded(uploads, pictures.get(0).getUrl()) && SiteClient.loaded(uploads, pictures.get(1).getUrl()));

        // the post holds its two pictures as two files, in the order picked
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), uploads.file(pictures.get(0).getUrl().substring(uploads.baseUrl().length())));
        assertArrayEquals(Files.readAllBytes(files[1].toPath()), uploads.file(pictures.get(1).getUrl().substring(uploads.baseUrl().length())));

        // a tap on the second picture opens the picture viewer on it, the first beside it
        ViewGroup post = (ViewGroup) SiteClient.find(detail.fragment.getView(), row -> row.getParent() instanceof RecyclerView && SiteClient.shows(row, "两张湖边的照片"));
        SiteClient.pause();
        SiteClient.tap(post.getChildAt(post.getChildCount() - 1));
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertNotNull("a tap on the picture opens the picture viewer", opened);
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, opened).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_num)).getText().toString());
        int shown = ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem();
        assertEquals(pictures.get(1).getUrl(), viewer.photoList.get(shown).src);
        assertEquals(pictures.get(0).getUrl(), viewer.photoList.get(0).src);
    }
}
