/*
 * A layout that stacks a cover image over an ExoRenderView and plays one video through the shared
 * PlayMedia3Util instance. bindVideo must run before play, because play reads the videoUrl that
 * bindVideo stores; bindVideo also loads or hides the cover. Every constructor inflates the item
 * layout and installs a render listener. That listener hides the cover once playback starts, fades
 * the cover out shortly after preparation if it is still showing, and shows a toast with the error
 * code on failure.
 */
package com.zallalix.forum.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.listVideo.widget.CircleProgressView;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class VideoPlayView extends RelativeLayout {
    public Context context;
    public RelativeLayout rootLayout;
    public ExoRenderView renderView;
    public ImageView coverImage;
    public ImageView playIcon;
    public CircleProgressView progressView;

    public String coverUrl;
    /**
     * Both are set only by bindVideo, and videoUrl is read by play.
     */
    public String videoUrl;

    public Button actionButton;
    public RelativeLayout placeholderLayout;

    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        View.inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = findViewById(R.id.rl_root);
        coverImage = findViewById(R.id.sdv_cover);
        progressView = findViewById(R.id.circleProgressView);
        renderView = findViewById(R.id.videoview_display);
        renderView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {
                    // Playback stopping later does not bring the cover back.
                    getCoverImage(VideoPlayView.this).setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onError(@NotNull PlaybackException error) {
                super.onError(error);
                // The toast uses the application context rather than this view's context.
                Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + error.errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                // The visibility check skips the fade when the cover is already hidden, for
                // example when bindVideo made it GONE for an empty cover URL or when playback has
                // already started.
                if (getCoverImage(VideoPlayView.this).getVisibility() == View.VISIBLE) {
                    getRenderView(VideoPlayView.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(500);
                            getCoverImage(VideoPlayView.this).startAnimation(alphaAnimation);
                            // The view turns invisible at once, but a parent still draws a child
                            // whose animation is running, so the 500 ms fade is seen and the cover
                            // stays hidden after it ends.
                            coverImage.setVisibility(INVISIBLE);
                        }
                    }, 200);

                }
            }
        });
    }

    /**
     * These static accessors let the anonymous listener reach this view's children.
     */
    public static ImageView getCoverImage(VideoPlayView view) {
        return view.coverImage;
    }

    public static ExoRenderView getRenderView(VideoPlayView view) {
        return view.renderView;
    }

    public void play() {
        PlayMedia3Util util = PlayMedia3Util.INSTANCE;
        // The view is attached to the shared player before the URL is set, and resume is called
        // last.
        util.attachView(renderView, ExoRenderView.ScaleType.FIT, true);
        util.playUrl(videoUrl, true);
        util.resume();
    }

    public void bindVideo(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        if (!StringUtils.isEmpty(this.coverUrl)) {
            coverImage.setVisibility(VISIBLE);
            ImageLoader.INSTANCE.loadUrl(coverImage, coverUrl);
        } else {
            coverImage.setVisibility(GONE);
        }
    }
}
