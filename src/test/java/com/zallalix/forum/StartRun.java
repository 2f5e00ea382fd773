/*
 * Walks the app screen by screen in Robolectric. `start` resolves the launcher activity through
 * the package manager, builds each activity from the intent the previous one started, and hands it
 * to `follow`. `follow` advances the paused main looper through `settle` and answers each newly
 * shown dialog with `tickConsentBox` and `findAgree`. It returns the next started intent, or null
 * to end the walk. `show` and `collectTexts` print a view tree's visible texts and draw it into a
 * PNG. The `shot` counter is the only state kept between calls, so file names follow the order the
 * screens were seen in.
 */
package com.zallalix.forum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import forumserver.ForumServer;
import uploadserver.UploadServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the program (the README's start command; not one of the tests):
 * starts the forum replacement server, lets Robolectric create the application of the manifest,
 * launches the manifest's launcher activity and follows the activities the app starts, printing
 * each screen (and each dialog) with its visible texts and saving a PNG of it under target/start/.
 * A consent dialog is answered as the user would: its consent box ticked, then its agree button pressed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRun {

    /**
     * Caps the walk, so a chain of activities that keeps starting others still ends after eight
     * screens.
     */
    private static final int MAX_SCREENS = 8;
    private final File outDir = new File("target/start");
    /**
     * Incremented before each save, so the first PNG is numbered 01; one sequence covers both
     * screens and dialogs.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The port comes from the system property when it is set, otherwise from the default;
        // start() returns the server itself, so the chain yields the running instance.
        ForumServer server = new ForumServer(Integer.getInteger(ForumServer.PORT_PROPERTY, ForumServer.DEFAULT_PORT)).start();
        System.out.println("forum server: " + server.baseUrl());
        // Created from its own port property or default, and stopped together with the forum
        // server in the finally block.
        UploadServer uploads = new UploadServer(Integer.getInteger(UploadServer.PORT_PROPERTY, UploadServer.DEFAULT_PORT));
        outDir.mkdirs();
        try {
            // Restricting the query to the app's own package keeps launchers of other packages out
            // of the result.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            // Takes the first match only; with no launcher, get(0) throws and the finally block
            // still stops both servers. setClassName changes `launch` and returns it.
            Intent next = launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
            // Ends when follow returns null (nothing was started within its wait) or after
            // MAX_SCREENS activities.
            for (int screens = 0; next != null && screens < MAX_SCREENS; screens++) {
                // asSubclass throws ClassCastException if the started component is not an
                // Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Passing the started intent lets its extras reach the new activity; setup() runs
                // the activity through to resumed and visible.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                next = follow(activity);
            }
        } finally {
            // In finally, so the ports are released even when a screen throws.
            server.stop();
            uploads.stop();
        }
    }

    /** Lets the screen run until it starts another activity; shows it and its dialogs meanwhile. */
    private Intent follow(Activity activity) throws Exception {
        // Remembers the dialog already handled: getLatestDialog keeps returning it while it stays
        // open, and it must not be printed or clicked again on every round.
        Dialog answered = null;
        // At most ten rounds of settle(), that is about ten seconds of looper time, before the
        // screen counts as finished.
        for (int second = 0; second < 10; second++) {
            settle();
            // The application's record is checked first, then the activity's.
            // getNextStartedActivity removes the intent it returns, so each start is seen once.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(activity).getNextStartedActivity();
            }
            if (started != null) {
                // A screen is printed only once: here when it starts another activity, or at the
                // end when it never does.
                show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                return started;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing() skips a dialog that has been dismissed but is still the latest one
            // created.
            if (dialog != null && dialog.isShowing() && dialog != answered) {
                show(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
                // The box is ticked before the agree button is searched for and pressed.
                tickConsentBox(dialog.getWindow().getDecorView());
                View agree = findAgree(dialog.getWindow().getDecorView());
                if (agree != null) {
                    // The cast holds because findAgree only returns TextViews.
                    System.out.println("  pressing \"" + ((TextView) agree).getText() + "\"");
                    agree.performClick();
                }
                answered = dialog;
            }
        }
        // Nothing was started within ten rounds: the final state is saved, and null stops the loop
        // in start.
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return null;
    }

    /**
     * Each idleFor advances the paused main looper by 100 ms and runs the tasks that fall due. The
     * sleep gives background threads real time to post their results. Ten steps give 1 s of looper
     * time and 200 ms of wall time.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** A "我已阅读并同意 …" row: its check box is the row's first tappable span, tapped as the user would. */
    private static void tickConsentBox(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned
                && ((TextView) view).getText().toString().contains("我已阅读并同意")) {
            Spanned row = (Spanned) ((TextView) view).getText();
            ClickableSpan box = null;
            // Keeps the span with the smallest start. For example, spans starting at 0 and 7 give
            // the one at 0; on a tie, the span found first stays.
            for (ClickableSpan span : row.getSpans(0, row.length(), ClickableSpan.class)) {
                if (box == null || row.getSpanStart(span) < row.getSpanStart(box)) {
                    box = span;
                }
            }
            if (box != null) {
                System.out.println("  ticking \"" + row + "\"");
                // The span's onClick is called directly with its TextView, with no touch event
                // dispatched.
                box.onClick(view);
            }
        }
        // The recursion continues after a match, so every consent row in the tree gets ticked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tickConsentBox(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search for the first shown, clickable TextView. It matches the R.string.agree
     * text exactly, or else text containing "同意" but not "不同意" that is not Spanned. The Spanned
     * test keeps the consent row out, since its own text contains "同意". Because && binds before
     * ||, the resource match alone is enough.
     */
    private static View findAgree(View view) {
        if (view instanceof TextView && view.isShown() && view.isClickable()) {
            String text = ((TextView) view).getText().toString();
            if (text.equals(view.getResources().getString(R.string.agree))
                    || text.contains("同意") && !text.contains("不同意") && !(((TextView) view).getText() instanceof Spanned)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findAgree(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + name + ": " + texts);
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // A dialog's or an unlaid root can be 0 wide or high, and createBitmap rejects a zero
        // size, so the root is laid out to the full screen in pixels first.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third shot named "MainActivity dialog" is saved as
        // 03-MainActivity-dialog.png.
        File file = new File(outDir, String.format("%02d-%s.png", ++shot, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
