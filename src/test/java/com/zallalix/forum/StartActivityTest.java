package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.activity.StartActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.util.NetworkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import forumserver.ForumServer;
import network.ApiClient;

/**
 * The start: the manifest's launcher (StartActivity) under the manifest's application, with the
 * forum replacement server at R.string.host. The user ticks the privacy box and agrees; the app
 * then fetches the start config and the skin package and ends on MainTabActivity, whose tab bar
 * holds the tabs of the skin the server gave (renamed and one dropped here, so the built-in tabs
 * can't pass for them), and whose home tab lists the posts of the server's channel 1.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void afterTheConsentTheStartEndsOnTheMainTabsOfTheServersSkin() throws Exception {
        server = new ForumServer(ForumServer.DEFAULT_PORT).start();
        JSONObject skin = server.getSkinConfig();
        JSONArray modules = skin.getJSONObject("layout_setting").getJSONArray("modules");
        modules.remove(2);
        modules.getJSONObject(0).put("tab_name", "本地");
        server.setSkinConfig(skin);
        List<String> serverTabs = new ArrayList<>();
        for (int i = 0; i < modules.size(); i++) {
            serverTabs.add(modules.getJSONObject(i).getString("tab_name"));
        }

        Application app = RuntimeEnvironment.getApplication();
        // The host is static: a test class run before may have pointed it at its own server.
        HostManager.HOST = app.getString(R.string.host);
        NetworkConfig.initHttpClient();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals("com.zallalix.forum.activity.StartActivity", launcher.activityInfo.name);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                launch.setClassName(app, launcher.activityInfo.name)).setup().get();

        Intent next = agreeAndFollow(start);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.binding.bottomTabLayout.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) main.binding.bottomTabLayout.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(serverTabs, titles);
        // the home tab lists the posts of the server's channel 1
        SiteClient.waitUntil(() -> SiteClient.shows(main.getWindow().getDecorView(), "城东两室出租"));
    }

    @Test
    public void atTheFirstStartTheConsentsAgreementLinkOpensTheSitesAgreementPage() throws Exception {
        server = SiteClient.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName())).setup().get();
        idle();
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findText(consent, app.getString(R.string.agree), true).performClick();
        assertEquals("请先阅读并同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast());

        TextView message = findText(consent, "请您务必审慎阅读", false);
        Spanned text = (Spanned) message.getText();
        text.getSpans(text.toString().indexOf("《用户协议》"), text.toString().indexOf("《用户协议》") + 1, ClickableSpan.class)[0].onClick(message);
        String url = waitForStartedActivity(start).getExtras().getString("url");
        assertEquals(app.getString(R.string.host) + "wap/agreement", url);
        // the built-in skin names the site's page on this machine; here it is served on the test's port
        try (okhttp3.Response page = ApiClient.getInstance().getClient().newCall(new okhttp3.Request.Builder()
                .url(url.replace(app.getString(R.string.host), HostManager.HOST)).build()).execute()) {
            assertTrue(page.body().string().contains("用户协议"));
        }
    }

    @Test
    public void aCloudAdWithNoPositionLeavesTheStartForTheMainTabs() throws Exception {
        server = SiteClient.start();
        server.addStartAd(new JSONObject().fluentPut("type", 510).fluentPut("line", 0)
                .fluentPut("data", new JSONObject().fluentPut("position_type", 0)));
        Application app = RuntimeEnvironment.getApplication();
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName())).setup().get();
        assertEquals(MainTabActivity.class.getName(), agreeAndFollow(start).getComponent().getClassName());
    }

    /** A start ad of the site's own with no link: a tap on it stays on the ad, and the start goes on to the main tabs. */
    @Test
    public void aTapOnAStartAdWithNoLinkStaysAndTheStartGoesOnToTheMainTabs() throws Exception {
        server = SiteClient.start();
        server.addStartAd(new JSONObject().fluentPut("type", 500).fluentPut("line", 0).fluentPut("data", new JSONObject()
                .fluentPut("ad_id", 1).fluentPut("name", "开业酬宾").fluentPut("time", 10000)
                .fluentPut("attach", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", 1).fluentPut("url", HostManager.HOST + "ad.png")))));
        Application app = RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName())).setup().get();
        agree(start);
        View ad = start.findViewById(R.id.fl_layout);
        SiteClient.waitUntil(() -> ad.hasOnClickListeners());
        assertTrue(ad.isShown() && ad.getWidth() > 0 && ad.getHeight() > 0);
        SiteClient.pause();
        ad.performClick();
        assertEquals(MainTabActivity.class.getName(), waitForStartedActivity(start).getComponent().getClassName());
    }

    /** The app already running, its launcher icon tapped again: the start closes at once and goes. */
    @Test
    public void aLauncherTapWhileTheAppRunsClosesTheStartAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<StartActivity> again = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, StartActivity.class.getName()));
        // the system starts it above the running app's screens, in their task
        shadowOf(again.get()).setIsTaskRoot(false);
        assertTrue(again.create().get().isFinishing());
        again.destroy();
    }

    /** Ticks the consent's privacy box, agrees, and follows the start past a first-start guide: the screen it opens. */
    private static Intent agreeAndFollow(Activity start) throws Exception {
        agree(start);
        Intent next = waitForStartedActivity(start);
        if (next.getComponent().getClassName().endsWith(".GuideActivity")) {
            next = waitForStartedActivity(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
        return next;
    }

    /** Ticks the consent's privacy box and agrees. */
    private static void agree(Activity start) throws Exception {
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("StartActivity asks for the privacy consent", consent);
        TextView checkRow = findText(consent.getWindow().getDecorView(), "我已阅读并同意", false);
        Spanned row = (Spanned) checkRow.getText();
        ClickableSpan[] spans = row.getSpans(0, row.length(), ClickableSpan.class);
        ClickableSpan box = spans[0];
        for (ClickableSpan span : spans) {
            if (row.getSpanStart(span) < row.getSpanStart(box)) {
                box = span;
            }
        }
        box.onClick(checkRow);
        findText(consent.getWindow().getDecorView(), start.getString(R.string.agree), true).performClick();
    }

    /** Runs the main thread while the app's requests come back from the server's threads. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        for (int second = 0; second < 15; second++) {
            idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }

    private static TextView findText(View view, String text, boolean whole) {
        return (TextView) SiteClient.find(view, found -> found instanceof TextView
                && (whole ? text.contentEquals(((TextView) found).getText()) : ((TextView) found).getText().toString().contains(text)));
    }
}
