package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.newforum.activity.ForumDetailEditActivity;
import com.zallalix.forum.newforum.activity.NewForumPublishActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import forumserver.ForumServer;

/** A topic a short post names is made, its maker's; it is listed among my topics, the recommended ones and those a new post can take. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaiTopicActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aTopicMadeByAPostIsListedAndCanBeChosenForTheNext() throws Exception {
        PaiParticipateListActivityTest.publish("阿杰", "jie456", "今晚江边见 #夜跑#");
        PaiParticipateListActivityTest.publish("阿杰", "jie456", "又跑了五公里 #夜跑#");

        // my topics, from its link
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.createRouteIntent(home, "forum://paimytopic?uid=2", null);
        PaiMyTopicActivity mine = Robolectric.buildActivity(PaiMyTopicActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(mine.recyclerView, "夜跑"));
        assertEquals(false, SiteClient.shows(mine.recyclerView, "周末去哪儿"));

        // the recommended topics, as the page bridge's jumpTopic opens them: the most posts first
        PaiTopicActivity recommended = Robolectric.buildActivity(PaiTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiTopicActivity.class)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(recommended.qfPullRefreshRecycleView, "周末去哪儿"));
        java.util.List<String> shown = SiteClient.texts(recommended.qfPullRefreshRecycleView);
        assertTrue(shown.indexOf("夜跑") < shown.indexOf("周末去哪儿"));

        // the topic button of a block of the publish form: the topics I used first, then the hot ones
        Activity board = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(board, 11);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> editor.findViewById(R.id.iv_bianji) != null);
        editor.findViewById(R.id.iv_bianji).performClick();
        ForumDetailEditActivity block = Robolectric.buildActivity(ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        block.findViewById(R.id.iv_huati).performClick();
        Pai_Publish_ChooseTopicActivity chooser = Robolectric.buildActivity(Pai_Publish_ChooseTopicActivity.class, shadowOf(block).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(chooser.recyclerView, "夜跑"));
        // the recently used (夜跑), then the hot ones (夜跑, 周末去哪儿)
        assertEquals(java.util.Arrays.asList("夜跑", "2条动态", "夜跑", "2条动态", "周末去哪儿", "1条动态"),
                SiteClient.texts(chooser.recyclerView).subList(0, 6));

        View row = SiteClient.find(chooser.recyclerView, view -> view instanceof TextView && "夜跑".equals(((TextView) view).getText().toString()));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(chooser.isFinishing());
    }

    /** The topic chooser of a short post (as its topic button opens it), searched: a word no topic has offers it as a new topic; a topic found is chosen. */
    @Test
    public void aTopicSearchedInTheChooserIsListedAndChosen() throws Exception {
        PaiParticipateListActivityTest.publish("阿杰", "jie456", "约个晨跑 #周末晨跑#");
        Pai_Publish_ChooseTopicActivity chooser = Robolectric.buildActivity(Pai_Publish_ChooseTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Pai_Publish_ChooseTopicActivity.class)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(chooser.recyclerView, "周末去哪儿"));
        EditText search = chooser.findViewById(R.id.et_searchornewtopic);
        search.setText("夜跑");
        SiteClient.waitUntil(() -> SiteClient.texts(chooser.recyclerView).containsAll(java.util.Arrays.asList("夜跑", "点击创建新话题")));

        search.setText("晨跑");
        SiteClient.waitUntil(() -> SiteClient.shows(chooser.recyclerView, "周末晨跑"));
        assertEquals(false, SiteClient.shows(chooser.recyclerView, "周末去哪儿"));
        SiteClient.find(chooser.recyclerView, view -> view.getId() == R.id.rel_item_topic && SiteClient.shows(view, "周末晨跑")).performClick();
        assertEquals("#周末晨跑#", shadowOf(chooser).getResultIntent().getStringExtra("pai_name"));
    }
}
