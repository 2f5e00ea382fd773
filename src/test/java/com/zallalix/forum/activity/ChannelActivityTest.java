package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.wedgit.LoadingView;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;

import forumserver.ForumServer;

/**
 * A channel page (ChannelActivity, the intent NavigationUtils builds for a cid): ChannelFragment
 * loads the channel from the forum server and lists its posts, or shows its columns' pages (or
 * their load failure, or the page kept from their last load).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theChannelShowsThePostsTheServerHolds() throws Exception {
        ChannelActivity activity = openChannel("5");
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "二手闲置：九成新婴儿车转让"));
        assertTrue(SiteClient.shows(window, "新人报到：大家好，我刚搬来"));
    }

    /** A channel with a column tab (ext.channel_tabs): the info-flow column's page lists its posts (home/tab-data). */
    @Test
    public void aColumnOfTheChannelShowsItsPosts() throws Exception {
        ChannelActivity activity = openChannel("6");
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "社区活动：周六上午义诊"));
        assertTrue(SiteClient.shows(window, "城市快讯：地铁三号线下月试运行"));
    }

    /** A channel's dating column (col_type 11): its rows are the site's users with a dating profile; a row opens its dating page, its greeting signed out the login page. */
    @Test
    public void aDatingColumnListsTheUsersWhoMeetAndARowOpensTheirDatingPage() throws Exception {
        ChannelActivity activity = openChannel("7");
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "阿杰") && SiteClient.shows(window, "小林"));
        assertTrue(SiteClient.shows(window, "27·178CM·工程师"));
        View row = SiteClient.find(window, v -> v.hasOnClickListeners() && v.findViewById(R.id.tv_name_item_jiaoyou) != null && SiteClient.shows(v, "阿杰"));
        assertTrue(row.getHeight() > 0 && row.getHeight() < window.getHeight() / 2);
        // signed out, the row's greeting opens the login page
        View hi = row.findViewById(R.id.iv_hi_item_jiaoyou);
        assertTrue(hi.getHeight() > 0);
        SiteClient.pause();
        hi.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SiteClient.pause();
        row.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("user_id"));
    }

    /** The dating column's filter offers the site's options; the choice made lists only the users it fits, and the bar over the list shows it. */
    @Test
    public void theDatingColumnsFilterListsOnlyTheUsersOfTheChoiceMade() throws Exception {
        ChannelActivity activity = openChannel("7");
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "阿杰") && SiteClient.shows(window, "小林"));
        SiteClient.tap(activity.findViewById(R.id.iv_choose_jiaoyou));
        View options = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(options, "性别"));
        assertTrue(SiteClient.texts(options).toString(), SiteClient.texts(options).containsAll(java.util.List.of("性别", "不限", "男", "女", "职业", "工程师", "重置", "完成")));
        // 男 tapped by mistake, then 女: a group keeps one choice, the last
        SiteClient.tap(SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "男")));
        SiteClient.tap(SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, "女")));
        SiteClient.tap(options.findViewById(R.id.tv_complete_meet_filter));
        SiteClient.waitUntil(() -> !SiteClient.shows(window, "阿杰") && SiteClient.shows(window, "小林"));
        View bar = activity.findViewById(R.id.rv_choose_jiaoyou);
        assertEquals(java.util.List.of("女"), SiteClient.texts(bar));
        View chosen = SiteClient.find(bar, v -> v instanceof TextView && SiteClient.shows(v, "女"));
        assertTrue(chosen.getWidth() > 0 && chosen.getHeight() > 0);
    }

    /** A group's choice changed twice (女, 不限, then 男) lists the users of the last; the filter opened again still names its options, and 女 chosen there lists hers. */
    @Test
    public void aDatingFilterChoiceChangedTwiceKeepsTheOptionsNames() throws Exception {
        ChannelActivity activity = openChannel("7");
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "阿杰") && SiteClient.shows(window, "小林"));
        SiteClient.tap(activity.findViewById(R.id.iv_choose_jiaoyou));
        View options = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(options, "性别"));
        for (String choice : java.util.List.of("女", "不限", "男")) {
            SiteClient.tap(SiteClient.find(options, v -> v.hasOnClickListeners() && SiteClient.shows(v, choice)));
        }
        SiteClient.tap(options.findViewById(R.id.tv_complete_meet_filter));
        SiteClient.waitUntil(() -> SiteClient.shows(window, "阿杰") && !SiteClient.shows(window, "小林"));

        SiteClient.tap(activity.findViewById(R.id.iv_choose_jiaoyou));
        View again = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SiteClient.tap(SiteClient.find(again, v -> v.hasOnClickListeners() && SiteClient.shows(v, "女")));
        SiteClient.pause();
        assertTrue(SiteClient.texts(again).toString(), SiteClient.texts(again).containsAll(java.util.List.of("性别", "不限", "男", "女")));
        SiteClient.tap(again.findViewById(R.id.tv_complete_meet_filter));
        SiteClient.waitUntil(() -> !SiteClient.shows(window, "阿杰") && SiteClient.shows(window, "小林"));
    }

    /** A channel whose two columns stand in its title bar (ext.tab_position 1): the bar shows them, a tab tapped shows its column's posts. */
    @Test
    public void aChannelsColumnsInItsTitleBarShowTheirPosts() throws Exception {
        ChannelActivity activity = openChannel("8");
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "社区活动：周六上午义诊"));
        View bar = activity.findViewById(R.id.rl_center_container);
        assertTrue(SiteClient.texts(bar).toString(), SiteClient.texts(bar).containsAll(java.util.Arrays.asList("资讯", "活动")));

        SiteClient.find(bar, v -> v.hasOnClickListeners() && SiteClient.shows(v, "活动")).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(window, "周日亲子市集报名"));
    }

    /** The app's link to the forum channel (forum://forum) opens it as forum://channel?cid=5, which ChannelActivity takes. */
    @Test
    public void theForumLinkOpensTheForumChannel() throws Exception {
        server = SiteClient.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLinkWithLogin(host, "forum://forum", false);
        Intent link = shadowOf(host).getNextStartedActivity();
        Context context = RuntimeEnvironment.getApplication();
        String target = context.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(ChannelActivity.class.getName(), target);
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, link.setClassName(context, target)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(activity.getWindow().getDecorView(), "二手闲置：九成新婴儿车转让"));
    }

    /** 首页's head links the site's channels: its entrances 同城 and 交友 open them (forum://channel?cid=); a link to a channel the site has not fails. */
    @Test
    public void theHomePagesEntrancesOpenTheSitesChannels() throws Exception {
        server = SiteClient.start();
        SiteClient.loadTheServersSkin();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View home = main.fragments.get(0).getView();
        SiteClient.waitUntil(() -> SiteClient.shows(home, "资讯") && SiteClient.shows(home, "交友") && SiteClient.shows(home, "同城"));

        ChannelActivity city = fromHome(main, home, "同城");
        SiteClient.waitUntil(() -> SiteClient.shows(city.getWindow().getDecorView(), "社区活动：周六上午义诊"));
        assertTrue(SiteClient.texts(city.findViewById(R.id.rl_center_container)).contains("活动"));
        ChannelActivity dating = fromHome(main, home, "交友");
        SiteClient.waitUntil(() -> SiteClient.shows(dating.getWindow().getDecorView(), "阿杰"));

        ChannelActivity unknown = Robolectric.buildActivity(ChannelActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("forum://channel?cid=99"))
                .setClassName(RuntimeEnvironment.getApplication(), ChannelActivity.class.getName())).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(unknown.getWindow().getDecorView(), unknown.getString(R.string.pai_topic_error)));
    }

    /** A channel's short-post column (col_type 4) whose first page can't be reached, with no page kept from before: it shows the failure, to tap for a retry. */
    @Test
    public void aShortPostColumnThatCantBeReachedShowsTheLoadFailure() throws Exception {
        server = SiteClient.start();
        JSONObject channel = SiteClient.answer(server, "home/channel?cid=6");
        channel.getJSONObject("data").getJSONObject("ext").getJSONObject("channel_tabs").getJSONArray("recommend").getJSONObject(0).put("col_type", 4);
        server.on("home/channel", request -> channel);
        server.on("home/tab-data", request -> {
            throw new IOException("the column's page can't be reached");
        });
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class,
                NavigationUtils.createChannelIntent(RuntimeEnvironment.getApplication(), "6", null)).setup().get();
        View window = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.find(window, v -> v.hasOnClickListeners() && SiteClient.texts(v).stream().anyMatch(text -> text.startsWith("加载失败"))) != null);
    }

    /** The short-post column opened again while its page can't be reached: it shows the page kept from its last load, with nothing loading over it. */
    @Test
    public void aShortPostColumnThatCantBeReachedShowsThePageKeptFromItsLastLoad() throws Exception {
        server = SiteClient.start();
        JSONObject channel = SiteClient.answer(server, "home/channel?cid=6");
        // a column id of its own, so no other test finds its page kept
        channel.getJSONObject("data").getJSONObject("ext").getJSONObject("channel_tabs").getJSONArray("recommend").getJSONObject(0)
                .fluentPut("col_type", 4).put("col_id", 29);
        JSONObject page = SiteClient.answer(server, "home/tab-data?tab_id=21&cursor=0");
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.atomic.AtomicBoolean down = new java.util.concurrent.atomic.AtomicBoolean();
        server.on("home/channel", request -> channel);
        server.on("home/tab-data", request -> {
            asked.incrementAndGet();
            if (down.get()) {
                throw new IOException("the column's page can't be reached");
            }
            return page;
        });
        View first = Robolectric.buildActivity(ChannelActivity.class,
                NavigationUtils.createChannelIntent(RuntimeEnvironment.getApplication(), "6", null)).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> asked.get() == 1 && SiteClient.find(first, v -> v instanceof LoadingView && v.isShown()) == null);

        down.set(true);
        View again = Robolectric.buildActivity(ChannelActivity.class,
                NavigationUtils.createChannelIntent(RuntimeEnvironment.getApplication(), "6", null)).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> asked.get() > 1 && SiteClient.find(again, v -> v instanceof LoadingView && v.isShown()) == null);
    }

    /** Taps the entrance on the home page and opens the screen its link resolves to. */
    private static ChannelActivity fromHome(MainTabActivity main, View home, String entrance) {
        SiteClient.pause();
        View item = (View) SiteClient.find(home, v -> v instanceof TextView && entrance.contentEquals(((TextView) v).getText())).getParent();
        assertTrue(item.getWidth() > 0 && item.getHeight() > 0);
        item.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        Context context = RuntimeEnvironment.getApplication();
        String target = context.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(ChannelActivity.class.getName(), target);
        return Robolectric.buildActivity(ChannelActivity.class, link.setClassName(context, target)).setup().get();
    }

    private ChannelActivity openChannel(String cid) throws Exception {
        server = SiteClient.start();

        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(ChannelActivity.class,
                NavigationUtils.createChannelIntent(context, cid, null)).setup().get();
    }
}
