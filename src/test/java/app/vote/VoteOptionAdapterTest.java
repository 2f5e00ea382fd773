package app.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteOrAnswerOptions;
import com.cyrofen.base.entity.infoflowmodule.vote.VoteorAnswerItems;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.quadalio.qfim.http.converter.FastJsonConverterFactory;
import com.zallalix.forum.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dao.DbManager;
import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoteOptionAdapterTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void resultsStayHiddenUntilTheUserVotesThenTheCountsShowWithTheirChoiceMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityStackUtils.init(app);
        server = new ForumServer(0).start();
        server.addVote("9", "apple", "pear");
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));
        DbManager.init(app);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().setUserDataEntity(user);

        List<VoteOrAnswerOptions> options = Arrays.asList(option("apple"), option("pear"));
        VoteorAnswerItems vote = new VoteorAnswerItems();
        vote.setVote_id(9);
        vote.setTid("100");
        vote.setOptions(new ArrayList<Object>(options));
        final List<String> changes = new ArrayList<>();
        VoteOptionAdapter adapter = new VoteOptionAdapter(options);
        adapter.setVoteData(vote, changes::add);
        BaseViewHolder pear = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(pear, 1);
        assertEquals(View.GONE, pear.getView(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, pear.getView(R.id.rl_progress).getVisibility());

        pear.getView(R.id.outview).performClick();
        for (int i = 0; i < 100 && changes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, changes.size());
        assertEquals(1, vote.getJoin());
        assertEquals("pear", vote.getOption());
        assertEquals(1, vote.getTotal());
        assertEquals(1, ((JSONObject) JSONObject.toJSON(vote.getOptions().get(1))).getIntValue("num"));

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
