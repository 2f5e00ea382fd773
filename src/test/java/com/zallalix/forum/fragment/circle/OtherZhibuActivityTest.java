/*
 * Robolectric tests of OtherZhibuActivity's ranking page against a started forum server. The
 * activity is opened through navToActivity from a bare activity, its first fragment is taken as
 * the ZhiBuListFragment, and the rows are read through rows(). One test expects three rows with
 * 城东支部 first, then a search that narrows them to 城西支部; the other expects a search for 城南 to empty
 * the list.
 */
package com.zallalix.forum.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.entity.ZhiBuEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class OtherZhibuActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theBranchRankingComesFromTheServerAndASearchNarrowsIt() throws Exception {
        server = SiteClient.start();

        // A plain Activity serves only as the caller for navToActivity; the intent it records is
        // what builds the real page.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OtherZhibuActivity.navToActivity(home);
        OtherZhibuActivity activity = Robolectric.buildActivity(OtherZhibuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling the main looper lets work posted during setup run before the fragment list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ZhiBuListFragment ranking = (ZhiBuListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // rows() is null until the recycler has an adapter, so the null check comes first; the
        // wait then holds until all three rows are loaded.
        SiteClient.waitUntil(() -> rows(ranking) != null && rows(ranking).getData().size() == 3);
        assertEquals("城东支部", rows(ranking).getItem(0).name);
        SiteClient.severalRowsShow(ranking.recyclerView.getRecycleView());

        // The search bar is tapped before the text is typed, and the narrowed list comes back from
        // the server asynchronously.
        ranking.rlSearchBar.performClick();
        ranking.editContactsName.setText("城西");
        SiteClient.waitUntil(() -> rows(ranking).getData().size() == 1);
        assertEquals("城西支部", rows(ranking).getItem(0).name);
    }

    @Test
    public void aSearchThatNoBranchMatchesEmptiesTheRanking() throws Exception {
        server = SiteClient.start();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OtherZhibuActivity.navToActivity(home);
        OtherZhibuActivity activity = Robolectric.buildActivity(OtherZhibuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ZhiBuListFragment ranking = (ZhiBuListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SiteClient.waitUntil(() -> rows(ranking) != null && rows(ranking).getData().size() == 3);

        ranking.rlSearchBar.performClick();
        ranking.editContactsName.setText("城南");
        SiteClient.waitUntil(() -> rows(ranking).getData().isEmpty());
        // Besides the empty adapter, the page's view must no longer show a row from the unfiltered
        // ranking.
        assertFalse(SiteClient.shows(ranking.getView(), "城东支部"));
    }

    /**
     * An unchecked cast of the recycler's adapter; it returns null while none is set and throws
     * ClassCastException if an adapter of another type is set.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<ZhiBuEntity, ?> rows(ZhiBuListFragment ranking) {
        return (BaseQuickAdapter<ZhiBuEntity, ?>) ranking.recyclerView.getRecycleView().getAdapter();
    }
}
