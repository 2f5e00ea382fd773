/*
 * A Robolectric test of the AI-mark chooser. The chooser is opened with mark id 0, a row is picked
 * and confirmed, and the id it returns is read from the result. That id goes into a publish page's
 * mark set, which is saved as a new draft and published by PaiPublishTask. Once the draft has left
 * DataStore, the test loads the first feed item and opens its detail page. There it waits for the
 * post's content followed by the chosen mark's label. Before each test the forum server is started
 * and a user is logged in.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.pai.MarkSetItem;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.entity.pai.PaiPublishTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.data.DataStore;
import forumserver.ForumServer;
import network.ApiClient;

/**
 * The AI-content marks, opened as the publish forms' AI button opens them; the mark chosen goes with
 * the short post (as the short-post form hands its result to the publish task) and shows on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AiDeclarationActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theChosenMarkGoesWithThePostAndShowsOnIt() throws Exception {
        // 0 is the starting choice and also the default read back at the result, so a missing
        // extra reads as 0 too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiDeclarationActivity.class).putExtra("ai_declaration_id", 0);
        AiDeclarationActivity marks = Robolectric.buildActivity(AiDeclarationActivity.class, intent).setup().get();
        View list = marks.findViewById(R.id.recycler_view);
        // The rows come from the server, so the test waits for one before checking another.
        SiteClient.waitUntil(() -> SiteClient.shows(list, "内容含AI生成部分"));
        assertTrue(SiteClient.shows(list, "内容由AI生成"));

        View row = SiteClient.find(list, view -> view instanceof TextView && "内容含AI生成部分".equals(((TextView) view).getText().toString()));
        // Climbs from the label to the nearest ancestor that has a click listener, which is the
        // row that takes the tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        marks.findViewById(R.id.btn_confirm).performClick();
        // Confirming must finish with RESULT_OK and put the chosen id in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(marks).getResultCode());
        int markId = shadowOf(marks).getResultIntent().getIntExtra("ai_declaration_id", 0);

        PaiPublishPageData pageData = new PaiPublishPageData();
        pageData.content = "用AI画的晚霞";
        pageData.mark_set.add(new MarkSetItem(markId, ""));
        pageData.isLongClickPublish = true;
        // The page data is stored as JSON in a new draft; the draft id ties the publish task to
        // that draft.
        long draftId = DataStore.createNewDraft(-1, 3, JSON.toJSONString(pageData), 1).getDraftId();
        new PaiPublishTask("1").setUploadPaiTaskStart(true, draftId, pageData);
        // The draft disappearing from DataStore is the sign that publishing has finished.
        SiteClient.waitUntil(() -> DataStore.findNewDraftByDraftId(draftId) == null);

        // Takes the first item of feed page 1; its data arrives as a fastjson JSONObject, which
        // the next line casts to read the id.
        Object first = ApiClient.getInstance().create(PaiService.class).getIndex(1, 1, "").execute().body().getData().getFeed().get(0).getData();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class)
                .putExtra("id", ((com.alibaba.fastjson.JSONObject) first).getString("id"));
        PaiDetailActivity activity = Robolectric.buildActivity(PaiDetailActivity.class, detail).setup().get();
        // The fragment and its view may not exist yet, so both are checked inside the wait. The
        // content and the mark label are expected as one text joined by a newline.
        SiteClient.waitUntil(() -> activity.fragment != null && activity.fragment.getView() != null
                && SiteClient.shows(activity.fragment.getView(), "用AI画的晚霞\n内容含AI生成部分"));
    }
}
