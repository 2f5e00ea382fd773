package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.utilslibrary.ClickUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import forumserver.ForumServer;
import network.ApiClient;
import okhttp3.Dispatcher;

/**
 * The short-post tests' site: the replacement server the app's client (MyApplication's) is pointed
 * at, and ways to watch a screen.
 */
public final class PaiSite {

    private PaiSite() {
    }

    public static ForumServer start() throws Exception {
        ForumServer server = new ForumServer(0).start();
        // on the device Retrofit answers on the main thread; off the device it answers on OkHttp's,
        // where the screens' answers can't touch their views: the calls run from the main looper here
        Handler main = new Handler(Looper.getMainLooper());
        ApiClient.getInstance().setHttpClient(ApiClient.getInstance().getClient().newBuilder()
                .dispatcher(new Dispatcher(new AbstractExecutorService() {
                    public void execute(Runnable call) {
                        main.post(call);
                    }

                    public void shutdown() {
                    }

                    public List<Runnable> shutdownNow() {
                        return new ArrayList<>();
                    }

                    public boolean isShutdown() {
                        return false;
                    }

                    public boolean isTerminated() {
                        return false;
                    }

                    public boolean awaitTermination(long timeout, TimeUnit unit) {
                        return true;
                    }
                }))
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

    /** Lets the main looper run, its clock too (the server answers on OkHttp's thread), until the condition holds. */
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
