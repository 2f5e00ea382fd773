/*
 * Drives the special-topic chooser end to end against a local forum server. A bare Activity acts
 * as the publisher and launches the chooser through naveToActivity with a callback. The chooser is
 * then built from the intent that launch recorded. The test checks the chooser's list before and
 * after a keyword search, and checks that tapping a row hands that row's result back through the
 * callback and finishes the chooser.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyrofen.base.entity.TopicSearchResult;

import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseSpecialTopicActivityTest {

    private ForumServer server;
    private TopicSearchResult chosen;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theTopicsSearchedOnTheServerAndTheOneTappedGoBackToThePublisher() throws Exception {
        server = SiteClient.start();

        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback stores the pick in the chosen field, which the last assertions read.
        // Robolectric only records the start, so the next line builds the chooser from that
        // recorded intent.
        ChooseSpecialTopicActivity.naveToActivity(publisher, 0, data -> chosen = data);
        ChooseSpecialTopicActivity activity = Robolectric.buildActivity(ChooseSpecialTopicActivity.class,
                shadowOf(publisher).getNextStartedActivity()).setup().get();
        // The list fills asynchronously, so the test waits for all three unfiltered topics before
        // reading the first one.
        SiteClient.waitUntil(() -> activity.adapter.getCount() == 3);
        assertEquals("本地美食", activity.adapter.getItem(0));

        activity.search("美食");
        SiteClient.waitUntil(() -> activity.adapter.getCount() == 2);
        assertEquals("美食探店", activity.adapter.getItem(1));

        // Row 1 of the filtered list is the second match, 美食探店. Its result is expected to carry id
        // 3, which is not its position in the list.
        shadowOf(activity.listView).performItemClick(1);
        assertEquals(3, chosen.getId());
        assertTrue(activity.isFinishing());
    }
}
