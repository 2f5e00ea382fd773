/*
 * Registers a ContentObserver on the external images collection and, on each change, queries the
 * newest image by date added. The listener gets that image's path when the path contains a keyword
 * and the image is recent. getInstance keeps one helper on the application context. Nothing is
 * reported before startListen or after stopListen. lastPath keeps a file that fires several change
 * callbacks from being reported more than once.
 */
package screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Tells a listener when the user takes a screenshot: watches the media store for new images and
 * reports one whose path names a screenshot and that was added in the last few seconds.
 */
public class ScreenshotHelper {

    public interface ScreenshotListener {
        void onShot(String path);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screencapture", "截屏", "截图"};
    private static final long MAX_AGE_SECONDS = 10;
    private static ScreenshotHelper instance;

    private final ContentResolver resolver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenshotListener listener;
    private ContentObserver observer;
    private String lastPath;

    private ScreenshotHelper(Context context) {
        // Only the application context's resolver is kept, so the long-lived singleton holds no
        // activity.
        resolver = context.getApplicationContext().getContentResolver();
    }

    public static synchronized ScreenshotHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenshotHelper(context);
        }
        return instance;
    }

    public void setListener(ScreenshotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // A second call while already listening does nothing, so the observer is never registered
        // twice.
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // A null uri from the callback falls back to querying the whole images collection.
                checkNewest(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
            }
        };
        // true also delivers changes on URIs below the collection, such as a single new image's
        // URI.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            resolver.unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkNewest(Uri uri) {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        // Newest first, so the first row is the latest image; try-with-resources closes the cursor
        // on every path out.
        try (Cursor cursor = resolver.query(uri, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000. At now 1000,
            // an image added at 995 (5 s old) is reported, and one added at 985 (15 s old) is
            // skipped.
            if (isScreenshot(path) && System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS
                    && !path.equals(lastPath) && listener != null) {
                lastPath = path;
                listener.onShot(path);
            }
        } catch (RuntimeException e) {
            // No permission to read the media store: no screenshot is reported.
        }
    }

    private static boolean isScreenshot(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
