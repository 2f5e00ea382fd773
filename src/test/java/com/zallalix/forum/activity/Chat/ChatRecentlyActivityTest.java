package com.zallalix.forum.activity.Chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.zallalix.forum.activity.expression.SimileImageDetailActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.fragment.chat.ChatContactsFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import api.login.ChatGroupApi;
import forumserver.ForumServer;
import app.api.ChatApi;
import imserver.ImServer;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import uploadserver.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class ChatRecentlyActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * 小林 long-presses a picture, shares it (分享) and picks her chat with 阿杰 among the recent chats; 阿杰's chat shows
     * the picture, and its tap opens it in the picture viewer; her own chat keeps it. A picture the site does not have is not shared.
     */
    @Test
    public void aPictureSharedIntoARecentChatReachesTheOtherUser() throws Exception {
        SiteClient.start();
        ImServer chat = SiteClient.startChat();
        UploadServer uploads = SiteClient.startUploads(chat);
        SiteClient.readSiteSettings(); // as at the app's start
        SiteClient.logInWithChat("小林", "lin123");
        // her chat with 阿杰 (as the follow list opens it), a recent chat once she has said hello
        ChatActivity mine = ChatActivityTest.openChat("2", "阿杰");
        mine.mEditTextContent.setText("你好");
        mine.buttonSend.performClick();
        SiteClient.waitUntil(() -> chat.getMessage("1") != null);

        // a picture on the site (on its file server)
        byte[] png = java.nio.file.Files.readAllBytes(SiteClient.picture("sunset.png", 60, 40).toPath());
        new OkHttpClient().newCall(new Request.Builder().url(uploads.baseUrl()).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", UploadServer.token("forum", System.currentTimeMillis() / 1000 + 3600, null)).addFormDataPart("key", "sunset.png")
                .addFormDataPart("file", "sunset.png", RequestBody.create(png, MediaType.get("image/png"))).build()).build()).execute().close();
        // a picture the file server does not have: the recent chats cannot fetch it, say so and close
        ChatRecentlyActivity missing = sharedFromItsViewer(uploads.baseUrl() + "sunrise.png");
        SiteClient.waitUntil(missing::isFinishing);
        assertEquals("图片保存失败,请稍后再试", ShadowToast.getTextOfLatestToast());
        ChatRecentlyActivity recent = sharedFromItsViewer(uploads.baseUrl() + "sunset.png");
        SiteClient.waitUntil(() -> SiteClient.shows(recent.b, "阿杰") && !recent.i.getImageUrl().startsWith("http"));
        ChatContactsFragmentTest.tap(recent, "阿杰");
        shadowOf(Looper.getMainLooper()).idle();
        SiteClient.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "发送".equals(((TextView) v).getText().toString())).performClick();
        SiteClient.waitUntil(() -> chat.getMessage("2") != null);
        // her chat with him, once she signs in again, keeps the picture she sent
        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity again = ChatActivityTest.openChat("2", "阿杰");
        SiteClient.waitUntil(() -> again.adapter.getItemCount() == 2);
        assertEquals(ChatActivityAdapter.TYPE_SENT_PICTURE, again.adapter.getItemViewType(1));

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("阿杰", "jie456");
        ChatActivity theirs = ChatActivityTest.openChat("1", "小林");
        SiteClient.waitUntil(() -> theirs.adapter.getItemCount() == 2);
        assertEquals(ChatActivityAdapter.TYPE_RECEIVED_PICTURE, theirs.adapter.getItemViewType(1));
        String address = ((QfImageMessageContent) theirs.conversation.getMessageList().get(1).getContentObject()).getUrl();
        assertArrayEquals(png, uploads.file(address.substring(uploads.baseUrl().length())));
        theirs.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        theirs.recyclerView.layout(0, 0, 1080, 1920);
        SiteClient.pause();
        theirs.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_receive_Picture).performClick();
        PhotoSeeAndSaveChatActivity picture = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(address, picture.photoList.get(0).src);
    }

    /**
     * 小林 shares a picture from its viewer to two recent chats at once (多选): 阿杰's and her group 周末登山队's, which 小雨
     * joined. 阿杰's chat with her shows it, and so does 小雨's group chat; her message tab's notice rows are no chats to share to.
     */
    @Test
    public void aPictureSharedIntoARecentGroupReachesItsMembers() throws Exception {
        SiteClient.start();
        ImServer chat = SiteClient.startChat();
        UploadServer uploads = SiteClient.startUploads(chat);
        SiteClient.readSiteSettings(); // as at the app's start
        SiteClient.logIn("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("周末登山队", "group_cover.jpg", "每周六爬山").execute().body().getRet());
        SiteClient.logIn("小雨", "yu789");
        assertEquals(0, ApiClient.getInstance().create(ChatApi.class).applyAddGroup(1, "我也去").execute().body().getRet());
        SiteClient.logInWithChat("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).verifyApply(1, 1, "").execute().body().getRet());
        // she has said hello in both chats, so both are recent chats
        ChatActivity jie = ChatActivityTest.openChat("2", "阿杰");
        jie.mEditTextContent.setText("你好");
        jie.buttonSend.performClick();
        SiteClient.waitUntil(() -> jie.conversation.getMessageList().get(0).getSend_status() == 2);
        ChatActivity group = groupChat();
        group.mEditTextContent.setText("周六见");
        group.buttonSend.performClick();
        SiteClient.waitUntil(() -> group.conversation.getMessageList().get(0).getSend_status() == 2);
        // her message tab, with its notice rows
        View tab = Robolectric.buildActivity(ChatHomeActivity.class).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(tab, "评论通知"));
        byte[] png = java.nio.file.Files.readAllBytes(SiteClient.picture("summit.png", 50, 30).toPath());
        new OkHttpClient().newCall(new Request.Builder().url(uploads.baseUrl()).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", UploadServer.token("forum", System.currentTimeMillis() / 1000 + 3600, null)).addFormDataPart("key", "summit.png")
                .addFormDataPart("file", "summit.png", RequestBody.create(png, MediaType.get("image/png"))).build()).build()).execute().close();

        ChatRecentlyActivity recent = sharedFromItsViewer(uploads.baseUrl() + "summit.png");
        SiteClient.waitUntil(() -> SiteClient.shows(recent.b, "周末登山队") && !recent.i.getImageUrl().startsWith("http"));
        assertFalse(SiteClient.shows(recent.b, "评论通知"));
        recent.findViewById(R.id.tv_right_title).performClick();
        ChatContactsFragmentTest.tap(recent, "阿杰");
        ChatContactsFragmentTest.tap(recent, "周末登山队");
        shadowOf(Looper.getMainLooper()).idle();
        TextView send = recent.findViewById(R.id.tv_right_title);
        assertEquals("发送(2)", send.getText().toString());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SiteClient.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "发送".equals(((TextView) v).getText().toString())).performClick();
        SiteClient.waitUntil(() -> chat.getMessage("4") != null);

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("阿杰", "jie456");
        ChatActivity his = ChatActivityTest.openChat("1", "小林");
        SiteClient.waitUntil(() -> his.adapter.getItemCount() == 2);
        assertEquals(ChatActivityAdapter.TYPE_RECEIVED_PICTURE, his.adapter.getItemViewType(1));
        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("小雨", "yu789");
        ChatActivity hers = groupChat();
        SiteClient.waitUntil(() -> hers.adapter.getItemCount() == 2);
        assertEquals(ChatActivityAdapter.TYPE_RECEIVED_PICTURE, hers.adapter.getItemViewType(1));
        String address = ((QfImageMessageContent) hers.conversation.getMessageList().get(1).getContentObject()).getUrl();
        assertArrayEquals(png, uploads.file(address.substring(uploads.baseUrl().length())));
    }

    /**
     * 小林 shares a page into her chat with 阿杰 while the site can't be reached: the chat's start (message/chat-init) fails,
     * nothing reaches 阿杰, and after 已发送 the share says why it was not sent.
     */
    @Test
    public void aShareWhileTheSiteCannotBeReachedSaysItWasNotSent() throws Exception {
        ForumServer site = SiteClient.start();
        ImServer chat = SiteClient.startChat();
        SiteClient.readSiteSettings(); // as at the app's start
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity mine = ChatActivityTest.openChat("2", "阿杰");
        mine.mEditTextContent.setText("你好");
        mine.buttonSend.performClick();
        SiteClient.waitUntil(() -> chat.getMessage("1") != null);
        // as a web page shares itself
        ShareEntity page = new ShareEntity("0", "周末登山", "https://example.com/hike", "每周六爬山", "", 3, 0, "");
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRecentlyActivity.class).putExtra("entity", page)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(recent.b, "阿杰"));
        site.stop();
        ChatContactsFragmentTest.tap(recent, "阿杰");
        shadowOf(Looper.getMainLooper()).idle();
        SiteClient.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "发送".equals(((TextView) v).getText().toString())).performClick();
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        // after the app's report of the failed call (cause==>…), the share's own
        SiteClient.waitUntil(() -> !"已发送".equals(ShadowToast.getTextOfLatestToast()) && !ShadowToast.getTextOfLatestToast().startsWith("cause==>"));
        assertNull(chat.getMessage("2"));
    }

    /** The group 周末登山队's chat, opened from my groups. */
    private static ChatActivity groupChat() throws InterruptedException {
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(groups.getWindow().getDecorView(), "周末登山队"));
        ChatContactsFragmentTest.tap(groups, "周末登山队");
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
    }

    /** The picture's viewer, as an expression list opens it; a long press offers 分享, which opens the recent chats. */
    private static ChatRecentlyActivity sharedFromItsViewer(String address) {
        SimileImageDetailActivity viewer = Robolectric.buildActivity(SimileImageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SimileImageDetailActivity.class).putExtra("url", address)).setup().get();
        SiteClient.pause();
        long now = SystemClock.uptimeMillis();
        viewer.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        View share = SiteClient.find(sheet, v -> v instanceof TextView && v.isShown() && "分享".equals(((TextView) v).getText().toString()));
        assertTrue(share != null && share.getHeight() > 0);
        share.performClick();
        return Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
    }

    /** The recent chats' 多选 turns its 关闭 into 取消, which goes back to one chat; then 关闭 closes the page. */
    @Test
    public void theRecentChatsCloseButtonCancelsTheMultipleChoiceElseCloses() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        ChatRecentlyActivity recent = Robolectric.buildActivity(ChatRecentlyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRecentlyActivity.class).putExtra("entity", new ShareEntity())).setup().get();
        TextView multiple = recent.findViewById(R.id.tv_right_title);
        TextView close = recent.findViewById(R.id.tv_finish);
        assertEquals("多选", multiple.getText().toString());
        multiple.performClick();
        assertEquals("取消", close.getText().toString());
        close.performClick();
        assertEquals("选择一个聊天", ((TextView) recent.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(recent.isFinishing());
        close.performClick();
        assertTrue(recent.isFinishing());
    }
}
