package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import network.ApiClient;

/** A board's sort types (forum://forumpublish?fid=&is_sort=1): one is chosen, its single choice picked, and the post shows both. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectTypeActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @After
    public void forgetTheSiteSettings() {
        BaseSettingUtils.setSettingData(null); // the settings the form read are this test's site's
    }

    @Test
    public void aSortTypeAndItsChoiceAreSentWithThePostWhichShowsThem() throws Exception {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLink(host, "forum://forumpublish?fid=21&is_sort=1", 0);
        SelectTypeActivity types = Robolectric.buildActivity(SelectTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View list = types.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(list, "器材转让") && SiteClient.shows(list, "约拍"));
        SiteClient.pause();
        SiteClient.find(list, v -> v.hasOnClickListeners() && SiteClient.shows(v, "器材转让")).performClick();

        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        View window = form.getWindow().getDecorView();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled() && SiteClient.shows(window, "成色"));
        SiteClient.find(window, v -> v.getId() == R.id.ll_select).performClick();
        SingleSelectActivity choices = Robolectric.buildActivity(SingleSelectActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        View options = choices.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(options, "九成新"));
        SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "九成新")).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "九成新"));

        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("出一台旧相机");
        ((EditText) form.findViewById(R.id.tv_input_content)).setText("用了两年，镜头无划痕。");
        SiteClient.pause();
        form.tv_forum_publish.performClick();
        ForumService forum = ApiClient.getInstance().create(ForumService.class);
        SiteClient.waitUntil(() -> {
            try {
                return forum.getWebString(new HashMap<>(), "1004", 1, 0, 0, 0, 0, "", 0).execute().body().getData() != null;
            } catch (Exception e) {
                return false;
            }
        });
        String page = forum.getWebString(new HashMap<>(), "1004", 1, 0, 0, 0, 0, "", 0).execute().body().getData().getData();
        assertTrue(page, page.contains("器材转让") && page.contains("成色：九成新"));
    }
}
