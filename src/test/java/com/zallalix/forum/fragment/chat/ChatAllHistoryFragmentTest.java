package com.zallalix.forum.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatHomeActivity;
import com.zallalix.forum.activity.Chat.MessageCommentNoticeActivity;
import com.zallalix.forum.activity.Chat.MessageAtActivity;
import com.zallalix.forum.activity.Chat.MessageLikeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.SideApi;
import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class ChatAllHistoryFragmentTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** Logged out, the message page lists the site's notice rows (their last message is their only one). */
    @Test
    public void loggedOutTheMessagePageListsTheNoticeRows() throws Exception {
        server = SiteClient.start();
        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "点赞通知"));
        assertTrue(SiteClient.shows(root, "点击查看别人给你的评论哦"));
    }

    /**
     * Signed in, the message page's notice rows are seeded once: her chat with 阿杰, newer than them, is listed above them
     * when she opens the page again. The site's hide_wallet leaves the wallet notice out.
     */
    @Test
    public void signedInTheNoticeRowsAreSeededOnceAndTheSiteMayHideTheWalletNotice() throws Exception {
        server = SiteClient.start();
        SiteClient.startChat();
        SiteClient.readSiteSettings(); // as at the app's start
        SiteClient.logInWithChat("小林", "lin123");
        View first = Robolectric.buildActivity(ChatHomeActivity.class).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(first, "钱包通知"));
        com.zallalix.forum.activity.Chat.ChatActivity chat = com.zallalix.forum.activity.Chat.ChatActivityTest.openChat("2", "阿杰");
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("明天见");
        chat.findViewById(R.id.btn_send).performClick();
        SiteClient.waitUntil(() -> chat.conversation.getMessageList().get(0).getSend_status() == 2);
        Thread.sleep(20); // a notice seeded again would be newer than her text

        server.getSiteSettings().put("hide_wallet", 1);
        SiteClient.readSiteSettings();
        View again = Robolectric.buildActivity(ChatHomeActivity.class).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(again, "明天见"));
        java.util.List<String> rows = SiteClient.texts(again);
        assertTrue(rows.toString(), rows.indexOf("明天见") < rows.indexOf("评论通知"));
        assertFalse(SiteClient.shows(again, "钱包通知"));
    }

    /**
     * Signed in, on the contacts page (the first), a message comes in from 阿杰 on his own phone; she swipes to the
     * message page, which lists his chat with it.
     */
    @Test
    public void aMessageThatCameInOnTheContactsPageIsListedOnTheMessagePage() throws Exception {
        server = SiteClient.start();
        imserver.ImServer chat = SiteClient.startChat();
        SiteClient.readSiteSettings(); // as at the app's start
        // 阿杰's phone: his chat account is his user id, the site's login token its password
        String jieToken = SiteClient.logIn("阿杰", "jie456").getToken();
        okhttp3.OkHttpClient phone = new okhttp3.OkHttpClient();
        String access;
        try (okhttp3.Response response = phone.newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:" + chat.getPort() + "/user_access")
                .post(new okhttp3.FormBody.Builder().add("username", "2").add("password", jieToken).build()).build()).execute()) {
            access = JSON.parseObject(response.body().string()).getString("token");
        }
        okhttp3.WebSocket jie = phone.newWebSocket(new okhttp3.Request.Builder().url("ws://127.0.0.1:" + chat.getPort() + "/ws?token=" + access).build(),
                new okhttp3.WebSocketListener() {
                });
        SiteClient.logInWithChat("小林", "lin123");
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.viewPager);
        SiteClient.waitUntil(() -> SiteClient.shows(root, "我的粉丝") && SiteClient.shows(root, "钱包通知"));
        assertEquals(0, pages.getCurrentItem());

        JSONObject ext = new JSONObject().fluentPut("from_uid", "2").fluentPut("from_nickname", "阿杰").fluentPut("from_avatar", "")
                .fluentPut("to_uid", "1").fluentPut("to_nickname", "小林").fluentPut("to_avatar", "");
        jie.send(new JSONObject().fluentPut("route", "post /chat").fluentPut("request_id", "1").fluentPut("data", new JSONObject()
                .fluentPut("type", 1).fluentPut("content", "周末一起去").fluentPut("ext", ext.toJSONString()).fluentPut("receiver_username", "1")).toJSONString());
        SiteClient.waitUntil(() -> com.quadalio.qfim.core.ImMessageStore.INSTANCE.findConversation("2") != null);
        SiteClient.pause();
        assertFalse(SiteClient.shows(root, "周末一起去"));

        // she swipes to the message page
        long start = android.os.SystemClock.uptimeMillis();
        float y = pages.getHeight() / 2f;
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, pages.getWidth() - 20, y, 0));
        for (int step = 1; step <= 5; step++) {
            pages.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + step * 16, android.view.MotionEvent.ACTION_MOVE, pages.getWidth() - 20 - step * 60, y, 0));
        }
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 100, android.view.MotionEvent.ACTION_UP, pages.getWidth() - 320, y, 0));
        SiteClient.waitUntil(() -> pages.getCurrentItem() == 1);
        SiteClient.waitUntil(() -> SiteClient.shows(root, "周末一起去"));
        jie.close(1000, "");
    }

    /**
     * Signed in, the message page's comment row opens the comment notices, which list the reply another
     * user (阿杰, signed in) made to the user's short post, ten a page: the list's footer (the adapter's 查看历史信息)
     * brings the next page, his first reply; tapped again with none left, it reads 没有更多. A notice tapped opens its post.
     */
    @Test
    public void signedInTheCommentRowListsTheRepliesToTheUsersShortPosts() throws Exception {
        String[] texts = new String[11];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = i == 0 ? "这是哪个湖" : "日落真美" + i;
        }
        jieRepliesThenLinSignsIn(2, texts); // 小林's (uid 1) 湖边的日落

        View page = openNoticeRow("评论通知", MessageCommentNoticeActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SiteClient.waitUntil(() -> SiteClient.shows(page, "日落真美10"));
        assertTrue(SiteClient.shows(page, "阿杰") && !SiteClient.shows(page, "这是哪个湖"));
        SiteClient.severalRowsShow(list);
        for (String end : new String[]{"这是哪个湖", "没有更多"}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            SiteClient.pause();
            View more = SiteClient.find(list, v -> v.getHeight() > 0 && v.hasOnClickListeners() && SiteClient.shows(v, "查看历史信息"));
            assertTrue(SiteClient.texts(list).toString(), more != null);
            more.performClick();
            SiteClient.waitUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return SiteClient.shows(list, end);
            });
        }
        // a notice tapped opens its post
        SiteClient.pause();
        View notice = SiteClient.find(page, v -> v.hasOnClickListeners() && SiteClient.shows(v, "这是哪个湖"));
        assertTrue(notice.getHeight() > 0);
        notice.performClick();
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.zallalix.forum.activity.Pai.PaiDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2", String.valueOf(post.getExtras().get("id")));
    }

    /** A comment notice answered from its reply button with a sticker: the reply, the sticker with it, is the post's. */
    @Test
    public void aCommentNoticeIsAnsweredWithASticker() throws Exception {
        jieRepliesThenLinSignsIn(2, "这是哪个湖"); // 小林's (uid 1) 湖边的日落
        View page = openNoticeRow("评论通知", MessageCommentNoticeActivity.class);
        SiteClient.waitUntil(() -> SiteClient.shows(page, "这是哪个湖"));
        SiteClient.pause();
        View answer = SiteClient.find(page, v -> v.getId() == R.id.rl_reply);
        assertTrue(answer.getHeight() > 0);
        answer.performClick();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.imv_emoji).performClick();
        View stickers = sheet.findViewById(R.id.emoji_viewpager);
        SiteClient.waitUntil(() -> SiteClient.find(stickers, v -> v instanceof ImageView && v.hasOnClickListeners()) != null);
        // its tile shows the sticker's picture (a GIF), which the site serves
        ImageView tile = (ImageView) SiteClient.find(stickers, v -> v instanceof ImageView && v.hasOnClickListeners());
        SiteClient.waitUntil(() -> tile.getHeight() > 0 && tile.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        tile.performClick();
        View attached = sheet.findViewById(R.id.recyclerView);
        SiteClient.waitUntil(() -> SiteClient.find(attached, v -> v.getId() == R.id.sdv_attach) != null && sheet.findViewById(R.id.tv_send).isShown());
        // the sticker taken off again leaves nothing to send: the send button goes
        ImageView delete = (ImageView) SiteClient.find(attached, v -> v.getId() == R.id.imv_delete);
        assertTrue(delete.getHeight() > 0 && delete.getDrawable() != null);
        delete.performClick();
        SiteClient.waitUntil(() -> !sheet.findViewById(R.id.tv_send).isShown());
        SiteClient.pause();
        SiteClient.find(stickers, v -> v instanceof ImageView && v.hasOnClickListeners()).performClick();
        SiteClient.waitUntil(() -> SiteClient.find(attached, v -> v.getId() == R.id.sdv_attach) != null && sheet.findViewById(R.id.tv_send).isShown());
        sheet.findViewById(R.id.tv_send).performClick();
        SiteClient.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        JSONArray replies = JSON.parseObject(JSON.toJSONString(ApiClient.getInstance().create(SideApi.class)
                .getReplyList("2", 1, "0", 0).execute().body().getData())).getJSONArray("feed");
        JSONObject mine = replies.getJSONObject(replies.size() - 1).getJSONObject("data");
        assertEquals("小林", mine.getJSONObject("user").getString("username"));
        assertEquals(server.baseUrl() + "face/bigface/wave.gif", mine.getJSONArray("attaches").getJSONObject(0).getString("url"));
    }

    /**
     * Signed in, the message page's like row opens the like notices, which list the like another user (阿杰,
     * signed in) gave the user's short post.
     */
    @Test
    public void signedInTheLikeRowListsTheLikesOnTheUsersShortPosts() throws Exception {
        server = SiteClient.start();
        SiteClient.startChat();
        SiteClient.logIn("阿杰", "jie456");
        assertEquals(0, ApiClient.getInstance().create(SideApi.class).likeSide("2", 0, 2).execute().body().getRet()); // 小林's 湖边的日落
        assertEquals(0, ApiClient.getInstance().create(SideApi.class).likeSide("1", 0, 2).execute().body().getRet()); // and her welcome
        SiteClient.logInWithChat("小林", "lin123");

        View page = openNoticeRow("点赞通知", MessageLikeActivity.class);
        SiteClient.waitUntil(() -> SiteClient.shows(page, "阿杰"));
        assertTrue(SiteClient.shows(page, "赞了你的动态"));
        SiteClient.severalRowsShow(page.findViewById(R.id.recyclerView));
        // the time range's choices, several rows on a screen
        SiteClient.pause();
        page.findViewById(R.id.tv_choose_time).performClick();
        RecyclerView ranges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        SiteClient.severalRowsShow(ranges);
        assertTrue(SiteClient.shows(ranges, "半年内"));
    }

    /** Signed in, the message page's @ row opens the @ notices, which list another user's reply that mentions the user. */
    @Test
    public void signedInTheAtRowListsTheRepliesMentioningTheUser() throws Exception {
        jieRepliesThenLinSignsIn(1, "@小林 周末一起去");

        View page = openNoticeRow("@我的", MessageAtActivity.class);
        SiteClient.waitUntil(() -> SiteClient.shows(page, "@小林 周末一起去"));
        assertTrue(SiteClient.shows(page, "阿杰"));
    }

    /** Opens the message tab, taps its notice row of that title and opens the page the tap starts, which must be that page. */
    /** 阿杰 replies to the short post (side_id) with each text; then 小林 signs in, with her chat. */
    private void jieRepliesThenLinSignsIn(int sideId, String... texts) throws Exception {
        server = SiteClient.start();
        SiteClient.startChat();
        SiteClient.readSiteSettings(); // as at the app's start
        SiteClient.logIn("阿杰", "jie456");
        for (String text : texts) {
            Pai_Reply_Parmer_Entity reply = new Pai_Reply_Parmer_Entity();
            reply.side_id = sideId;
            reply.content = text;
            assertEquals(0, ApiClient.getInstance().create(SideApi.class).replySide(reply).execute().body().getRet());
        }
        SiteClient.logInWithChat("小林", "lin123");
    }

    public static View openNoticeRow(String title, Class<? extends Activity> page) throws InterruptedException {
        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, title));
        View row = SiteClient.find(root, view -> view instanceof TextView && title.contentEquals(((TextView) view).getText()));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(page, opened).setup().get().getWindow().getDecorView();
    }
}
