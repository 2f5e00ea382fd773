package com.zallalix.forum.wedgit.postview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.zallalix.forum.shareposter.SharePosterDialog;

/**
 * Makes a share poster and shows it in {@link SharePosterDialog}: either from a short post (the
 * dialog lays out the post itself) or from a web page, which is loaded off screen at screen width
 * and drawn whole into the poster image.
 */
public class NewSharePosterView {
    private PaiNewDetailEntity post;
    private String webUrl;
    private ShareEntity shareEntity;
    private int contentType = SharePosterDialog.CONTENT_TYPE_PAI;

    /**
     * @param hideContent the site's "hide poster content" setting; unused, since the dialog has no
     *                    hidden-content mode (its height slider lets the user shorten the body)
     */
    public void initFromPost(PaiNewDetailEntity post, ShareEntity shareEntity, boolean hideContent) {
        this.post = post;
        this.webUrl = null;
        this.shareEntity = shareEntity;
    }

    /**
     * @param withHeader true for a content poster (header above the page), false for a plain image
     *                   poster
     */
    public void initFromWebUrl(String url, ShareEntity shareEntity, boolean withHeader) {
        this.webUrl = url;
        this.post = null;
        this.shareEntity = shareEntity;
        this.contentType = withHeader ? SharePosterDialog.CONTENT_TYPE_PAI : SharePosterDialog.CONTENT_TYPE_IMAGE;
    }

    public void showPoster(FragmentActivity activity) {
        if (webUrl == null) {
            SharePosterDialog dialog = SharePosterDialog.create(SharePosterDialog.FROM_TYPE_PAI, contentType);
            dialog.setPaiData(post, shareEntity);
            dialog.show(activity.getSupportFragmentManager(), "SharePosterDialog");
            return;
        }
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // Unseen beneath the page's content while it loads: a web view draws its page only in a window.
        webView.setVisibility(View.INVISIBLE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // once: the view leaves the window with its first finished page
                if (activity.isFinishing() || view.getParent() == null) {
                    return;
                }
                SharePosterDialog dialog = SharePosterDialog.create(SharePosterDialog.FROM_TYPE_BITMAP, contentType);
                dialog.setBitmapData(drawPage(view), shareEntity);
                ((ViewGroup) view.getParent()).removeView(view);
                dialog.show(activity.getSupportFragmentManager(), "SharePosterDialog");
            }
        });
        webView.loadUrl(webUrl);
    }

    // The page is measured at screen width with unbounded height, so the whole page is drawn.
    private static Bitmap drawPage(WebView view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
