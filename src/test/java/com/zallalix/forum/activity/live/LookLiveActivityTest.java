package com.zallalix.forum.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.live.LiveRoomDialogs;
import app.live.LiveUrls;
import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRoomTheStreamerOpenedIsEnteredCommentedLikedAndLeft() throws Exception {
        server = SiteClient.start();
        // the live urls are read from the host once: point them at this server
        LiveUrls.setRoomEnterUrl(server.baseUrl() + "live/room/enter");
        LiveUrls.setRoomBulletUrl(server.baseUrl() + "live/room/bullet");
        LiveUrls.setRoomLikeUrl(server.baseUrl() + "live/room/like");
        LiveUrls.setRoomExitUrl(server.baseUrl() + "live/room/exit");
        LiveUrls.setLiveCheckUrl(server.baseUrl() + "live/live/check");
        // the streamer opens the live screen (the app's check call): it shows the room 阿杰 opened
        SiteClient.logIn("阿杰", "jie456");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomDialogs.INSTANCE.requestLiveStart(home);
        SiteClient.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        StartLiveActivity streamer = Robolectric.buildActivity(StartLiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("周末探店", ((EditText) streamer.findViewById(R.id.et_title_startlive_before_port)).getText().toString());

        SiteClient.logIn("小林", "lin123");
        // 阿杰's room 1, to start in an hour, opened from a link in the app's scheme
        LookLiveActivity room = Robolectric.buildActivity(LookLiveActivity.class,
                UrlRouter.createRouteIntent(RuntimeEnvironment.getApplication(), "forum://live?id=1&live_id=1", null)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.tv_name_top_looklive), "阿杰")
                && SiteClient.shows(room.findViewById(R.id.tv_num_looker_top_looklive), "1"));

        room.findViewById(R.id.et_looklive).performClick();
        SiteClient.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("LiveCommentView") != null);
        DialogFragment input = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveCommentView");
        SiteClient.waitUntil(() -> input.getView() != null);
        ((EditText) input.getView().findViewById(R.id.et_live_comment)).setText("晚上好");
        input.getView().findViewById(R.id.btn_live_comment_send).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.rv_chat_looklive), "小林：晚上好"));

        room.findViewById(R.id.iv_zan_looklive).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.tv_zannum_looklive), "1"));

        room.findViewById(R.id.iv_finish_top_startlive_processing).performClick();
        SiteClient.waitUntil(room::isFinishing);
    }
}
