package com.zallalix.forum.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;

/** A gift sent from a dating page (paid in coins) puts its giver on the user's popularity rank, this week's tab first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingGiftPopularityActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aGiftSentFromTheDatingPageRanksItsGiver() throws Exception {
        SiteClient.logIn("小林", "lin123");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=2");
        SiteClient.waitUntil(() -> page.findViewById(R.id.ll_rank_datinghome) != null);
        SiteClient.pause();

        // a flower (10 coins of 小林's 30) from the page's gift button
        SiteClient.tap(page.findViewById(R.id.btn_gift));
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && SiteClient.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "鲜花\n10金币"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SiteClient.find(dialog, view -> view instanceof TextView && "鲜花\n10金币".equals(((TextView) view).getText().toString())).performClick();
        SiteClient.find(dialog, view -> view instanceof Button && "赠送".equals(((Button) view).getText().toString())).performClick();
        SiteClient.waitUntil(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));

        SiteClient.pause();
        page.findViewById(R.id.ll_rank_datinghome).performClick();
        DatingGiftPopularityActivity rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View pages = rank.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "小林"));
        assertTrue(SiteClient.shows(pages, "10"));
    }

    @Test
    public void aUsersAllTimeRankListsTheirGiversSeveralAScreen() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        SiteClient.waitUntil(() -> page.findViewById(R.id.ll_rank_datinghome) != null);
        SiteClient.pause();
        page.findViewById(R.id.ll_rank_datinghome).performClick();
        DatingGiftPopularityActivity rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        SiteClient.find(rank.findViewById(R.id.tab_layout), v -> v.hasOnClickListeners() && SiteClient.shows(v, "总榜")).performClick();
        View pages = rank.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "小雨"));
        View list = SiteClient.find(pages, v -> v.getId() == R.id.rv_datingcharm && SiteClient.shows(v, "小雨"));
        SiteClient.severalRowsShow((androidx.recyclerview.widget.RecyclerView) list);
        // a giver's row shows no spinner of its own
        assertTrue(SiteClient.find(list, v -> v instanceof android.widget.ProgressBar && v.isShown()) == null);
    }
}
