package com.zallalix.forum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.quadalio.qfim.http.converter.FastJsonConverterFactory;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.NetworkConfig;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.UserApi;
import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;
import okhttp3.Dispatcher;
import user.UserManager;

/**
 * The tests' side of the forum replacement server: starts one on a free port and points the app's
 * client at it (with the app's own interceptors, which send the logged-in user), logs a user in
 * as the login page does, and runs the main looper until a screen shows what is awaited. The calls
 * the screens queue run on the main looper, so their answers reach the screens on the main thread
 * as on a device (off Android, retrofit answers on OkHttp's threads, racing the screens' layout).
 */
public final class SiteClient {

    public static ForumServer start() throws IOException {
        ForumServer server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.interceptors = NetworkConfig.getInterceptors();
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));
        ApiClient.getInstance().setHttpClient(ApiClient.getInstance().getHttpClientBuilder().dispatcher(new Dispatcher(new MainLooperExecutor())).build());
        UserManager.getInstance().clearLoginInfo();
        return server;
    }

    public static UserDataEntity logIn(String name, String password) throws IOException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("password", password);
        UserDataEntity user = ApiClient.getInstance().create(UserApi.class).login(map).execute().body().getData();
        AccountManager.saveUserData(user);
        return user;
    }

    public static void waitUntil(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown.getAsBoolean());
    }

    /** Whether a shown text view under the view reads the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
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
