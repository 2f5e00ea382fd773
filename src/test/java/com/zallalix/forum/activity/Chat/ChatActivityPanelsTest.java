/*
 * Robolectric tests that drive the chat screen's input panels against servers started through
 * SiteClient: the face panel, the more panel's picture, video and location options,
 * press-to-speak, service-account menus, the black bar and links in received texts, plus the voice
 * call screen. Every chat screen opened through chat() is kept in chats and taken through pause,
 * stop and destroy by closeChats after each test. Most tests send as one user, log the IM core
 * out, call SiteClient.pause, sign in as the other user and wait for the conversation to reach
 * ImMessageStore, so each message is checked after it has crossed the chat server. Panels are
 * measured and laid out by hand before they are searched, so their item views exist when
 * SiteClient.find walks them.
 */
package com.zallalix.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.photo.refactor.NewPhotoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import chat.message.MessageFactory;
import im.cache.ImMessageCache;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityPanelsTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Controllers of the chat screens opened by chat(), kept so closeChats can take each one down
     * after the test, whether it passed or failed.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<ChatActivity>> chats = new java.util.ArrayList<>();

    /** A chat screen, closed after the test (its IM listener let go). */
    private ChatActivity chat(Intent intent) {
        // setup() takes the screen through creation, start and resume, so its views and IM
        // listener are live before the test touches them.
        org.robolectric.android.controller.ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

    @org.junit.After
    public void closeChats() {
        for (org.robolectric.android.controller.ActivityController<ChatActivity> chat : chats) {
            // Lifecycle order is kept: pause, then stop, then destroy, which releases the screen's
            // IM listener.
            chat.pause().stop().destroy();
        }
    }

    /** The emoticon button opens the face panel; a face tapped goes into the text, which reaches the other user. */
    @Test
    public void anEmoticonTappedIsSentToTheOtherUser() throws Exception {
        // Site server, chat server and sign-in come before the screen opens; the chat screen
        // opened for uid 2 expects a signed-in user.
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        // Face panel stays hidden until the emoticon button is tapped.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_face_container).getVisibility());
        chat.findViewById(R.id.iv_emoticons_normal).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_face_container).getVisibility());
        View panel = chat.findViewById(R.id.vPager);
        // Width is exact and height at most 1920, so the pager takes only the height its faces
        // need; layout then uses that measured height.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        // First TextView in the pager is taken as the face tapped; its text is kept because
        // tapping inserts that text into the input.
        TextView face = (TextView) SiteClient.find(panel, v -> v instanceof TextView);
        String name = face.getText().toString();
        face.performClick();
        // Appending keeps the inserted face in front, so the expected content is the face text
        // followed by "你好".
        chat.mEditTextContent.append("你好");
        chat.buttonSend.performClick();
        // Send status 2 is the state these tests wait for after the server acknowledges a message.
        SiteClient.waitUntil(() -> chat.conversation.getMessageList().get(0).getSend_status() == 2);

        // Logging out before signing in as the receiver leaves one user signed in at a time on the
        // same device.
        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("阿杰", "jie456");
        // Receiver's conversation is keyed by "1", the sender's uid; the video and location tests
        // open it under that uid.
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("1") != null);
        assertEquals(name + "你好", ImMessageStore.INSTANCE.findConversation("1").getMessageList().get(0).getContent());
    }

    /** The voice call screen (a call message's, as ChatUtils opens it) shows the caller; its ringtone can't be played here. */
    @Test
    public void aVoiceCallScreenOpensWithItsCaller() {
        // "data" carries the caller's nickname, avatar, uid and the title the screen shows; msgId
        // names the stored message the screen marks when the call ends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallMsgActivity.class)
                .putExtra("data", "{\"showData\":{\"title\":\"邀请你语音通话\"},\"from_nickname\":\"Carol\",\"from_avatar\":\"\",\"from_uid\":\"carol\"}")
                .putExtra("msgId", "m1").putExtra("toEaseId", "carol");
        // the call's message, kept as the chat keeps a received one; the screen marks it when the call ends
        ImMessageCache.INSTANCE.saveMessage(new QfMessage("m1", 1, "carol", "me", 1, 2, 0, System.currentTimeMillis(), "", "{}", 2));
        ActivityController<VoiceCallMsgActivity> controller = Robolectric.buildActivity(VoiceCallMsgActivity.class, intent).setup();
        VoiceCallMsgActivity call = controller.get();
        // SiteClient.shows searches the whole decor view for the text, so the test does not depend
        // on which view holds it.
        assertTrue(SiteClient.shows(call.getWindow().getDecorView(), "Carol"));
        assertTrue(SiteClient.shows(call.getWindow().getDecorView(), "邀请你语音通话"));
        controller.destroy(); // its ringing timer stops with it
    }

    /** A call whose message is no longer stored (the chat cleared meanwhile) is answered: the screen closes, nothing to mark. */
    @Test
    public void aVoiceCallWhoseMessageIsGoneIsAnswered() {
        // msgId "m9" has no stored message, unlike "m1" in the test above, so answering has
        // nothing to mark.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallMsgActivity.class)
                .putExtra("data", "{\"showData\":{\"title\":\"邀请你语音通话\"},\"from_nickname\":\"Carol\",\"from_avatar\":\"\",\"from_uid\":\"carol\"}")
                .putExtra("msgId", "m9").putExtra("toEaseId", "carol");
        ActivityController<VoiceCallMsgActivity> controller = Robolectric.buildActivity(VoiceCallMsgActivity.class, intent).setup();
        VoiceCallMsgActivity call = controller.get();
        // Tapping answer has to close the screen even with no message to update; isFinishing
        // confirms finish() was called.
        call.findViewById(R.id.answer_voice_call_chat).performClick();
        assertTrue(call.isFinishing());
        controller.destroy();
    }

    /**
     * The more button opens the panel of what the chat sends; its picture option opens the photo picker, which hands the
     * picture picked on to the IM sender (no upload of its own): uploaded to the upload server and sent.
     */
    @Test
    public void theMorePanelsPictureOptionOpensThePhotoPicker() throws Exception {
        SiteClient.start();
        // Upload server is attached to the chat server that startChat returns; its base URL and
        // stored files are checked at the end.
        uploadserver.UploadServer uploads = SiteClient.startUploads(SiteClient.startChat());
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        // More panel stays hidden until its button is tapped.
        assertEquals(View.GONE, chat.findViewById(R.id.more).getVisibility());
        chat.findViewById(R.id.btn_more).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.more).getVisibility());
        View options = chat.findViewById(R.id.rv_container);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        // Option is found by its label; the click goes to the label's parent, the row that holds
        // the click handler.
        View picture = SiteClient.find(options, v -> v instanceof TextView && "图片".equals(((TextView) v).getText().toString()));
        SiteClient.pause();
        ((View) picture.getParent()).performClick();
        // Photo picker is only recorded as started, not run, so the test hands the picked file on
        // itself below.
        assertEquals(NewPhotoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The picture the user picks there, handed on as the picker's done button does.
        com.cyrofen.base.entity.photo.FileEntity picked = new com.cyrofen.base.entity.photo.FileEntity();
        picked.setPath(SiteClient.picture("boat.png", 60, 40).getPath());
        // Picked file goes into the selector singleton's selection list, which prepareAndUpload
        // reads.
        com.cyrofen.base.business.photo.PictureSelector.getInstance().selectedFiles.add(picked);
        com.cyrofen.base.business.photo.PictureSelector.getInstance().prepareAndUpload();
        // Empty list is checked first because get(0) on an empty list would throw while the
        // message is still being built.
        SiteClient.waitUntil(() -> !chat.conversation.getMessageList().isEmpty() && chat.conversation.getMessageList().get(0).getSend_status() == 2);
        String address = ((com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent) chat.conversation.getMessageList().get(0).getContentObject()).getUrl();
        // Address must start with the upload server's base URL, and the rest of it must name a
        // file that server stored, which shows the IM sender did the upload.
        assertTrue(address, address.startsWith(uploads.baseUrl()) && uploads.file(address.substring(uploads.baseUrl().length())) != null);
    }

    /** The more panel's video option opens the picker; the video picked is uploaded and sent, and the other user's chat shows its row. */
    @Test
    public void aVideoPickedFromTheMorePanelReachesTheOtherUser() throws Exception {
        SiteClient.start();
        uploadserver.UploadServer uploads = SiteClient.startUploads(SiteClient.startChat());
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        chat.findViewById(R.id.btn_more).performClick();
        View options = chat.findViewById(R.id.rv_container);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        View video = SiteClient.find(options, v -> v instanceof TextView && "视频".equals(((TextView) v).getText().toString()));
        SiteClient.pause();
        ((View) video.getParent()).performClick();
        assertEquals(NewPhotoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The video the user picks there, handed on as the picker's done button does.
        java.io.File file = new java.io.File(chat.getCacheDir(), "walk.mp4");
        java.nio.file.Files.write(file.toPath(), new byte[2048]);
        com.cyrofen.base.entity.photo.FileEntity picked = new com.cyrofen.base.entity.photo.FileEntity();
        // Type 2 makes the picked entry a video rather than a picture, which decides which message
        // the sender builds.
        picked.setType(2);
        picked.setPath(file.getPath());
        // Cover image is uploaded as well; its address is checked beside the video's at the end.
        picked.setCoverImage(SiteClient.picture("walk.png", 40, 30).getPath());
        com.cyrofen.base.business.photo.PictureSelector.getInstance().selectedFiles.add(picked);
        com.cyrofen.base.business.photo.PictureSelector.getInstance().prepareAndUpload();
        SiteClient.waitUntil(() -> chat.conversation.getMessageList().get(0).getSend_status() == 2);

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("阿杰", "jie456");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("1") != null);
        // Receiver opens the chat with uid "1", the sender, through chat(), so this screen is
        // closed after the test too.
        ChatActivity theirs = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "1").putExtra("nickname", "小林"));
        // Row count is checked before asking for the type of row 0, which needs a row to exist.
        SiteClient.waitUntil(() -> theirs.adapter.getItemCount() > 0
                && theirs.adapter.getItemViewType(0) == com.zallalix.forum.activity.Chat.adapter.ChatActivityAdapter.TYPE_RECEIVED_VIDEO);
        com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent received =
                (com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent) theirs.conversation.getMessageList().get(0).getContentObject();
        // Both the video and its cover must be stored on the upload server under the addresses the
        // received message carries.
        for (String address : new String[]{received.getUrl(), received.getCover()}) {
            assertTrue(address, address.startsWith(uploads.baseUrl()) && uploads.file(address.substring(uploads.baseUrl().length())) != null);
        }
    }

    /** The more panel's location option opens the map picker, which finds the device's place; the place sent shows in the other user's chat. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceGeocoder.class)
    public void aLocationPickedFromTheMorePanelReachesTheOtherUser() throws Exception {
        // Config above swaps Robolectric's geocoder for DeviceGeocoder in this test only.
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Position and place are set before the chat opens, so the map picker finds both when it
        // starts.
        DeviceGeocoder.standAt("仙桃体育中心", "湖北省仙桃市沔阳大道88号", 30.36, 113.45);
        ChatActivity chat = chat(new Intent(app, ChatActivity.class).putExtra("uid", "2").putExtra("nickname", "阿杰"));
        chat.findViewById(R.id.btn_more).performClick();
        View options = chat.findViewById(R.id.rv_container);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        View location = SiteClient.find(options, v -> v instanceof TextView && "位置".equals(((TextView) v).getText().toString()));
        SiteClient.pause();
        ((View) location.getParent()).performClick();
        // Picker's intent is taken from the chat and used to build the map screen for real, as the
        // system would start it.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), picker.getComponent().getClassName());
        ActivityController<BaiduMapActivity> map = Robolectric.buildActivity(BaiduMapActivity.class, picker).setup();
        // Map screen looks up its place in the background; selectedPoi being set marks the lookup
        // done.
        SiteClient.waitUntil(() -> map.get().selectedPoi != null);
        assertTrue(SiteClient.shows(map.get().findViewById(R.id.recyclerView), "仙桃体育中心"));
        map.get().findViewById(R.id.btn_location_send).performClick();
        // Map screen is taken down after send so it does not outlive the test.
        map.pause().stop().destroy();
        SiteClient.waitUntil(() -> chat.conversation.getMessageList().get(0).getSend_status() == 2);

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("阿杰", "jie456");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("1") != null);
        ChatActivity theirs = chat(new Intent(app, ChatActivity.class).putExtra("uid", "1").putExtra("nickname", "小林"));
        // Receiver's list must show the sent address line, which comes from the place
        // DeviceGeocoder returned.
        SiteClient.waitUntil(() -> SiteClient.shows(theirs.recyclerView, "湖北省仙桃市沔阳大道88号"));
        assertEquals(com.zallalix.forum.activity.Chat.adapter.ChatActivityAdapter.TYPE_RECEIVED_LOCATION, theirs.adapter.getItemViewType(0));
    }

    /** The device's geocoder, naming the places put here at any point (Robolectric's gives each new geocoder none). */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static list shared by every shadowed Geocoder, so a geocoder built after standAt still
         * sees the place.
         */
        static final java.util.List<android.location.Address> places = new java.util.ArrayList<>();

        /** The device stands at the position given, with location granted, and its geocoder names the place there. */
        public static void standAt(String name, String addressLine, double latitude, double longitude) {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Location permissions are granted first; without them the map screen cannot read the
            // simulated position.
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(latitude);
            here.setLongitude(longitude);
            // Simulated location is given to the GPS provider of the application's
            // LocationManager.
            shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
            android.location.Address place = new android.location.Address(java.util.Locale.CHINA);
            place.setFeatureName(name);
            place.setAddressLine(0, addressLine);
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            // Clearing first leaves exactly one place, the one at the given position.
            places.clear();
            places.add(place);
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns a copy of at most maxResults places: with one place stored, maxResults 5
            // gives one and 0 gives none; callers cannot change places through it.
            return new java.util.ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
        }
    }

    /** A service account's chat (its user's profile names the service) shows the account's menus in the bottom bar; a menu opens its link. */
    @Test
    public void aServiceAccountsChatShowsItsMenus() throws Exception {
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "3").putExtra("nickname", "小雨"));
        // Menus come from the service account's profile loaded after the screen opens, so the bar
        // is awaited rather than checked at once.
        SiteClient.waitUntil(() -> chat.findViewById(R.id.ll_bottom_menu).getVisibility() == View.VISIBLE);
        assertEquals("本周活动", ((TextView) chat.findViewById(R.id.tv_menu_one)).getText().toString());
        // Account has one menu, so the second menu's slot stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_menu_two).getVisibility());
        chat.findViewById(R.id.ll_menu_one).performClick();
        // Any started activity counts; the test checks that the menu opened something, not which
        // link.
        assertTrue(shadowOf(chat).getNextStartedActivity() != null);
    }

    /** The voice button swaps in press-to-speak; held, it records from the microphone, released, it sends a voice message the chat lists. */
    @Test
    public void aVoiceHeldAndReleasedIsSentAsAVoiceMessage() throws Exception {
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        assertEquals(View.GONE, speak.getVisibility());
        // Voice mode button swaps the text input for press-to-speak.
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        assertEquals(View.VISIBLE, speak.getVisibility());
        // Down at time 0 and up at 1500 ms make a 1.5 second hold; the recording overlay shows
        // only while it is held.
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.recording_container).getVisibility());
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, chat.findViewById(R.id.recording_container).getVisibility());
        // Type 3 is the message type of the voice message the release sends, which the list shows
        // as a sent voice row.
        assertEquals(3, chat.conversation.getMessageList().get(0).getType());
        SiteClient.waitUntil(() -> chat.adapter.getItemViewType(0) == com.zallalix.forum.activity.Chat.adapter.ChatActivityAdapter.TYPE_SENT_VOICE);
    }

    /** A voice message whose upload failed (the recording not yet on disk): its row's failure icon asks 重发该消息？, and 重发 uploads it and sends it to the other user. */
    @Test
    public void aFailedVoiceMessageIsUploadedWhenSentAgain() throws Exception {
        SiteClient.start();
        uploadserver.UploadServer uploads = SiteClient.startUploads(SiteClient.startChat());
        SiteClient.logInWithChat("小林", "lin123");
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        QfMessage voice = chat.conversation.getMessageList().get(0);
        // Status 3 is the state the first send reaches, the upload having failed with no recording
        // on disk yet.
        SiteClient.waitUntil(() -> voice.getSend_status() == 3);
        // Recording's local path is read from the message's JSON content and 512 bytes are written
        // there, so the resend has a file to upload.
        String recording = com.alibaba.fastjson.JSON.parseObject(voice.getContent()).getString("local_path");
        java.nio.file.Files.write(java.nio.file.Paths.get(recording), new byte[512]);
        // Only the visible status icon is taken, the failed row's one.
        SiteClient.find(chat.recyclerView, v -> v.getId() == R.id.msg_status && v.isShown()).performClick();
        // Latest dialog is the resend question the icon opened.
        com.cyrofen.base.wedgit.dialog.Custom2btnDialog ask = (com.cyrofen.base.wedgit.dialog.Custom2btnDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(SiteClient.shows(ask.getWindow().getDecorView(), "重发该消息？"));
        // OK button is the resend action; it uploads the recording and sends the message again.
        ask.getOkButton().performClick();
        SiteClient.waitUntil(() -> voice.getSend_status() == 2);
        // After the resend the content carries an upload URL under the upload server's base.
        String url = com.alibaba.fastjson.JSON.parseObject(voice.getContent()).getString("url");
        assertTrue(url, url != null && url.startsWith(uploads.baseUrl()));

        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("阿杰", "jie456");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("1") != null);
        // Receiver's copy must carry the same URL the sender's message got.
        assertEquals(url, com.alibaba.fastjson.JSON.parseObject(ImMessageStore.INSTANCE.findConversation("1").getMessageList().get(0).getContent()).getString("url"));
    }

    /** A blocked user's chat shows the black bar; its button takes the block off (user/black-remove) and the bar hides. */
    @Test
    public void theBlackBarTakesTheBlockOff() throws Exception {
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        // User 2 is blocked through the user API before the chat opens; ret 0 is the success the
        // test expects.
        assertEquals(0, network.ApiClient.getInstance().create(app.api.UserApi.class).addBlackUser("2").execute().body().getRet());
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        // Block state is loaded after the screen opens, so both isBlack and the bar's visibility
        // are awaited.
        SiteClient.waitUntil(() -> chat.isBlack && chat.findViewById(R.id.ll_black).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.tv_no_black).performClick();
        SiteClient.waitUntil(() -> chat.findViewById(R.id.ll_black).getVisibility() == View.GONE);
    }

    /** A phone number the site links in a received text opens the dialer when tapped. */
    @Test
    public void aPhoneLinkInAReceivedTextOpensTheDialer() throws Exception {
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        // Received text from user 2, built directly and stored, so no server round trip is needed.
        QfMessage text = MessageFactory.INSTANCE.buildReceivedMessage(1, 1, "请拨打客服电话", "2", "2", "阿杰", "", null);
        // "redirct" ext holds the link's name and its tel: address; the list turns the name in the
        // text into a tappable span.
        text.putExt("redirct", new org.json.JSONArray("[{\"redirect_name\":\"客服电话\",\"redirct_url\":\"tel:10086\"}]"));
        // Saved before the screen opens, so the chat loads it with its history.
        ImMessageStore.INSTANCE.saveAll(java.util.Collections.singletonList(text));
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "阿杰"));
        SiteClient.waitUntil(() -> SiteClient.shows(chat.recyclerView, "请拨打客服电话"));
        TextView content = (TextView) SiteClient.find(chat.recyclerView, v -> v.getId() == R.id.tv_chatcontent);
        android.text.Spanned shown = (android.text.Spanned) content.getText();
        // First clickable span in the shown text is the phone link; calling onClick stands in for
        // a tap on it.
        shown.getSpans(0, shown.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        assertEquals("tel:10086", shadowOf(chat).getNextStartedActivity().getDataString());
    }
}
