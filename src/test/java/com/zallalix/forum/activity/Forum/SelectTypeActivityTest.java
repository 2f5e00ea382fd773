/*
 * Drives the sort-type publish flow for board 21 against the test server. Each test signs in,
 * opens the type list from a forumpublish link and taps a type. It then fills one field through
 * the choice screen that field starts, publishes, and reads back the server's page for post 1004.
 * The three tests cover a single choice, a two-option multiple choice and a two-level choice; the
 * last also checks the toast for an empty required field. No screen is launched for real: each
 * started intent is taken from the starting activity's shadow and built into the next activity by
 * hand.
 */
package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyrofen.base.apiservice.ForumService;
import com.miterix.utilslibrary.ClickUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import network.ApiClient;

/** A board's sort types (forum://forumpublish?fid=&is_sort=1): one is chosen, its single, multiple or multi-level choice picked, and the post shows both. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectTypeActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aSortTypeAndItsChoiceAreSentWithThePostWhichShowsThem() throws Exception {
        ForumPublishActivity form = openTheFormOf("器材转让");
        View window = form.getWindow().getDecorView();
        // The form is used only once its publish button is enabled and the field's name is drawn;
        // before that, tapTheField would find no matching row.
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled() && SiteClient.shows(window, "成色"));
        // tapTheField returns the intent the field started, and that intent is built into the
        // choice activity.
        SingleSelectActivity choices = Robolectric.buildActivity(SingleSelectActivity.class, tapTheField(form, "成色")).setup().get();
        View options = choices.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(options, "九成新"));
        // The match is on a clickable view that shows the option text, so the tap reaches the
        // row's listener and not a bare label.
        SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "九成新")).performClick();
        // No confirm button is tapped for a single choice; the wait holds until the form's window
        // shows the picked option.
        SiteClient.waitUntil(() -> SiteClient.shows(window, "九成新"));

        String page = publish(form, "出一台旧相机", "用了两年，镜头无划痕。");
        // The page must carry both the type name and the field written as name, full-width colon,
        // value.
        assertTrue(page, page.contains("器材转让") && page.contains("成色：九成新"));
    }

    @Test
    public void aMultipleChoiceOfTwoOptionsIsSentWithThePostWhichShowsThem() throws Exception {
        ForumPublishActivity form = openTheFormOf("约拍");
        View window = form.getWindow().getDecorView();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled() && SiteClient.shows(window, "服务"));
        MultipleSelectActivity choices = Robolectric.buildActivity(MultipleSelectActivity.class, tapTheField(form, "服务")).setup().get();
        View options = choices.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(options, "服装"));
        // Two options are tapped, 化妆 first; the form is expected to show them in this order,
        // joined by a comma without a space.
        SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "化妆")).performClick();
        SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "服装")).performClick();
        // Unlike the single choice, the multiple choice is confirmed with the choice screen's own
        // publish button.
        choices.findViewById(R.id.tv_forum_publish).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "化妆,服装"));

        String page = publish(form, "周末约拍", "公园人像，两小时。");
        assertTrue(page, page.contains("约拍") && page.contains("服务：化妆,服装"));
    }

    @Test
    public void aMultiLevelChoiceIsNeededAndSentWithItsPathWhichThePostShows() throws Exception {
        ForumPublishActivity form = openTheFormOf("场地出租");
        View window = form.getWindow().getDecorView();
        SiteClient.waitUntil(() -> form.tv_forum_publish.isEnabled() && SiteClient.shows(window, "地点"));
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText("摄影棚出租");
        SiteClient.pause();
        // Only the title is filled and the location is left empty, so the publish tap must be
        // refused with a toast naming that field.
        form.tv_forum_publish.performClick();
        assertEquals("地点不能为空", ShadowToast.getTextOfLatestToast());

        MultiLevelSelectActivity levels = Robolectric.buildActivity(MultiLevelSelectActivity.class, tapTheField(form, "地点")).setup().get();
        View options = levels.getWindow().getDecorView();
        // Both first-level entries must be loaded before the tap; the second level, with 江边, is
        // awaited only after 城区 is chosen.
        SiteClient.waitUntil(() -> SiteClient.shows(options, "城区") && SiteClient.shows(options, "郊外"));
        SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "城区")).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(options, "江边"));
        SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "江边")).performClick();
        // The form shows the chosen path with a single space between the levels, the same value
        // checked on the post's page below.
        SiteClient.waitUntil(() -> SiteClient.shows(window, "城区 江边"));

        String page = publish(form, "摄影棚出租", "按小时计。");
        assertTrue(page, page.contains("场地出租") && page.contains("地点：城区 江边"));
    }

    /** Signed in, the board's sort types (forum://forumpublish?fid=&is_sort=1) open the form of the one tapped. */
    private static ForumPublishActivity openTheFormOf(String sortName) throws Exception {
        // lastClickTime is static, so a value left by an earlier test in the same JVM would carry
        // over; it is set back to 0 before each flow.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router's started intent is read from the host's shadow once the type list is built
        // below.
        UrlRouter.openLink(host, "forum://forumpublish?fid=21&is_sort=1", 0);
        SelectTypeActivity types = Robolectric.buildActivity(SelectTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View list = types.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(list, sortName));
        SiteClient.pause();
        SiteClient.find(list, v -> v.hasOnClickListeners() && SiteClient.shows(v, sortName)).performClick();
        // The intent the tapped type started is built into the form, so the form gets the extras
        // the type list set.
        return Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
    }

    /** Taps the form's field of that name; the choice screen it starts. */
    private static Intent tapTheField(ForumPublishActivity form, String name) {
        // A row is matched by the ll_select id and by its parent showing the field name, since the
        // id alone does not tell one field from another.
        SiteClient.find(form.getWindow().getDecorView(), v -> v.getId() == R.id.ll_select && SiteClient.shows((View) v.getParent(), name)).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    /** Publishes the form with the title and text; the page of the post it made (the site's first new post). */
    private static String publish(ForumPublishActivity form, String title, String text) throws Exception {
        ((EditText) form.findViewById(R.id.forum_publish_et_title)).setText(title);
        ((EditText) form.findViewById(R.id.tv_input_content)).setText(text);
        SiteClient.pause();
        form.tv_forum_publish.performClick();
        ForumService forum = ApiClient.getInstance().create(ForumService.class);
        // Polls the server's page for tid 1004 until it has data. A failing execute(), or a null
        // body() that then throws, is caught and counted as not yet.
        SiteClient.waitUntil(() -> {
            try {
                // 1004 is taken as the tid of the site's first new post; every other argument is
                // zero, empty or a fresh empty map.
                return forum.getWebString(new HashMap<>(), "1004", 1, 0, 0, 0, 0, "", 0).execute().body().getData() != null;
            } catch (Exception e) {
                return false;
            }
        });
        // Fetched once more after the wait; the inner getData of the response data is the page's
        // text.
        return forum.getWebString(new HashMap<>(), "1004", 1, 0, 0, 0, 0, "", 0).execute().body().getData().getData();
    }
}
