package com.zallalix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.StartActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.util.NetworkConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import forumserver.ForumServer;

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: the consent dialog, the main tabs,
 * a post from the home tab and the login page from the Me tab. On each screen every shown control
 * (a view with a click listener) has a size, lies inside its window (or inside a list or scroll
 * view that shows it) and is what a touch at its centre reaches; each step is a touch at the
 * centre of the control, dispatched to the window as a finger's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    private final List<String> faults = new ArrayList<>();
    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void fromTheStartEveryControlOnTheWayHasASizeOnTheScreenAndIsReachedByATouch() throws Exception {
        // the start as the app makes it: the forum server at R.string.host, answering on its own threads
        server = new ForumServer(ForumServer.DEFAULT_PORT).start();
        Application app = RuntimeEnvironment.getApplication();
        HostManager.HOST = app.getString(R.string.host);
        NetworkConfig.initHttpClient();
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName())).setup().get();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        View window = consent.getWindow().getDecorView();
        checkControls("consent", window);
        TextView row = (TextView) SiteClient.find(window, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains("我已阅读并同意"));
        Spanned text = (Spanned) row.getText();
        ClickableSpan box = null;
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (box == null || text.getSpanStart(span) < text.getSpanStart(box)) {
                box = span;
            }
        }
        box.onClick(row);
        touch(SiteClient.find(window, v -> v instanceof TextView && app.getString(R.string.agree).contentEquals(((TextView) v).getText())));

        Intent next = started(start);
        if (next.getComponent().getClassName().endsWith(".GuideActivity")) {
            next = started(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "城东两室出租"));
        for (int i = main.binding.bottomTabLayout.getChildCount() - 1; i >= 0; i--) {
            View tab = main.binding.bottomTabLayout.getChildAt(i);
            touch(tab);
            SiteClient.waitUntil(() -> main.fragments.get(main.selectedPosition).getView() != null);
            SiteClient.pause();
            checkControls("tab " + SiteClient.texts(tab), screen);
        }

        // the Me tab's header, logged out, opens the login page
        touch(main.binding.bottomTabLayout.getChildAt(main.binding.bottomTabLayout.getChildCount() - 1));
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "未登录"));
        touch(SiteClient.find(screen, v -> v instanceof TextView && v.isShown() && "未登录".contentEquals(((TextView) v).getText())));
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        SiteClient.waitUntil(() -> loginPage.findViewById(R.id.btn_login) != null && loginPage.findViewById(R.id.btn_login).isShown());
        SiteClient.pause();
        checkControls("login", loginPage.getWindow().getDecorView());

        // a post on the home tab opens the post page
        touch(main.binding.bottomTabLayout.getChildAt(0));
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "城东两室出租"));
        touch(SiteClient.find(screen, v -> v instanceof TextView && v.isShown() && "城东两室出租".contentEquals(((TextView) v).getText())));
        Intent post = started(main);
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        SystemPostActivity postPage = Robolectric.buildActivity(SystemPostActivity.class, post).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(postPage.getWindow().getDecorView(), "说点什么吧..."));
        SiteClient.pause();
        checkControls("post", postPage.getWindow().getDecorView());

        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** A finger on the centre of the view (a control, or a text in one): it must be there to be reached, then it is touched. */
    private void touch(View view) {
        SiteClient.pause();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String where = describe(view);
        assertTrue(where + " is not on the screen", SiteClient.isOnScreen(view));
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View reached = reached(window, (int) x, (int) y);
        assertTrue(where + " is covered by " + (reached == null ? "nothing that takes a touch" : describe(reached)),
                reached == view || reached != null && (isInside(reached, view) || isInside(view, reached)));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        SiteClient.pause();
    }

    /** Notes each shown control under the window's root that is 0 px, off the screen or covered. */
    private void checkControls(String screen, View view) {
        if (!view.isShown() || view instanceof AbsListView) {
            return;
        }
        View window = view.getRootView();
        if (view.hasOnClickListeners() && !isScrolledAway(view)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View reached = SiteClient.isOnScreen(view) ? reached(window, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2) : null;
            if (!SiteClient.isOnScreen(view)) {
                faults.add(screen + ": " + describe(view) + " is 0 px or off the screen");
            } else if (reached != view && (reached == null || !isInside(reached, view))) {
                faults.add(screen + ": " + describe(view) + " is covered by " + (reached == null ? "nothing that takes a touch" : describe(reached)));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A row of a list, a part of a scroll view or a pager's next page that lies outside the part shown: a swipe brings it. */
    private static boolean isScrolledAway(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView || parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof HorizontalScrollView || parent instanceof ViewPager) {
                View scroller = (View) parent;
                int[] in = new int[2];
                scroller.getLocationInWindow(in);
                if (at[0] < in[0] || at[1] < in[1] || at[0] + view.getWidth() > in[0] + scroller.getWidth()
                        || at[1] + view.getHeight() > in[1] + scroller.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The topmost view at the point that takes a touch, as the window hands a touch down. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    private static boolean isInside(View view, View ancestor) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                // an id the code made: the class names it
            }
        }
        List<String> texts = SiteClient.texts(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return name + (texts.isEmpty() ? "" : " " + texts.subList(0, Math.min(2, texts.size()))) + " (" + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + ")";
    }

    /** The screen the activity starts, waited for while the app's calls come back on their own threads. */
    private static Intent started(Activity activity) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }
}
