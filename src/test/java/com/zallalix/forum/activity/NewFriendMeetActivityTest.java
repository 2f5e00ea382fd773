/*
 * Tests the meeting cards with Robolectric's paused looper against a local ForumServer. In the
 * first test one user's like is sent straight through PaiFriendApi. The other user then opens the
 * meeting page through UrlRouter type code 18 and likes that user's card back. The match page
 * names the first user, and its say-hi button starts a chat with that user's uid; an API call then
 * shows that no card for the first user remains. In the second test the server's advanced meeting
 * setting is switched on, so the page asks 阿杰 for a meeting name of his own. The name picked from
 * the suggestions is committed and then shows on 小林's cards.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.EditDatingNameActivity;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import api.PaiFriendApi;
import forumserver.ForumServer;
import network.ApiClient;

/** Two users who like each other on the meeting cards are matched and the match page opens the chat. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewFriendMeetActivityTest {

    /**
     * Kept from startServer so a test can change the server's site settings.
     */
    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void twoUsersWhoLikeEachOtherAreMatchedAndSayHi() throws Exception {
        // 小林 liked 阿杰's card before (type 0, as the cards' like sends it)
        SiteClient.logIn("小林", "lin123");
        // This call goes through the API with no screen, under the session logIn has just set; a
        // ret of 0 is asserted.
        assertEquals(0, ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(2, 0, 1, 1).execute().body().getRet());

        SiteClient.logIn("阿杰", "jie456");
        // A bare activity serves as the host, so the intent that UrlRouter starts can be read back
        // through its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Type code 18 opens NewFriendMeetActivity, which the next line builds from the started
        // intent.
        UrlRouter.openByTypeCode(home, 18, "", "", "", 0, "");
        NewFriendMeetActivity meet = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View cards = meet.findViewById(R.id.rv_content);
        SiteClient.waitUntil(() -> SiteClient.shows(cards, "小林"));
        assertTrue(SiteClient.shows(cards, "24·165CM·设计师"));

        // Liking a card whose user already liked back starts the match page asynchronously, hence
        // the wait on the next line.
        meet.findViewById(R.id.iv_like_item_meet).performClick();
        SiteClient.waitUntil(() -> shadowOf(meet).peekNextStartedActivity() != null);
        Intent matched = shadowOf(meet).getNextStartedActivity();
        assertEquals(PairSuccessActivity.class.getName(), matched.getComponent().getClassName());
        PairSuccessActivity pair = Robolectric.buildActivity(PairSuccessActivity.class, matched).setup().get();
        assertTrue(((android.widget.TextView) pair.findViewById(R.id.tv_des_pairsuccess)).getText().toString().contains("小林"));

        SiteClient.pause();
        pair.findViewById(R.id.ll_sayhi_pairsuccess).performClick();
        Intent chat = shadowOf(pair).getNextStartedActivity();
        // The chat intent carries the matched user's uid as a string extra.
        assertEquals("1", chat.getStringExtra("uid"));

        // 小林 is seen: no card for 小林 any more
        assertEquals(0, ApiClient.getInstance().create(PaiFriendApi.class).getMeetView(1, 0).execute().body().getData().getList().size());
    }

    /** In advanced meeting, 阿杰 (meeting under the account name) is asked for a name of his own; picked, 小林's cards show it. */
    @Test
    public void advancedMeetingAsksForAMeetingNameOfOnesOwn() throws Exception {
        // The setting is changed on the server, and the next line has the client read the site
        // settings again.
        server.getSiteSettings().put("open_jiaoyou_advanced", 1);
        SiteClient.readSiteSettings();
        SiteClient.logIn("阿杰", "jie456");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(home, 18, "", "", "", 0, "");
        NewFriendMeetActivity meet = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the name prompt, not the location permission prompt the cards show too
        Supplier<Custom2btnDialog> ask = () -> (Custom2btnDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && SiteClient.shows(d.getWindow().getDecorView(), meet.getString(R.string.change_desc))).findFirst().orElse(null);
        // The page shows a location permission prompt too, so the getShownDialogs search picks the
        // dialog that shows the change_desc text, and getLatestDialog is not used.
        SiteClient.waitUntil(() -> ask.get() != null);
        ask.get().btnConfirm.performClick();
        EditDatingNameActivity name = Robolectric.buildActivity(EditDatingNameActivity.class, shadowOf(meet).getNextStartedActivity()).setup().get();
        // The name field starts out holding the account name.
        assertEquals("阿杰", ((android.widget.TextView) name.findViewById(R.id.et_edit_datingname)).getText().toString());
        SiteClient.severalRowsShow(name.findViewById(R.id.rv_edit_datingname));
        // The picked row is the one whose only text is "阿杰1".
        SiteClient.find(name.findViewById(R.id.rv_edit_datingname), v -> SiteClient.texts(v).equals(java.util.Arrays.asList("阿杰1"))).performClick();
        SiteClient.pause();
        name.findViewById(R.id.tv_commit_edit_datingname).performClick();
        // Committing the name finishes the edit page once the server has answered.
        SiteClient.waitUntil(name::isFinishing);

        SiteClient.logIn("小林", "lin123");
        // The same host routes again, now under 小林's session; the earlier intent was already taken
        // from its queue.
        UrlRouter.openByTypeCode(home, 18, "", "", "", 0, "");
        NewFriendMeetActivity hers = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(hers.findViewById(R.id.rv_content), "阿杰1"));
    }
}
