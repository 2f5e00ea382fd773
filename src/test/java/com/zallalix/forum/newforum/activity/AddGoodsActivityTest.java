/*
 * Drives AddGoodsActivity from a bare host activity against a local site, with the looper paused.
 * The test waits for the shop's goods to load, narrows them by typing a keyword and ticks one.
 * Confirming hands the chosen items back through the callback given to navToActivity.
 */
package com.zallalix.forum.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** Goods in a post: the goods page lists the site shop's goods (publish/goods-list), narrowed by a keyword; the ones ticked go back to the post. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddGoodsActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theShopsGoodsAreListedNarrowedByAKeywordAndTheTickedOnesGoBackToThePost() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the lambda store the list the page hands back.
        List<?>[] chosen = new List<?>[1];
        // The null argument opens the page with nothing already chosen.
        AddGoodsActivity.navToActivity(host, null, data -> chosen[0] = data);
        AddGoodsActivity goods = Robolectric.buildActivity(AddGoodsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View page = goods.getWindow().getDecorView();
        // Both goods are awaited, so the filter below is seen to remove one of them.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "老街牛肉酱") && SiteClient.shows(page, "手工早茶点心礼盒"));

        ((EditText) goods.findViewById(R.id.et_search)).setText("牛肉");
        // Typing 牛肉 is enough to narrow the list, and only the beef sauce remains.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "老街牛肉酱") && !SiteClient.shows(page, "手工早茶点心礼盒"));
        SiteClient.find(page, v -> v.getId() == R.id.rl_choose).performClick();
        // The counter shows one chosen out of a limit of 10.
        assertEquals("1/10", ((TextView) goods.findViewById(R.id.tv_selected_num)).getText().toString());
        goods.findViewById(R.id.tv_confirm).performClick();

        ForumItemEntity picked = (ForumItemEntity) chosen[0].get(0);
        assertEquals(1, chosen[0].size());
        assertEquals("老街牛肉酱", picked.getTitle());
        // Goods go back to the post as items of type 4.
        assertEquals(4, picked.getType());
    }
}
