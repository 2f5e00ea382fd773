/*
 * Exercises the popularity rank that a dating page's 人气榜 row opens, against a local forum server.
 * One test logs in as 小林 and sends gifts from 阿杰's page, expects the second gift to be refused,
 * then finds 小林 on the rank. Another logs in as 阿杰, opens 小林's all-time tab and checks that
 * several giver rows fit a screen. A third stops the server before the rank loads and restarts it
 * on the same port before tapping the failure row. All three reach the rank through rankRow.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    public void aGiftSentFromTheDatingPageRanksItsGiverAndOneTheCoinsLeftDontPayIsRefused() throws Exception {
        SiteClient.logIn("小林", "lin123");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=2");
        View rankRow = rankRow(page);
        String gifts = ((TextView) page.findViewById(R.id.tv_gift_num_datinghome)).getText().toString();
        // oneMore is the count text expected after exactly one more gift: the digits of the
        // current text plus one, between the gift and individual strings. For example, a text
        // whose digits are 2 gives the two strings around 3.
        String oneMore = page.getString(R.string.gift) + (Integer.parseInt(gifts.replaceAll("\\D", "")) + 1) + page.getString(R.string.individual);

        // a cake (20 coins of 小林's 30) from the page's gift button, then one more, which the 10 left don't pay for
        for (String answer : new String[] {"赠送成功", "金币不足"}) {
            SiteClient.pause();
            SiteClient.tap(page.findViewById(R.id.btn_gift));
            SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && SiteClient.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "蛋糕\n20金币"));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            SiteClient.tap(SiteClient.find(dialog, view -> view instanceof TextView && "蛋糕\n20金币".equals(((TextView) view).getText().toString())));
            SiteClient.tap(SiteClient.find(dialog, view -> view instanceof Button && "赠送".equals(((Button) view).getText().toString())));
            // Each pass waits for its own toast, so the first gift must succeed and the second
            // must be refused.
            SiteClient.waitUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            // the page reloads after a gift sent, and counts it
            SiteClient.waitUntil(() -> oneMore.equals(((TextView) page.findViewById(R.id.tv_gift_num_datinghome)).getText().toString()));
        }

        SiteClient.pause();
        SiteClient.tap(rankRow);
        // Tapping the rank row only records an intent, and the rank is built from it here.
        DatingGiftPopularityActivity rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View pages = rank.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "小林"));
        // The assertion message carries every text in the pager, so a failure shows what was
        // listed. 20 matches the single cake that went through, since the refused one adds
        // nothing.
        assertTrue(SiteClient.texts(pages).toString(), SiteClient.shows(pages, "20"));
    }

    @Test
    public void aUsersAllTimeRankListsTheirGiversSeveralAScreen() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        SiteClient.tap(rankRow(page));
        DatingGiftPopularityActivity rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The 总榜 tab is found by its text among the clickable views inside the tab layout, and
        // tapping it switches the pager to the all-time page.
        SiteClient.tap(SiteClient.find(rank.findViewById(R.id.tab_layout), v -> v.hasOnClickListeners() && SiteClient.shows(v, "总榜")));
        View pages = rank.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "小雨"));
        // The pager holds several pages, so the list is the rv_datingcharm instance that shows 小雨,
        // which is the all-time one.
        View list = SiteClient.find(pages, v -> v.getId() == R.id.rv_datingcharm && SiteClient.shows(v, "小雨"));
        SiteClient.severalRowsShow((androidx.recyclerview.widget.RecyclerView) list);
        // a giver's row shows no spinner of its own
        assertTrue(SiteClient.find(list, v -> v instanceof android.widget.ProgressBar && v.isShown()) == null);
    }

    /** The rank opened while the site can't be reached shows its failure; tapped once the site is back, it lists the givers. */
    @Test
    public void aRankThatFailedToLoadListsItsGiversOnRetry() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        View rankRow = rankRow(page);
        // The port is kept so the server can be started again at the address the app already uses.
        int port = server.getPort();
        server.stop();
        SiteClient.tap(rankRow);
        DatingGiftPopularityActivity rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        SiteClient.tap(SiteClient.find(rank.findViewById(R.id.tab_layout), v -> v.hasOnClickListeners() && SiteClient.shows(v, "总榜")));
        androidx.viewpager.widget.ViewPager pages = rank.findViewById(R.id.view_pager);
        // the page the tab selected (the pager's scroll to it is not animated here), and its failure
        View total = SiteClient.find(pages, v -> v.getParent() == pages && v.getLeft() == pages.getCurrentItem() * pages.getWidth());
        // A failure view is any clickable view whose text starts with 加载失败, matched by prefix so
        // any text after it does not matter.
        java.util.function.Predicate<View> failed = v -> v.hasOnClickListeners() && SiteClient.texts(v).stream().anyMatch(text -> text.startsWith("加载失败"));
        SiteClient.waitUntil(() -> SiteClient.find(total, failed) != null);
        // The finally block stops the restarted server even when the retry wait fails.
        ForumServer back = new ForumServer(port).start();
        try {
            SiteClient.pause();
            // Clicking the failure view is the retry. 小雨 is then awaited in that same page.
            SiteClient.find(total, failed).performClick();
            SiteClient.waitUntil(() -> SiteClient.shows(total, "小雨"));
        } finally {
            back.stop();
        }
    }

    /** The page's list scrolled down to its last card, the user's info, whose 人气榜 row it returns. */
    private static View rankRow(DatingHomeActivity page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        SiteClient.waitUntil(() -> {
            // The list is scrolled to its last item on every poll, because the rank row appears
            // only once that card is bound. Math.max keeps an empty adapter at position 0 rather
            // than -1.
            list.scrollToPosition(Math.max(list.getAdapter().getItemCount() - 1, 0));
            return page.findViewById(R.id.ll_rank_datinghome) != null;
        });
        SiteClient.pause();
        return page.findViewById(R.id.ll_rank_datinghome);
    }
}
