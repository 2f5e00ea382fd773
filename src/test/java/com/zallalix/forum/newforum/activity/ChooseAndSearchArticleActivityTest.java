package com.zallalix.forum.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Forum.ForumScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

/** An article link in a post: the link form's "my articles" lists the user's posts (publish/search-thread), and the one tapped fills the link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChooseAndSearchArticleActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void myArticlesListTheUsersPostsAndTheOneTappedFillsTheLink() throws Exception {
        SiteClient.start();
        // 小雨 is logged in, so the list holds that user's posts.
        SiteClient.logIn("小雨", "yu789");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is left empty, because this test reads the form's own fields.
        AddFormLinkActivity.navToActivity(host, null, data -> { });
        AddFormLinkActivity form = Robolectric.buildActivity(AddFormLinkActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        form.findViewById(R.id.tv_to_my_article).performClick();
        // The form starts the article list, and that Intent is used to build it.
        ChooseAndSearchArticleActivity mine = Robolectric.buildActivity(ChooseAndSearchArticleActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        View page = mine.getWindow().getDecorView();
        // The list must hold exactly one title, 周末早茶去哪儿.
        SiteClient.waitUntil(() -> ForumScreens.postTitles(page).equals(Arrays.asList("周末早茶去哪儿")));
        ForumScreens.postRows(page).get(0).itemView.performClick();

        assertEquals("周末早茶去哪儿", ((EditText) form.findViewById(R.id.et_describe_content)).getText().toString());
        // The address is an in-app forum link naming the thread by tid 1002.
        assertEquals("forum://thread?tid=1002", ((EditText) form.findViewById(R.id.et_my_address)).getText().toString());
    }
}
