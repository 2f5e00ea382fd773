/*
 * Checks the cover background flow of a user's own page: the cover image opens the background
 * list, an item opens a preview, and confirming there saves it. The cover index is read from the
 * page's data on the page that stays open and on a newly opened one, so the test covers both the
 * in-place update and what the server returns after the change. The server is started inside the
 * test, and the stopsTheServers rule cleans up after it.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.adapter.PersonHomeHeaderModuleAdapter;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonBgActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Opens the page the way a type 4 user entry does and waits until the cover image view exists.
     */
    private static PersonHomeActivity open(int uid) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, uid, "", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> page.findViewById(R.id.ivbg_person_home) != null);
        return page;
    }

    private static int cover(PersonHomeActivity page) {
        // The first top module's data is serialized and parsed again with fastjson to read its
        // cover field; getIntValue gives 0 if the field is missing.
        return JSON.parseObject(JSON.toJSONString(page.dataEntity.getTop().get(0).getData())).getIntValue("cover");
    }

    @Test
    public void theOwnPagesCoverOpensTheBackgroundsAndTheOneSetShowsOnThePage() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonHomeActivity page = open(1);
        // The uid 1 account starts with cover 1.
        assertEquals(1, cover(page));

        page.findViewById(R.id.ivbg_person_home).performClick();
        PersonBgActivity backgrounds = Robolectric.buildActivity(PersonBgActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The list has to hold three backgrounds before one is tapped.
        SiteClient.waitUntil(() -> backgrounds.adapter.getItemCount() == 3);
        // Taps the item at adapter position 1; the preview's title then reads 2/2.
        backgrounds.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        PersonBgChangeActivity preview = Robolectric.buildActivity(PersonBgChangeActivity.class, shadowOf(backgrounds).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        preview.findViewById(R.id.rl_change).performClick();
        // Confirming closes both the preview and the background list.
        SiteClient.waitUntil(() -> preview.isFinishing() && backgrounds.isFinishing());
        // the page it was opened from shows it at once
        assertTrue(((PersonHomeHeaderModuleAdapter) page.headerAdapter.getAdapters().get(0)).getModuleData().getAttach().getOrigin_url().endsWith("background/2.jpg"));

        // A freshly opened page reads cover 2, so the change reached the server and not only the
        // open page.
        PersonHomeActivity again = open(1);
        assertEquals(2, cover(again));
    }
}
