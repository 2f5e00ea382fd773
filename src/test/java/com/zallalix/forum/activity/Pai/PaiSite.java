package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.utilslibrary.ClickUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import forumserver.ForumServer;
import network.ApiClient;
import user.UserManager;

/**
 * The short-post tests' site: the replacement server the app's client (MyApplication's) is pointed
 * at, and ways to watch a screen.
 */
public final class PaiSite {

    private PaiSite() {
    }

    public static ForumServer start() throws Exception {
        // the local database is opened here first: a screen's first request reads the user on
        // OkHttp's thread while the screen reads it on the main thread, and two first openings race
        UserManager.getInstance().isLogin();
        ForumServer server = new ForumServer(0).start();
        ApiClient.getInstance().setHttpClient(ApiClient.getInstance().getClient().newBuilder()
                // the app's host (R.string.host) is this machine; the server takes any free port
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().port(server.getPort()).build()).build()))
                .build());
        return server;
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

    /** Lets the main looper run, its clock too (the answers come to it from OkHttp's thread), until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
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
}
