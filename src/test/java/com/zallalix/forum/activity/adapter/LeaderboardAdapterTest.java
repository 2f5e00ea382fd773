/*
 * Checks the leaderboard adapter's header text and the order in which it keeps users.
 * setUsersWithRewardCount takes a list and a rewarder count; the header row at position 0 shows
 * the count. The map given to the constructor is shared with the adapter, so the test can read
 * what the adapter writes into it.
 */
package com.zallalix.forum.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.live.userBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaderboardAdapterTest {

    /**
     * Builds users carrying only a uid, in the order given.
     */
    private static List<userBean> users(int... uids) {
        List<userBean> list = new ArrayList<>();
        for (int uid : uids) {
            userBean user = new userBean();
            user.setUid(uid);
            list.add(user);
        }
        return list;
    }

    /**
     * Creates and binds the holder at position 0, which is the header, and reads its count text.
     */
    private static String header(LeaderboardAdapter adapter) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.tv_reward_num_list_player)).getText().toString();
    }

    @Test
    public void videoHeaderCountsRewardersAndListIsReversed() {
        HashMap<Integer, Integer> giftUser = new HashMap<>();
        // The final true selects the video form, whose header text is checked below.
        LeaderboardAdapter adapter = new LeaderboardAdapter(RuntimeEnvironment.getApplication(), giftUser, true);
        List<userBean> list = users(1, 2, 3, 4, 5);
        adapter.setUsersWithRewardCount(list, 5);
        // The list passed in is reversed in place: uids 1 to 5 become 5, 4, 3, 2, 1, so element 0
        // has uid 5.
        assertEquals(Integer.valueOf(5), list.get(0).getUid());
        // With 5 rewarders the header carries an extra leading word; with 2 it does not.
        assertEquals("等5人已打赏", header(adapter));
        // After the call, the shared map holds key 5 with value 5.
        assertEquals(Integer.valueOf(5), giftUser.get(5));

        adapter.setUsersWithRewardCount(users(1, 2), 2);
        assertEquals("2人已打赏", header(adapter));
    }
}
