package com.zallalix.forum.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.fragment.circle.DangZhiBuFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import forumserver.ForumServer;
import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class TribeTabTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theTribeTabShowsTheMembersBranchAndAsksOthersToJoin() throws Exception {
        ForumServer server = SiteClient.start();
        JSONObject skin = server.getSkinConfig();
        skin.getJSONObject("layout_setting").getJSONArray("modules").add(1, new JSONObject().fluentPut("type", "tribe")
                .fluentPut("tab_name", "支部").fluentPut("bar_color", new String[]{"#ffffff", "#ffffff", "#ffffff"}).fluentPut("center", new JSONObject().fluentPut("center_option", 2).fluentPut("title", "支部")));
        server.setSkinConfig(skin);
        loadSkin();

        SiteClient.logIn("小雨", "yu789");
        DangZhiBuFragment outsider = tribeTab();
        SiteClient.waitUntil(() -> SiteClient.shows(outsider.getView(), "你还没有加入支部"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SiteClient.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去加入"));

        SiteClient.logIn("小林", "lin123");
        DangZhiBuFragment member = tribeTab();
        SiteClient.waitUntil(() -> SiteClient.shows(member.getView(), "城东支部"));
        assertEquals(1, member.tribeId);
        assertTrue(SiteClient.shows(member.getView(), "动态"));
        assertTrue(SiteClient.shows(member.getView(), "活动"));
        SiteClient.waitUntil(() -> SiteClient.shows(member.getView(), "城东支部召开本月组织生活会"));
    }

    private static DangZhiBuFragment tribeTab() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.binding.bottomTabLayout.getChildAt(1).performClick();
        SiteClient.pause();
        View shown = activity.fragments.get(activity.selectedPosition).getView();
        assertTrue(shown.isShown());
        return (DangZhiBuFragment) activity.fragments.get(activity.selectedPosition);
    }

    private static void loadSkin() throws Exception {
        Dispatch dispatch = ApiRxHelper.wrap(ApiClient.getInstance().create(HomeService.class).getInitStart()).blockingFirst().getDispatch();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        try (Response response = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(dispatch.getUrl()).build()).execute()) {
            Files.write(new File(SkinApkManager.getApkPath(app)).toPath(), response.body().bytes());
        }
        ResourcesHelper.loadResource(app);
    }
}
