/*
 * Runs live-room screens against a local ForumServer, pointing the static LiveUrls at it before
 * any screen reads them. The first test logs in as the streamer and starts the live flow from a
 * bare activity to see the open live's title. It then logs in as a viewer, enters room 1 from a
 * scheme link, comments, likes and leaves. The second test reserves a live eight seconds ahead and
 * checks that leaving its screen early leaves no toast once the start time has passed. The third
 * test adds a second viewer through raw HTTP calls and an OkHttp socket, then checks bullets both
 * ways and the room's end.
 */
package com.zallalix.forum.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.UserDataEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.live.LiveRoomDialogs;
import app.live.LiveUrls;
import forumserver.ForumServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest {

    /**
     * Assigned at the start of each test from SiteClient.start(); call reads it, so call before
     * that assignment would throw NullPointerException.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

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
        // A bare Activity is the caller, so the screen that requestLiveStart opens can be read
        // back from this activity's shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomDialogs.INSTANCE.requestLiveStart(home);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        SiteClient.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        StartLiveActivity streamer = Robolectric.buildActivity(StartLiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("周末探店", ((EditText) streamer.findViewById(R.id.et_title_startlive_before_port)).getText().toString());

        // The login switches to the viewer while the streamer's screen stays built; the room below
        // then loads as this viewer.
        SiteClient.logIn("小林", "lin123");
        // 阿杰's room 1, to start in an hour, opened from a link in the app's scheme
        LookLiveActivity room = Robolectric.buildActivity(LookLiveActivity.class,
                UrlRouter.createRouteIntent(RuntimeEnvironment.getApplication(), "forum://live?id=1&live_id=1", null)).setup().get();
        // Both the host's name and a looker count of 1 are awaited, the count being this viewer
        // alone.
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.tv_name_top_looklive), "阿杰")
                && SiteClient.shows(room.findViewById(R.id.tv_num_looker_top_looklive), "1"));

        room.findViewById(R.id.et_looklive).performClick();
        // The comment box is a DialogFragment added by tag, and its view is created later, so a
        // second wait follows before its fields are used.
        SiteClient.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("LiveCommentView") != null);
        DialogFragment input = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveCommentView");
        SiteClient.waitUntil(() -> input.getView() != null);
        ((EditText) input.getView().findViewById(R.id.et_live_comment)).setText("晚上好");
        input.getView().findViewById(R.id.btn_live_comment_send).performClick();
        // A chat row reads as the sender's name, a full-width colon, then the text.
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.rv_chat_looklive), "小林：晚上好"));

        room.findViewById(R.id.iv_zan_looklive).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.tv_zannum_looklive), "1"));

        // The id says startlive but the view is looked up in the viewer's room and tapped to leave
        // it.
        room.findViewById(R.id.iv_finish_top_startlive_processing).performClick();
        SiteClient.waitUntil(room::isFinishing);
    }

    @Test
    public void aReservedLiveLeftBeforeItsStartIsNotStartedAfterwards() throws Exception {
        server = SiteClient.start();
        LiveUrls.setLiveCheckUrl(server.baseUrl() + "live/live/check");
        // 阿杰 has reserved a live to start in eight seconds, and opens the live screen: its countdown runs
        UserDataEntity jie = SiteClient.logIn("阿杰", "jie456");
        // Dividing by 1000 and multiplying back drops the milliseconds, so the timestamp, cut to
        // its first 19 characters (to the second), names exactly this start; for example 1,003,456
        // ms becomes 1,003,000 and then 1,011,000.
        long start = System.currentTimeMillis() / 1000 * 1000 + 8000;
        call("live/live/create", jie, "title=" + URLEncoder.encode("夜市", "UTF-8") + "&type=1&start_time="
                + URLEncoder.encode(new Timestamp(start).toString().substring(0, 19), "UTF-8"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomDialogs.INSTANCE.requestLiveStart(home);
        SiteClient.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<StartLiveActivity> streamer = Robolectric.buildActivity(StartLiveActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // A visible reserve-time row shows the screen took the reserved live and runs its
        // countdown.
        assertEquals(View.VISIBLE, streamer.get().findViewById(R.id.ll_reserve_time_startlive_before_port).getVisibility());

        // he leaves the page before the start: nothing of it (its going live, refused here with a toast) happens later
        streamer.get().onBackPressed();
        // The activity is driven all the way to destroyed, so the checks below cover only work
        // that outlives the screen.
        streamer.pause().stop().destroy();
        // Clearing the toasts here means only those shown after the screen is gone are counted.
        ShadowToast.reset();
        // Sleeps in real time until two seconds past the start; Math.max keeps the sleep from
        // going negative when setup already took longer.
        Thread.sleep(Math.max(0, start + 2000 - System.currentTimeMillis()));
        // Then advances the main looper two more seconds so any delayed main-thread task due in
        // that window runs before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A call of the site's live rooms as a user on another phone makes it (form fields, that user's headers). */
    private String call(String path, UserDataEntity user, String form) throws Exception {
        // The user id is made a string by concatenation and sent with the token as headers, with
        // the form as an URL-encoded POST body.
        Request request = new Request.Builder().url(server.baseUrl() + path).header("user-id", "" + user.getUser_id())
                .header("Authorization", user.getToken())
                .post(RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"))).build();
        // try-with-resources closes the response after its body is read as a string; each call
        // uses a new OkHttpClient.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void twoViewersOfARoomSeeEachOthersBulletsAndTheRoomsEnd() throws Exception {
        server = SiteClient.start();
        LiveUrls.setRoomEnterUrl(server.baseUrl() + "live/room/enter");
        LiveUrls.setRoomBulletUrl(server.baseUrl() + "live/room/bullet");
        LiveUrls.setRoomExitUrl(server.baseUrl() + "live/room/exit");
        UserDataEntity jie = SiteClient.logIn("阿杰", "jie456");
        // 小雨 is in 阿杰's room 1 on her phone, connected to its socket
        UserDataEntity yu = SiteClient.logIn("小雨", "yu789");
        // The socket address comes from the enter response at data.live.data.room_url.
        String roomUrl = JSON.parseObject(call("live/room/enter", yu, "room_id=1&live_id=1"))
                .getJSONObject("data").getJSONObject("live").getJSONObject("data").getString("room_url");
        // onMessage runs on OkHttp's socket thread while the test thread streams the list, so the
        // list is copy-on-write.
        List<String> pushedToYu = new CopyOnWriteArrayList<>();
        WebSocket yuSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(roomUrl).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                pushedToYu.add(text);
            }
        });

        SiteClient.logIn("小林", "lin123");
        LookLiveActivity room = Robolectric.buildActivity(LookLiveActivity.class,
                UrlRouter.createRouteIntent(RuntimeEnvironment.getApplication(), "forum://live?id=1&live_id=1", null)).setup().get();
        // The count reaches 2 only once this viewer joins the one already entered over HTTP.
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.tv_num_looker_top_looklive), "2"));
        // The server pushes view_num as a JSON string, so the match looks for "2" in quotes.
        SiteClient.waitUntil(() -> pushedToYu.stream().anyMatch(text -> text.contains("\"view_num\":\"2\"")));

        room.findViewById(R.id.et_looklive).performClick();
        SiteClient.waitUntil(() -> room.getSupportFragmentManager().findFragmentByTag("LiveCommentView") != null);
        DialogFragment input = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveCommentView");
        SiteClient.waitUntil(() -> input.getView() != null);
        ((EditText) input.getView().findViewById(R.id.et_live_comment)).setText("晚上好");
        input.getView().findViewById(R.id.btn_live_comment_send).performClick();
        SiteClient.waitUntil(() -> pushedToYu.stream().anyMatch(text -> text.contains("晚上好") && text.contains("小林")));

        // This bullet is posted over HTTP as the second viewer; it must then reach the viewer's
        // chat through the room.
        call("live/room/bullet", yu, "room_id=1&live_id=1&play_time=0&content=" + URLEncoder.encode("我也在", "UTF-8"));
        SiteClient.waitUntil(() -> SiteClient.shows(room.findViewById(R.id.rv_chat_looklive), "小雨：我也在"));
        SiteClient.severalRowsShow(room.findViewById(R.id.rv_chat_looklive));

        // 阿杰 opens a new live: the one the room showed ends, and the room's viewers leave it
        call("live/live/create", jie, "title=" + URLEncoder.encode("新的一场", "UTF-8") + "&type=0");
        SiteClient.waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        // The ended room opens its finish screen, which is built from the intent it recorded.
        LiveLookFinishActivity finish = Robolectric.buildActivity(LiveLookFinishActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        assertTrue(SiteClient.shows(finish.getWindow().getDecorView(), "阿杰"));
        // The socket viewer must also have received a message carrying status 2.
        assertTrue(pushedToYu.stream().anyMatch(text -> text.contains("\"status\":2")));
        // cancel drops the socket at once instead of waiting for a close handshake.
        yuSocket.cancel();
    }
}
