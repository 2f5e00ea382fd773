/*
 * Tests the participants row of a topic page against a local server, with Robolectric's paused
 * looper. A user first publishes a short post tagged with the topic through the API. The topic
 * page with TAG_ID "1" then shows its participants row. Tapping the row opens the participants
 * list, which must show the new poster above the existing one, along with a default signature
 * text.
 */
package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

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
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaiParticipateListActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** A short post by a user, as the publish task sends it. */
    static void publish(String name, String password, String content) throws Exception {
        SiteClient.logIn(name, password);
        Pai_Upload_Parmer_Entity post = new Pai_Upload_Parmer_Entity();
        post.setContent(content);
        assertEquals(0, ApiClient.getInstance().create(PaiService.class).getPaiPublish(post).execute().body().getRet());
    }

    @Test
    public void theTopicsParticipantsRowListsWhoPostedUnderIt() throws Exception {
        // The hashtag in the content links this post to topic "1", which the next line opens.
        publish("阿杰", "jie456", "去爬山 #周末去哪儿#");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiTagActivity.class).putExtra(PaiTagActivity.TAG_ID, "1");
        PaiTagActivity topic = Robolectric.buildActivity(PaiTagActivity.class, intent).setup().get();
        // The row is hidden until the topic's data has loaded, so it is clicked only once it
        // shows.
        SiteClient.waitUntil(() -> topic.findViewById(R.id.ll_participants).isShown());

        topic.findViewById(R.id.ll_participants).performClick();
        PaiParticipateListActivity list = Robolectric.buildActivity(PaiParticipateListActivity.class, shadowOf(topic).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(list.recyclerView, "小林"));
        java.util.List<String> shown = SiteClient.texts(list.recyclerView);
        // 阿杰, who posted last, must come above 小林.
        assertEquals(true, shown.indexOf("阿杰") >= 0 && shown.indexOf("阿杰") < shown.indexOf("小林"));
        // This text is shown for a participant with no signature of their own.
        assertEquals(true, SiteClient.shows(list.recyclerView, "这人很懒，什么都没有留下..."));
        // Called on the list after its contents are checked.
        SiteClient.severalRowsShow(list.recyclerView);
    }
}
