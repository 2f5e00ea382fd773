package com.zallalix.forum.activity.Forum;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quadalio.module.adapter.ModuleRowHolder;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.util.NetworkConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import forumserver.ForumServer;

/** For the forum screens' tests: runs the main thread while the server answers, reads the post rows shown. */
public final class ForumScreens {

    private ForumScreens() {
    }

    private static String appHost;

    /** A forum server on a free port, the app's host pointed at it. */
    public static ForumServer startServer() throws java.io.IOException {
        ForumServer server = new ForumServer(0).start();
        appHost = HostManager.HOST;
        HostManager.HOST = server.baseUrl();
        NetworkConfig.initHttpClient();
        return server;
    }

    /** Stops the server and points the app at its own host again (the next tests start from it). */
    public static void stopServer(ForumServer server) {
        if (server != null) {
            server.stop();
            HostManager.HOST = appHost;
            NetworkConfig.initHttpClient();
        }
    }

    /** Lets the main thread run (the requests answer on OkHttp's threads) until done, 15 s at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The post rows (list module 110) the window shows, top to bottom. */
    public static List<ModuleRowHolder> postRows(View view) {
        List<ModuleRowHolder> rows = new ArrayList<>();
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof ModuleRowHolder) {
                    rows.add((ModuleRowHolder) holder);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(postRows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    public static List<String> postTitles(View view) {
        List<String> titles = new ArrayList<>();
        for (ModuleRowHolder row : postRows(view)) {
            titles.add(row.title.getText().toString());
        }
        return titles;
    }
}
