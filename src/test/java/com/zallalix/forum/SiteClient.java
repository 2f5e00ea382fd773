package com.zallalix.forum;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ClickUtils;
import com.tencent.mmkv.MMKV;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.qiniu.android.storage.UploadManager;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.login.LoginSmsActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.NetworkConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.UserApi;
import app.db.DaoManager;
import database.ImDbManager;
import forumserver.ForumServer;
import imserver.ImServer;
import network.ApiClient;
import okhttp3.Dispatcher;
import uploadserver.UploadServer;
import user.UserManager;

/**
 * The tests' side of the forum replacement server: starts one on a free port and points the app's
 * host at it (the app then builds its client as it does at its start, with its interceptors, which
 * send the logged-in user), logs a user in as the login page does, runs the main looper until a
 * screen shows what is awaited, and reads what a screen shows. The calls the screens queue run on
 * the main looper, so their answers reach the screens on the main thread as on a device (off
 * Android, retrofit answers on OkHttp's threads, racing the screens' layout).
 */
public final class SiteClient {

    private static final List<ForumServer> started = new ArrayList<>();
    private static final List<ImServer> chats = new ArrayList<>();
    private static final List<UploadServer> uploads = new ArrayList<>();

    /**
     * A test's rule: the servers started in the test are stopped after it (the chat signed out
     * first), the site's settings the app read are forgotten, and the app's event bus is let go
     * with the test's screens.
     */
    public static TestRule stopsTheServers() {
        return new ExternalResource() {
            @Override
            protected void after() {
                for (ForumServer server : started) {
                    server.stop();
                }
                started.clear();
                // this site's settings (a publish or search mode a test set) are not the next test's
                BaseSettingUtils.setSettingData(null);
                if (!chats.isEmpty()) {
                    ImCore.INSTANCE.logout();
                    // the listeners the test's app registered (lateInit) go with that app
                    ImCore.INSTANCE.getMessageListeners().clear();
                }
                for (ImServer chat : chats) {
                    try {
                        chat.stop();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                chats.clear();
                for (UploadServer upload : uploads) {
                    upload.stop();
                }
                uploads.clear();
                // the upload tokens kept name the stopped upload server's domain
                QiNiuTokenProvider.INSTANCE.clearToken();
                // the screens the test left open (never destroyed) hear no later test's events
                MyApplication.bus = null;
            }
        };
    }

    /** The chat's server on a free port, the app's start after the privacy consent, and the chat pointed at it. */
    public static ImServer startChat() throws IOException {
        ImServer chat = new ImServer(0);
        chats.add(chat);
        started.forEach(site -> chat.setSite(site.baseUrl()));
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
        ImCore.INSTANCE.setHost("http://127.0.0.1:" + chat.getPort() + "/");
        // The forum server makes the site's chat groups on it.
        System.setProperty(ImServer.PORT_PROPERTY, String.valueOf(chat.getPort()));
        return chat;
    }

    /**
     * The upload server on a free port, the chat's token answers and the forum servers' keys naming
     * it as the files' domain, and the app's uploads sent to it.
     */
    public static UploadServer startUploads(ImServer chat, ForumServer... sites) throws IOException {
        UploadServer upload = new UploadServer(0);
        uploads.add(upload);
        chat.filesDomain = upload.baseUrl();
        for (ForumServer site : sites) {
            site.filesDomain = upload.baseUrl();
        }
        QiNiuUploader.zone = upload.baseUrl();
        QiNiuUploader.uploadManager = new UploadManager(QiNiuUploader.builder().build());
        return upload;
    }

    /** A picture on the device (a PNG in the app's cache). */
    public static File picture(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Whether the address is an uploaded file's on the upload server that a screen has loaded from it. */
    public static boolean loaded(UploadServer uploads, String address) {
        return address != null && address.startsWith(uploads.baseUrl()) && uploads.served().contains(address.substring(uploads.baseUrl().length()));
    }

    /** Logs the user in and signs the chat in after it, as the login page does. */
    public static void logInWithChat(String name, String password) throws IOException, InterruptedException {
        LoginActivity.getImAccount(false, logIn(name, password).getUser_id());
        waitUntil(ImAccountVerifier.INSTANCE::isLoggedIn);
    }

    /** The site's answer to the call (its path after the API's prefix, with its query), asked by a client of its own. */
    public static com.alibaba.fastjson.JSONObject answer(ForumServer server, String call) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + ForumServer.API_PREFIX + call).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string());
        }
    }

    /**
     * A server on a free port, the app's host and client pointed at it, and no one signed in; the
     * chat store an earlier test opened (its database closed with that test's app) is let go, and
     * so are the site settings an earlier test's server gave.
     */
    public static ForumServer start() throws IOException {
        ForumServer server = new ForumServer(0).start();
        started.add(server);
        chats.forEach(chat -> chat.setSite(server.baseUrl()));
        HostManager.HOST = server.baseUrl();
        NetworkConfig.initHttpClient();
        ApiClient.getInstance().setHttpClient(ApiClient.getInstance().getHttpClientBuilder().dispatcher(new Dispatcher(new MainLooperExecutor())).build());
        UserManager.getInstance().clearLoginInfo();
        ImDbManager.clear();
        DaoManager.clearConversationHolder();
        BaseSettingUtils.setSettingData(null);
        return server;
    }

    /** The app reads the site's settings (init/index) afresh, as at its start: what a test put in them holds from here on. */
    public static void readSiteSettings() throws InterruptedException {
        BaseSettingUtils.setSettingData(null);
        BaseSettingUtils.setFetching(BaseSettingUtils.getInstance(), false);
        boolean[] read = {false};
        BaseSettingUtils.getInstance().register(updated -> read[0] = true);
        waitUntil(() -> read[0]);
    }

    /** The skin the server dispatches, fetched and loaded as the start does. */
    public static void loadTheServersSkin() throws Exception {
        Dispatch dispatch = ApiRxHelper.wrap(ApiClient.getInstance().create(HomeService.class).getInitStart()).blockingFirst().getDispatch();
        assertNotNull(dispatch);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        try (okhttp3.Response response = ApiClient.getInstance().getClient().newCall(new okhttp3.Request.Builder().url(dispatch.getUrl()).build()).execute()) {
            java.nio.file.Files.write(new java.io.File(SkinApkManager.getApkPath(app)).toPath(), response.body().bytes());
        }
        ResourcesHelper.loadResource(app);
    }

    /** The login page's sms link, tapped: the sms login page. */
    public static LoginSmsActivity smsLoginPage() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        waitUntil(() -> login.findViewById(R.id.tv_sms_login) != null);
        pause();
        login.findViewById(R.id.tv_sms_login).performClick();
        return Robolectric.buildActivity(LoginSmsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** With the site's countries on (中国, +86 the default), the sms login page, once it shows the default's dial code. */
    public static LoginSmsActivity smsLoginPageWithTheSitesCountries(ForumServer server) throws InterruptedException {
        server.getSiteSettings().put("open_national", 1);
        server.getSiteSettings().put("default_national_country", "中国");
        server.getSiteSettings().put("default_national_prefix", "+86");
        LoginSmsActivity sms = smsLoginPage();
        waitUntil(() -> "+86".equals(((TextView) sms.findViewById(R.id.tv_phone)).getText().toString()));
        return sms;
    }

    public static UserDataEntity logIn(String name, String password) throws IOException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("password", password);
        UserDataEntity user = ApiClient.getInstance().create(UserApi.class).login(map).execute().body().getData();
        AccountManager.saveUserData(user);
        return user;
    }

    /** The screen a link opens (a Me page entrance or the dating page's own link), as the app's router starts it. */
    public static <T extends android.app.Activity> T open(Class<T> screen, String link) {
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        home.startActivity(com.zallalix.forum.util.UrlRouter.createRouteIntent(home, link, null));
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Lets the main looper run, its clock too, until the condition holds (15 s at most), and asserts it. */
    public static void waitUntil(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 150 && !shown.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown.getAsBoolean());
    }

    /**
     * The user looks at the screen a while: ClickUtils drops a tap within 500 ms after the last
     * one, whose time it keeps in a static (from an earlier test's clock too, which starts anew).
     */
    public static void pause() {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (ClickUtils.isFastClick(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether a shown text view under the view reads the text. */
    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    /** The texts of the shown text views under a view, in their order on screen. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Asserts that a list shows two rows or more on one screen: no row is a screen high. */
    public static void severalRowsShow(androidx.recyclerview.widget.RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildCount() + " rows shown", list.getChildCount() >= 2);
        View second = list.getChildAt(1);
        assertTrue("second row at " + second.getTop() + " of " + list.getHeight(), second.getTop() < list.getHeight());
    }

    /** Taps the item of a share menu's row, scrolling the row to it first. */
    public static void tapInMenu(androidx.recyclerview.widget.RecyclerView menu, String item) {
        for (int i = 0; i < menu.getAdapter().getItemCount() && !shows(menu, item); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        find(menu, v -> v.hasOnClickListeners() && shows(v, item)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a person can: it is shown, with a size, inside its window. */
    public static void tap(View view) {
        onScreen(view);
        view.performClick();
    }

    /** Asserts that a person sees the view: it is shown, with a size, inside its window. */
    public static void onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " in " + window.getWidth() + "x" + window.getHeight(),
                isOnScreen(view));
    }

    /** Whether the view is shown, with a size, inside its window. */
    public static boolean isOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /**
     * Swipes a list up half its height at a time, once its rows come, until a text view inside
     * the list's bounds reads the text (a list lays out only the rows it shows).
     */
    public static void scrollUntilShown(androidx.recyclerview.widget.RecyclerView list, String text) throws InterruptedException {
        Predicate<View> seen = v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())
                && v.getGlobalVisibleRect(new android.graphics.Rect());
        waitUntil(() -> {
            if (find(list, seen) == null) {
                list.scrollBy(0, list.getHeight() / 2);
            }
            return find(list, seen) != null;
        });
    }

    /** The first view under the view (itself included, depth first) that is the one wanted, or null. */
    public static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static final class MainLooperExecutor extends AbstractExecutorService {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            main.post(command);
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return new ArrayList<>();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}
