/*
 * Checks that PaiDelegateAdapter turns a feed into one child adapter per item and can drop items
 * by their id or by their user's id. Three items are built by the pai helper and bound under
 * TAB_TYPE_ONE. Two are then removed in turn, and the footer state that decides canLoadMore is
 * switched.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaiDelegateAdapterTest {

    /**
     * Builds a feed item of type 121 whose fastjson data holds the id, the user_id and a nickname
     * made from the user id; for example, pai(3, 10) gets the nickname "user10".
     */
    private static ModuleItemEntity pai(int id, int userId) {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("user_id", userId);
        data.put("nickname", "user" + userId);
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(121);
        item.setData(data);
        return item;
    }

    @Test
    public void feedBuildsOnePaiRowEachAndDeletesByPaiAndByUser() {
        Application app = RuntimeEnvironment.getApplication();
        PaiDelegateAdapter adapter = new PaiDelegateAdapter(app, new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(app), null);
        List<ModuleItemEntity> feed = new ArrayList<>();
        feed.add(pai(1, 10));
        feed.add(pai(2, 20));
        feed.add(pai(3, 10));
        ModuleDataEntity.DataEntity data = new ModuleDataEntity.DataEntity();
        data.setFeed(feed);

        adapter.bindModuleData(data, PaiDelegateAdapter.TAB_TYPE_ONE);
        // Each of the three feed items gets its own child adapter.
        assertEquals(3, adapter.getAdapters().size());
        // three pai rows and the footer
        assertEquals(4, adapter.getItemCount());

        // Removing id 2 leaves ids 1 and 3, so one child adapter goes and findPaiAdapterById(2)
        // then finds nothing.
        adapter.deletePai(2);
        assertEquals(2, adapter.getAdapters().size());
        assertEquals(null, adapter.findPaiAdapterById(2));

        // Both remaining items, ids 1 and 3, were built with user 10, so deleting that user leaves
        // no first-feed adapter.
        adapter.deleteUserWithId(10);
        assertEquals(0, adapter.getFirstFeedAdapters().size());

        // These two states are checked only through canLoadMore: 1104 lets it answer true and 1105
        // makes it answer false.
        adapter.setFooterState(1104);
        assertTrue(adapter.canLoadMore());
        adapter.setFooterState(1105);
        assertFalse(adapter.canLoadMore());
    }
}
