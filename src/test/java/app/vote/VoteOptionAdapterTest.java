/*
 * Drives VoteOptionAdapter against a forum server holding vote 9 with two options, with a user
 * logged in. Before the vote, a bound row hides its count and progress bar. A click on the pear
 * row sends the vote. Afterwards the vote object holds the choice, the total and pear's count, and
 * rebinding shows the results with the arrow on the chosen row only. ActivityStackUtils,
 * DbManager, the server and the login are all set up before the adapter is made.
 */
package app.vote;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteOrAnswerOptions;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteorAnswerItems;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dao.DbManager;
import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class VoteOptionAdapterTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void resultsStayHiddenUntilTheUserVotesThenTheCountsShowWithTheirChoiceMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityStackUtils.init(app);
        DbManager.init(app);
        server = SiteClient.start();
        // Id 9 and the option texts match the VoteorAnswerItems built below.
        server.addVote("9", "apple", "pear");
        SiteClient.logIn("小林", "lin123");

        // The same option objects fill the adapter and the vote. The vote's list is typed as
        // Object, which is why pear's count is read below through JSONObject.toJSON.
        List<VoteOrAnswerOptions> options = Arrays.asList(option("apple"), option("pear"));
        VoteorAnswerItems vote = new VoteorAnswerItems();
        vote.setVote_id(9);
        vote.setTid("100");
        vote.setOptions(new ArrayList<Object>(options));
        final List<String> changes = new ArrayList<>();
        VoteOptionAdapter adapter = new VoteOptionAdapter(options);
        // changes::add is called for each update the adapter reports, and the test waits for the
        // first.
        adapter.setVoteData(vote, changes::add);
        // The holder is made with a bare FrameLayout as parent and bound at position 1, the pear
        // row.
        BaseViewHolder pear = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(pear, 1);
        // Before the user has voted, the count text and the progress bar of the row are hidden.
        assertEquals(View.GONE, pear.getView(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, pear.getView(R.id.rl_progress).getVisibility());

        pear.getView(R.id.outview).performClick();
        // The click sends the vote to the server, so the test polls until the adapter reports a
        // change.
        SiteClient.waitUntil(() -> !changes.isEmpty());
        assertEquals(1, changes.size());
        // A join of 1, the chosen text, a total of 1 and pear's count of 1 show that the server's
        // answer was written back into the vote.
        assertEquals(1, vote.getJoin());
        assertEquals("pear", vote.getOption());
        assertEquals(1, vote.getTotal());
        assertEquals(1, ((JSONObject) JSONObject.toJSON(vote.getOptions().get(1))).getIntValue("num"));

        // Rebinding the same holder at 1 and then at 0 shows that the arrow follows the chosen
        // option, not the holder.
        adapter.onBindViewHolder(pear, 1);
        assertEquals(View.VISIBLE, pear.getView(R.id.tv_right).getVisibility());
        assertEquals(View.VISIBLE, pear.getView(R.id.iv_arrow).getVisibility());
        adapter.onBindViewHolder(pear, 0);
        assertEquals(View.GONE, pear.getView(R.id.iv_arrow).getVisibility());
    }

    private static VoteOrAnswerOptions option(String text) {
        VoteOrAnswerOptions option = new VoteOrAnswerOptions();
        option.setOption(text);
        return option;
    }
}
