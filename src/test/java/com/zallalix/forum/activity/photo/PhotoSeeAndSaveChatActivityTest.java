package com.zallalix.forum.activity.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.FileUtils;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatActivityTest;
import com.quadalio.qfim.core.ImCore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * Seeing a reply's pictures: the viewer is started with the list of pictures and the one tapped.
 * Android writes the intent to a parcel on its way to the new screen, so the list must survive it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void showsTheTappedPictureOfTheList() {
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        for (String src : new String[]{"http://127.0.0.1/a.png", "http://127.0.0.1/b.png"}) {
            PhotoPreviewEntity photo = new PhotoPreviewEntity();
            photo.src = src;
            photos.add(photo);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSeeAndSaveChatActivity.navToActivity(caller, photos, 1, false);

        Parcel parcel = Parcel.obtain();
        shadowOf(caller).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, delivered).setup().get();

        assertFalse(viewer.isFinishing());
        assertEquals("2/2", viewer.tv_num.getText().toString());
        assertEquals(1, viewer.viewpager.getCurrentItem());
    }

    /**
     * After the app's start (the site's settings read), 阿杰 sends 小林 two pictures from the chat's more panel; she taps the
     * second in their chat and long-presses it in the viewer: the menu's rows show their words. 保存图片 asks for the storage
     * permission first (取消 leaves it), and with it granted fetches the picture shown from the file server for the gallery.
     */
    @Test
    public void aChatPictureLongPressedInTheViewerIsSaved() throws Exception {
        SiteClient.start();
        SiteClient.startUploads(SiteClient.startChat());
        SiteClient.readSiteSettings();
        SiteClient.logInWithChat("阿杰", "jie456");
        ChatActivity his = ChatActivityTest.openChat("1", "小林");
        his.findViewById(R.id.btn_more).performClick();
        View options = his.findViewById(R.id.rv_container);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        SiteClient.pause();
        ((View) SiteClient.find(options, v -> v instanceof TextView && "图片".equals(((TextView) v).getText().toString())).getParent()).performClick();
        // the two pictures he picks there, handed on as the picker's done button does
        File[] pictures = {SiteClient.picture("harbour.png", 60, 40), SiteClient.picture("lighthouse.png", 30, 50)};
        for (File picture : pictures) {
            com.cyrofen.base.entity.photo.FileEntity picked = new com.cyrofen.base.entity.photo.FileEntity();
            picked.setPath(picture.getPath());
            com.cyrofen.base.business.photo.PictureSelector.getInstance().selectedFiles.add(picked);
        }
        com.cyrofen.base.business.photo.PictureSelector.getInstance().prepareAndUpload();
        SiteClient.waitUntil(() -> his.conversation.getMessageList().size() == 2 && his.conversation.getMessageList().stream().allMatch(m -> m.getSend_status() == 2));

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity hers = ChatActivityTest.openChat("2", "阿杰");
        PhotoSeeAndSaveChatActivity viewer = tapPicture(hers, 2, R.id.iv_receive_Picture);
        assertEquals("2/2", viewer.tv_num.getText().toString());
        // the page on screen, the second picture
        viewer.viewpager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        viewer.viewpager.layout(0, 0, 1080, 1920);
        View picture = SiteClient.find(viewer.viewpager, v -> v.getId() == R.id.image && ((View) v.getParent()).getLeft() == viewer.viewpager.getScrollX());
        Dialog menu = longPress(picture);
        View sheet = menu.getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        for (String row : new String[]{"保存图片", "分享", "取消"}) {
            View shown = SiteClient.find(sheet, v -> v instanceof TextView && v.isShown() && row.equals(((TextView) v).getText().toString()));
            assertTrue(row, shown != null && shown.getHeight() > 0);
        }
        assertFalse(SiteClient.shows(sheet, "发送给朋友"));

        // without the storage permission the app asks first; 取消 saves nothing
        File fetched = new File(FileUtils.getImageCachePath(viewer.photoList.get(1).src));
        menu.findViewById(R.id.tv_save).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(SiteClient.shows(ask.getWindow().getDecorView(), "保存图片/视频到本地相册"));
        SiteClient.find(ask.getWindow().getDecorView(), v -> v instanceof TextView && "取消".equals(((TextView) v).getText().toString())).performClick();
        SiteClient.pause();
        assertFalse(ask.isShowing() || fetched.exists());
        // allowed in the system's dialog, the picture is fetched from the file server (with the site's img_referer) to be
        // copied into the gallery, which the host stops: see the README
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        longPress(picture).findViewById(R.id.tv_save).performClick();
        SiteClient.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // the picture on the second page, whichever of the two uploads reached the chat last
        try (java.io.InputStream shown = new java.net.URL(viewer.photoList.get(1).src).openStream()) {
            assertArrayEquals(shown.readAllBytes(), java.nio.file.Files.readAllBytes(fetched.toPath()));
        }
    }

    /**
     * After the app's start 小林 has said hello to 小雨; in her chat with 阿杰 she sends the site's sticker from the smiley
     * panel, taps it and long-presses it in the viewer: a sticker's menu offers 发送给朋友, which opens the recent chats; 阿杰
     * picked by mistake is let go (取消), and 小雨 picked (发送) gets the sticker's picture in her chat. Once collected
     * (添加到表情) the sticker's menu offers neither, and her smiley panel holds it.
     */
    @Test
    public void aStickerInAChatIsSentToAFriendFromItsViewer() throws Exception {
        SiteClient.start();
        imserver.ImServer chat = SiteClient.startChat();
        uploadserver.UploadServer uploads = SiteClient.startUploads(chat);
        SiteClient.readSiteSettings();
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity yu = ChatActivityTest.openChat("3", "小雨");
        yu.sendText("你好");
        SiteClient.waitUntil(() -> yu.conversation.getMessageList().get(0).getSend_status() == 2);
        ChatActivity jie = ChatActivityTest.openChat("2", "阿杰");
        jie.findViewById(R.id.iv_emoticons_normal).performClick();
        View panel = jie.findViewById(R.id.vPager);
        View[] tile = {null};
        SiteClient.waitUntil(() -> {
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            panel.layout(0, 0, 1080, panel.getMeasuredHeight());
            tile[0] = tile[0] != null ? tile[0] : SiteClient.find(panel, v -> v instanceof android.widget.ImageView && v.hasOnClickListeners());
            return tile[0] != null;
        });
        tile[0].performClick();
        SiteClient.waitUntil(() -> jie.conversation.getMessageList().size() == 1 && jie.conversation.getMessageList().get(0).getSend_status() == 2);
        PhotoSeeAndSaveChatActivity viewer = tapPicture(jie, 1, R.id.iv_sendPicture);
        View sticker = viewer.viewpager.getChildAt(0).findViewById(R.id.image);
        Dialog menu = longPress(sticker);
        SiteClient.waitUntil(() -> SiteClient.shows(menu.getWindow().getDecorView(), "发送给朋友"));
        assertTrue(SiteClient.shows(menu.getWindow().getDecorView(), "添加到表情"));
        menu.findViewById(R.id.tv_send_to_friend).performClick();
        org.robolectric.android.controller.ActivityController<com.zallalix.forum.activity.Chat.ChatRecentlyActivity> recentScreen =
                Robolectric.buildActivity(com.zallalix.forum.activity.Chat.ChatRecentlyActivity.class, shadowOf(viewer).getNextStartedActivity()).setup();
        com.zallalix.forum.activity.Chat.ChatRecentlyActivity recent = recentScreen.get();
        SiteClient.waitUntil(() -> SiteClient.shows(recent.b, "小雨") && !recent.i.getImageUrl().startsWith("http"));
        for (String friend : new String[]{"阿杰", "小雨"}) {
            com.zallalix.forum.fragment.chat.ChatContactsFragmentTest.tap(recent, friend);
            shadowOf(Looper.getMainLooper()).idle();
            String button = "阿杰".equals(friend) ? "取消" : "发送";
            SiteClient.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    v -> v instanceof TextView && button.equals(((TextView) v).getText().toString())).performClick();
        }
        SiteClient.waitUntil(() -> chat.getMessage("3") != null);
        assertEquals(chat.getMessage("1").getString("to"), chat.getMessage("3").getString("to"));
        // back on the sticker: 添加到表情 collects it, and a collected sticker's menu offers neither row
        recentScreen.pause().stop().destroy();
        Dialog again = longPress(sticker);
        SiteClient.waitUntil(() -> again != menu && SiteClient.shows(again.getWindow().getDecorView(), "添加到表情"));
        again.findViewById(R.id.tv_add_to_expression).performClick();
        SiteClient.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Dialog collected = longPress(sticker);
        SiteClient.waitUntil(() -> collected != again && !SiteClient.shows(collected.getWindow().getDecorView(), "发送给朋友"));
        // and her smiley panel, in a chat opened after, holds it as her own beside the site's
        ChatActivity later = ChatActivityTest.openChat("3", "小雨");
        later.findViewById(R.id.iv_emoticons_normal).performClick();
        View hersToo = later.findViewById(R.id.vPager);
        SiteClient.waitUntil(() -> {
            hersToo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            hersToo.layout(0, 0, 1080, hersToo.getMeasuredHeight());
            int[] tiles = {0};
            SiteClient.find(hersToo, v -> v instanceof android.widget.ImageView && v.hasOnClickListeners() && ++tiles[0] < 0);
            return tiles[0] == 2;
        });

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("小雨", "yu789");
        ChatActivity hers = ChatActivityTest.openChat("1", "小林");
        SiteClient.waitUntil(() -> hers.conversation.getMessageList().size() == 2);
        String address = ((com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent) hers.conversation.getMessageList().get(1).getContentObject()).getUrl();
        byte[] gif = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(viewer.photoList.get(0).src).build()).execute().body().bytes();
        assertArrayEquals(gif, uploads.file(address.substring(uploads.baseUrl().length())));
    }

    /** A long press on the viewer's picture: the menu it opens. */
    /** Taps the picture of the chat's last message (one of that many shown), which opens the picture viewer; the viewer. */
    private static PhotoSeeAndSaveChatActivity tapPicture(ChatActivity chat, int messages, int pictureId) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView rows = chat.findViewById(R.id.recyclerView);
        SiteClient.waitUntil(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() == messages;
        });
        SiteClient.pause();
        rows.getChildAt(messages - 1).findViewById(pictureId).performClick();
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SiteClient.pause();
        return viewer;
    }

    /** Long-presses the picture until its menu opens: the viewer offers the menu once the picture's file has loaded. */
    private static Dialog longPress(View picture) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        SiteClient.waitUntil(() -> {
            long now = SystemClock.uptimeMillis();
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }
}
