/*
 * Tests a user's dating page against a local forum server, with the page opened by forum links
 * through SiteClient.open. The first test compares another user's page with the caller's own. The
 * second also starts a chat server and has 阿杰 greet 小林. It then logs out of ImCore and back in as
 * 小林 to find the greeting, using helpers from the chat tests. The third follows 小雨 from a locked
 * chat through the VIP shop and payment back to the page. A change in the adapter's
 * topHeaderEntity object is taken as the sign that the page reloaded.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.quadalio.qfim.core.ImCore;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatActivityTest;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.activity.My.PayMakeFriendsActivityTest;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.activity.adapter.DatingHomeAdapter;
import com.zallalix.forum.wedgit.dialog.MakeFriendDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import com.zallalix.forum.activity.Chat.ChatFriendActivity;
import com.zallalix.forum.activity.Chat.ChatFriendActivityTest;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;

/**
 * A user's dating page shows their meeting name and facts; the Me page's entrance opens the caller's own, without the greeting bar.
 * A chat unlock card bought in the VIP shop unlocks one user's chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingHomeActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aDatingPageShowsTheProfile() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        // Scrolling until 设计师 shows ensures the profile body has loaded before the title and
        // bottom bar are read.
        SiteClient.scrollUntilShown(page.findViewById(R.id.recycler_view), "设计师");
        assertEquals("小林", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // On someone else's page the bottom bar must be on screen. On the caller's own page below,
        // it is expected to be GONE.
        SiteClient.onScreen(page.findViewById(R.id.bottom_layout));

        // uid=2 is 阿杰's own id, the user logged in here.
        DatingHomeActivity mine = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=2&need_login=true");
        SiteClient.scrollUntilShown(mine.findViewById(R.id.recycler_view), "工程师");
        assertTrue(mine.findViewById(R.id.bottom_layout).getVisibility() == View.GONE);
    }

    /** 阿杰 greets 小林 from her dating page with the second greeting; 小林's friend notices show it, and her chat with him (basic mode). */
    @Test
    public void aGreetingChosenOnADatingPageReachesTheUser() throws Exception {
        imserver.ImServer chat = SiteClient.startChat();
        SiteClient.logInWithChat("阿杰", "jie456");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        SiteClient.scrollUntilShown(page.findViewById(R.id.recycler_view), "设计师");
        // btn_hi opens a dialog of greetings. The test waits for the greeting it wants, then
        // clicks that text directly.
        SiteClient.tap(page.findViewById(R.id.btn_hi));
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && SiteClient.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "看了你的资料，想和你聊聊"));
        SiteClient.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "看了你的资料，想和你聊聊".equals(((TextView) v).getText().toString())).performClick();
        // The wait ends once the chat server returns a message for key 1, the uid in 小林's page
        // link.
        SiteClient.waitUntil(() -> chat.getMessage("1") != null);

        // 阿杰 is logged out of the chat core before 小林 logs in, so the notices and the chat are
        // read from her side.
        ImCore.INSTANCE.logout();
        SiteClient.pause();
        SiteClient.logInWithChat("小林", "lin123");
        ChatFriendActivity friends = ChatFriendActivityTest.friendNotices();
        SiteClient.waitUntil(() -> SiteClient.shows(friends.getWindow().getDecorView(), "向你打招呼：看了你的资料，想和你聊聊"));
        // openChat gets 阿杰's id 2 and his name.
        ChatActivity hers = ChatActivityTest.openChat("2", "阿杰");
        SiteClient.waitUntil(() -> SiteClient.shows(hers.getWindow().getDecorView(), "看了你的资料，想和你聊聊"));
    }

    /**
     * 小雨 (meeting, no VIP, no card) is sent from 小林's chat to the VIP shop, buys one chat unlock card from her wallet (the shop then
     * counts it) and spends it on 小林's chat, which then opens; 阿杰's chat stays locked, no card being left.
     */
    @Test
    public void aChatUnlockCardBoughtUnlocksOneUsersChat() throws Exception {
        SiteClient.logIn("小雨", "yu789");
        PayMakeFriendsActivityTest.joinMeeting("晚风");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        // topHeaderEntity stays null until the page data arrives. Later waits compare object
        // identity, not contents, to detect a reload.
        DatingHomeAdapter shown = (DatingHomeAdapter) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
        SiteClient.waitUntil(() -> shown.topHeaderEntity != null);
        SiteClient.tap(page.findViewById(R.id.btn_chat));
        // On a locked chat, btn_chat raises the make-friend dialog, and its button records an
        // intent to the shop.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_makefriend).performClick();
        Intent toTheShop = shadowOf(page).getNextStartedActivity();
        // The controller is kept so the shop's lifecycle can be driven by hand after paying.
        ActivityController<PayMakeFriendsActivity> shopScreen = Robolectric.buildActivity(PayMakeFriendsActivity.class, toTheShop).setup();
        PayMakeFriendsActivity shop = shopScreen.get();
        shop.findViewById(R.id.tv_unlock_chat_pay).performClick();
        PayActivity pay = PayMakeFriendsActivityTest.order(shop, R.id.tv_one_unlock);
        // before holds the header from before payment. A reload counts only when a different
        // object is in place.
        Object before = shown.topHeaderEntity;
        PayMakeFriendsActivityTest.payWith(pay, "123456");
        SiteClient.waitUntil(() -> pay.successDialog != null && pay.successDialog.isShowing());
        SiteClient.pause(); // the paid result closes the shop; the page reloads
        // The controller takes the shop to destroyed before the page's reload is awaited.
        shopScreen.pause().stop().destroy();
        SiteClient.waitUntil(() -> shown.topHeaderEntity != before);
        // The shop is rebuilt from the same intent to read the card count after the purchase. The
        // residue text must be the two strings around 1.
        PayMakeFriendsActivity again = Robolectric.buildActivity(PayMakeFriendsActivity.class, toTheShop).setup().get();
        again.findViewById(R.id.tv_unlock_chat_pay).performClick();
        TextView count = again.findViewById(R.id.tv_card_residue);
        SiteClient.waitUntil(() -> count.getText().toString().equals(again.getString(R.string.chat_card_residue) + "1" + again.getString(R.string.ci)));

        SiteClient.tap(page.findViewById(R.id.btn_chat));
        Custom2btnDialog unlock = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // The unlock dialog embeds the count of cards held, 1, between the two unlock strings.
        assertEquals(page.getString(R.string.unlock_desc) + "1" + page.getString(R.string.unlock_des), unlock.contentText.getText().toString());
        // locked is the header from the locked state. The wait below needs both the 解锁成功 toast and
        // a newly loaded header.
        Object locked = shown.topHeaderEntity;
        unlock.positiveButton.performClick();
        SiteClient.waitUntil(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()) && shown.topHeaderEntity != locked);
        SiteClient.tap(page.findViewById(R.id.btn_chat));
        // Once unlocked, btn_chat starts ChatActivity instead of showing a dialog.
        assertEquals(ChatActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        DatingHomeActivity other = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=2");
        SiteClient.scrollUntilShown(other.findViewById(R.id.recycler_view), "工程师");
        SiteClient.tap(other.findViewById(R.id.btn_chat));
        // With the one card spent, 阿杰's page shows the make-friend dialog again and starts no
        // activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MakeFriendDialog);
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
