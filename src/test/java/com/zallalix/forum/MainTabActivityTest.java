package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.TextView;

import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import forumserver.ForumServer;
import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theMainTabsAreTheTabsOfTheSkinTheServerDispatched() throws Exception {
        server = SiteClient.start();

        Dispatch dispatch = ApiRxHelper.wrap(ApiClient.getInstance().create(HomeService.class).getInitStart()).blockingFirst().getDispatch();
        assertNotNull(dispatch);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        try (Response response = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(dispatch.getUrl()).build()).execute()) {
            Files.write(new File(SkinApkManager.getApkPath(app)).toPath(), response.body().bytes());
        }
        ResourcesHelper.loadResource(app);

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.binding.bottomTabLayout.getChildCount(); i++) {
            titles.add(((TextView) activity.binding.bottomTabLayout.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "论坛", "消息", "我的"), titles);
        assertEquals(0, activity.selectedPosition);
    }
}
