/*
 * Draws a WebView into one bitmap for a share poster and reports through the builder's
 * PosterCallback: onStart first, then either onPosterReady or onFail with code 1 (view not laid
 * out yet) or 2 (bitmap too large for memory). The caller fills the Builder's public fields,
 * passes the Builder to the constructor, then calls start().
 */
package poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import posterlistener.PosterCallback;

/**
 * Draws a web page into one picture for a share poster: the visible screen, or (includeAll) the
 * whole page down to at most maxPages screens, which makes a long picture.
 */
public class PosterMaker {

    public static class Builder {
        public final Activity activity;
        public WebView webView;
        public boolean includeAll;
        /**
         * Caps a full-page capture in screen heights; start() treats values below 1 as 1.
         */
        public int maxPages = 1;
        public PosterCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }

    private final Builder builder;

    public PosterMaker(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        PosterCallback callback = builder.callback;
        WebView webView = builder.webView;
        callback.onStart();
        int width = webView == null ? 0 : webView.getWidth();
        int screen = webView == null ? 0 : webView.getHeight();
        if (width <= 0 || screen <= 0) {
            callback.onFail(1, "页面还没有显示");
            return;
        }
        // getContentHeight is in CSS pixels, so it is scaled by display density into device
        // pixels: 2000 at density 3 gives 6000.
        int page = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        // A full capture is at least one screen and at most maxPages screens: screen 2000, page
        // 6000, maxPages 2 gives 4000, which onPosterReady marks as long.
        int height = builder.includeAll ? Math.min(Math.max(page, screen), screen * Math.max(1, builder.maxPages)) : screen;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            if (!builder.includeAll) {
                // For the visible part only, the canvas is shifted up by the scroll so the current
                // viewport lands at the bitmap's top.
                canvas.translate(0, -webView.getScrollY());
            }
            webView.draw(canvas);
            callback.onPosterReady(bitmap, height > screen);
        } catch (OutOfMemoryError e) {
            callback.onFail(2, "图片过大");
        }
    }
}
