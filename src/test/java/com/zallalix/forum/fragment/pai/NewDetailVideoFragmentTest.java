/*
 * Robolectric tests of the short-video tab and the video detail pages against a started forum
 * server. publishVideo posts short posts with a video through SideApi. The tests then add a
 * ShortVideoFragment of the home-tab type to a bare FragmentActivity, and either tap a video and
 * build PaiDetailActivity from the intent it starts, or check the follow red point.
 * releaseThePlayer runs after each test.
 */
package com.zallalix.forum.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.fragment.ShortVideoFragment;
import com.zallalix.forum.util.StaticUtil;
import com.miterix.dbhelper.model.PublishVideoEntity;
import com.cyrofen.base.entity.pai.Pai_Publish_ImagesEntity;
import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.api.SideApi;
import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoFragmentTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The one video player is the process's: the pages' player is let go with the test. */
    @After
    public void releaseThePlayer() {
        PlayMedia3Util.INSTANCE.release();
    }

    /** A short post with a video, sent as the publish task sends one once its files are uploaded; its link. */
    public static String publishVideo(ForumServer server, String content) throws Exception {
        // The post carries one cover image and one video, each with a URL under the server's
        // files/ path built from the content text.
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.content = content;
        Pai_Publish_ImagesEntity cover = new Pai_Publish_ImagesEntity();
        cover.setUrl(server.baseUrl() + "files/" + content + ".jpg");
        // Cover and video are both given 720 by 1280, and the video a time length of 15; the tests
        // read back only the content and the video URL.
        cover.setW(720);
        cover.setH(1280);
        post.attaches = new ArrayList<>();
        post.attaches.add(cover);
        PublishVideoEntity video = new PublishVideoEntity();
        video.setUrl(server.baseUrl() + "files/" + content + ".mp4");
        video.setW(720);
        video.setH(1280);
        video.setTime_length(15);
        post.video = video;
        // Returns the direct value from the response data, the post's link; a null body or null
        // data would throw here.
        return ApiClient.getInstance().create(SideApi.class).createSide(post).execute().body().getData().getDirect();
    }

    @Test
    public void theShortVideoTabListsTheUsersVideosAndOneOpensTheVideoPagesWithTheOthersAfterIt() throws Exception {
        ForumServer server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // Published in this order, so the newer 傍晚的江边 is expected first in both the tab and the
        // detail adapter.
        publishVideo(server, "早上的菜市场");
        publishVideo(server, "傍晚的江边");

        // the short-video tab (tiny_video, as the main tabs make it) lists them, newest first
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoFragment tab = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SiteClient.waitUntil(() -> SiteClient.shows(tab.getView(), "傍晚的江边") && SiteClient.shows(tab.getView(), "早上的菜市场"));
        SiteClient.pause();
        // Finds a clickable view that contains the newer video's text and taps it.
        SiteClient.find(tab.getView(), v -> v.hasOnClickListeners() && SiteClient.shows(v, "傍晚的江边")).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        SiteClient.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        // a video post's link shows the short-video pages: the one tapped, then the others
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The detail page's fragment is set once the post loads, so the wait checks its type
        // before casting and needs both videos in the adapter.
        SiteClient.waitUntil(() -> activity.fragment instanceof NewDetailVideoFragment
                && ((NewDetailVideoFragment) activity.fragment).adapter.getItemCount() == 2);
        NewDetailVideoFragment videos = (NewDetailVideoFragment) activity.fragment;
        SiteClient.waitUntil(() -> SiteClient.shows(activity.getWindow().getDecorView(), "@小林"));
        assertEquals("傍晚的江边", videos.adapter.getEntity(0).getContent());
        assertEquals("早上的菜市场", videos.adapter.getEntity(1).getContent());
        // Traced through publishVideo: the content 傍晚的江边 gives baseUrl + files/傍晚的江边.mp4 as the
        // first item's URL.
        assertEquals(server.baseUrl() + "files/傍晚的江边.mp4", videos.adapter.getVideoUrl(0));
    }

    /** The short-video tab as the main tabs make it, showing the video. */
    private static ShortVideoFragment openTab(String video) throws Exception {
        // Each call builds its own host activity and tab, so a second call gets a fresh fragment
        // that loads its state again.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortVideoFragment tab = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SiteClient.waitUntil(() -> SiteClient.shows(tab.getView(), video));
        SiteClient.pause();
        return tab;
    }

    @Test
    public void theFollowPagesRedPointShowsAFollowedUsersNewVideoUntilItIsSeen() throws Exception {
        ForumServer server = SiteClient.start();
        // 阿杰 publishes and then 小雨 opens the tab; the red point must be visible at first.
        SiteClient.logIn("阿杰", "jie456");
        publishVideo(server, "早上的菜市场");
        SiteClient.logIn("小雨", "yu789");
        ShortVideoFragment tab = openTab("早上的菜市场");
        assertEquals(View.VISIBLE, tab.redPointView.getVisibility());
        // Taps the view showing 关注, which must hide the red point; the wait covers the server
        // round trip.
        SiteClient.find(tab.getView(), v -> v.hasOnClickListeners() && SiteClient.shows(v, "关注")).performClick();
        SiteClient.waitUntil(() -> tab.redPointView.getVisibility() == View.GONE);

        // seen: the tab opened again has none
        assertEquals(View.GONE, openTab("早上的菜市场").redPointView.getVisibility());
    }
}
