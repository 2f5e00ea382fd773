package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.wedgit.LoadingView;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.fragment.home.HomeSpecialTopicFragment;
import com.zallalix.forum.newforum.widget.FullAdWeight;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.specialtopic.SpecialTopicCropView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

/** A special topic (the router's link type 22): its name in the title bar, its tabs, each listing the posts filed under it; an unknown topic fails. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeSpecialTopicActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aSpecialTopicShowsItsNameAndTabsEachListingThePostsFiledUnderItAndAnUnknownTopicFails() throws Exception {
        SiteClient.start();
        View page = open("1");
        SiteClient.waitUntil(() -> SiteClient.shows(shownTab(page), "老街的牛肉面"));
        assertFalse(SiteClient.texts(shownTab(page)).toString(), SiteClient.shows(shownTab(page), "周末早茶去哪儿"));
        assertEquals("本地美食", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        View tabs = page.findViewById(R.id.tabLayout);
        assertTrue(SiteClient.texts(tabs).toString(), SiteClient.texts(tabs).containsAll(Arrays.asList("面馆", "早茶")));
        View breakfast = SiteClient.find(tabs, v -> v.hasOnClickListeners() && SiteClient.shows(v, "早茶"));
        assertTrue(breakfast.getWidth() > 0 && breakfast.getHeight() > 0);
        breakfast.performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(shownTab(page), "周末早茶去哪儿"));
        assertFalse(SiteClient.shows(shownTab(page), "老街的牛肉面"));
        View unknown = open("9");
        SiteClient.waitUntil(() -> SiteClient.find(unknown, v -> v instanceof LoadingView && ((LoadingView) v).isShowFailed()) != null);
    }

    /** Pulling the topic to refresh is heard by the topic's page (which loads its ads again), not as a remark by a user's page open beneath it. */
    @Test
    public void aSpecialTopicsRefreshLeavesTheRemarkOfAUsersPageBeneathIt() throws Exception {
        SiteClient.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLinkWithLogin(host, "forum://user/?uid=2", false);
        Intent link = shadowOf(host).getNextStartedActivity().setClassName(host, PersonHomeActivity.class.getName());
        PersonHomeActivity user = Robolectric.buildActivity(PersonHomeActivity.class, link).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(user.getWindow().getDecorView(), "阿杰"));
        TextView remark = user.findViewById(R.id.tv_title_bakname);
        String before = remark.getText().toString();

        HomeSpecialTopicActivity topic = topic("1");
        SiteClient.waitUntil(() -> SiteClient.shows(topic.getWindow().getDecorView(), "老街的牛肉面"));
        topic.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeSpecialTopicFragment)
                .findFirst().map(f -> (HomeSpecialTopicFragment) f).get().onRefresh();
        SiteClient.pause();
        assertEquals(before, remark.getText().toString());
    }

    /** 生成海报 from the topic's share menu: the topic's poster (its name, its tab row and posts) is drawn and shown. */
    @Test
    public void thePosterFromATopicsShareMenuIsDrawnAndShown() throws Exception {
        SiteClient.start();
        HomeSpecialTopicActivity topic = topic("1");
        SiteClient.waitUntil(() -> SiteClient.shows(topic.getWindow().getDecorView(), "老街的牛肉面") && topic.shareLayout.isShown());
        SiteClient.pause();
        topic.shareLayout.performClick();
        SiteClient.waitUntil(() -> topic.shareDialog.isShowing());
        SiteClient.tapInMenu(topic.shareDialog.findViewById(R.id.forum_recyclerView), "生成海报");

        SiteClient.waitUntil(() -> topic.getSupportFragmentManager().findFragmentByTag("post") != null);
        View poster = topic.getSupportFragmentManager().findFragmentByTag("post").requireView();
        SiteClient.waitUntil(() -> ((ImageView) poster.findViewById(R.id.iv_poster)).getDrawable() != null);
        SpecialTopicCropView drawn = poster.findViewById(R.id.iv_special);
        assertEquals("本地美食", drawn.titleView.getText().toString());
        // the poster is drawn from the crop view, hidden once laid out: its tab row and first posts
        View tabs = drawn.findViewById(R.id.tabLayout);
        assertTrue(tabs != null && tabs.getVisibility() == View.VISIBLE && reads(tabs, "面馆") && reads(tabs, "早茶"));
        assertTrue(reads(drawn.recyclerView, "老街的牛肉面"));
    }

    /** A topic's opening ad with no link: a tap leaves it shown; the app sent to the background while it shows and brought back, it still gives way to the topic after its time. */
    @Test
    public void aTopicsOpeningAdGivesWayToTheTopicAfterTheAppCameBackFromTheBackground() throws Exception {
        SiteClient.start().addSubjectOpenAd(1, new JSONObject().fluentPut("type", 500).fluentPut("line", 0).fluentPut("data", new JSONObject()
                .fluentPut("ad_id", 1).fluentPut("name", "开业酬宾").fluentPut("time", 12000)
                .fluentPut("attach", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", 1).fluentPut("url", HostManager.HOST + "ad.png")))));
        // a new run of the app: no topic has shown its opening ad yet
        HomeSpecialTopicActivity.needShowFullAd = true;
        SiteClient.pause(); // past an earlier test's last tap, so the pauses below stay within the ad's time
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(host, 22, "1", "", "", 0, "");
        ActivityController<HomeSpecialTopicActivity> topic = Robolectric.buildActivity(HomeSpecialTopicActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View page = topic.get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.find(page, v -> v instanceof FullAdWeight && v.isShown()) != null);
        View ad = SiteClient.find(page, v -> v.getId() == R.id.fl_layout && v.getParent().getParent() instanceof FullAdWeight);
        assertTrue(ad.isShown() && ad.getWidth() > 0 && ad.getHeight() > 0);
        SiteClient.pause();
        ad.performClick();
        SiteClient.pause();
        assertTrue(ad.isShown());
        topic.pause().stop();
        SiteClient.pause();
        topic.restart().resume();
        SiteClient.waitUntil(() -> SiteClient.find(page, v -> v instanceof FullAdWeight) == null);
        assertTrue(SiteClient.shows(shownTab(page), "老街的牛肉面"));
    }

    private static boolean reads(View view, String text) {
        return SiteClient.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** The page of the topic's tab shown (its pager's current page). */
    private static View shownTab(View page) {
        ViewPager pager = page.findViewById(R.id.viewpager_topic_extra);
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return page.findViewById(R.id.tabLayout);
        }
        View tab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return tab == null ? pager : tab;
    }

    private static View open(String sid) {
        return topic(sid).getWindow().getDecorView();
    }

    private static HomeSpecialTopicActivity topic(String sid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(host, 22, sid, "", "", 0, "");
        return Robolectric.buildActivity(HomeSpecialTopicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
