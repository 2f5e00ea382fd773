/*
 * Full-screen video player that reads its path, cover and behavior flags from intent extras, shows
 * the cover over the player until playback begins, and finishes on tap or back. Playback goes
 * through the PlayMedia3Util singleton, which this activity's lifecycle callbacks attach, start,
 * stop, resume and release. If the player reports an error for a path containing http, the file is
 * downloaded behind a progress circle and then played from the local path. After that, a tap
 * closes the screen and a long press can open the save dialog. The download call is kept so
 * onDestroy can cancel it.
 */
package com.zallalix.forum.activity.Pai;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.dialog.SaveVideoDialog;
import com.zallalix.forum.wedgit.listVideo.widget.CircleProgressView;
import com.zallalix.forum.base.BaseActivity;
import app.download2.DownloadCallback;
import com.cyrofen.base.wedgit.dialog.videodownload.VideoDownloader;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;

import okhttp3.Call;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public class VideoPlayActivity extends BaseActivity {

    public RelativeLayout rootLayout;
    public ExoRenderView videoView;
    public ImageView coverView;
    public CircleProgressView progressView;
    public ImageView playView;

    public String videoPath;
    public String coverUrl;
    public SaveVideoDialog longClickDialog;
    /**
     * Set from the clickback extra. When false, a tap on the root does nothing until a download
     * succeeds; after that, a tap always finishes.
     */
    public boolean clickBack = true;
    /**
     * The field defaults to false, but init overwrites it with the no_loop extra, which defaults
     * to true when absent.
     */
    public boolean noLoop = false;
    // 是否需要静音？
    public boolean needMute = false;

    // 是否展示长按弹窗
    public boolean showLongClickDialog = true;
    /**
     * Taken from the downloader singleton right after a download starts. It stays null until then
     * and is cancelled in onDestroy if set.
     */
    public Call downloadCall;

    private void initRenderListener() {
        videoView.setUseController(true);
        videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
            @Override
            public void onPrepared() {
                Logger.print("ready to start");
                // Only a visible cover is faded. The fade starts 200 ms after prepare and runs for
                // 500 ms; visibility is set to INVISIBLE at the same moment, so the animation
                // shows the cover fading out and it then stays hidden.
                if (coverView.getVisibility() == View.VISIBLE) {
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(500);
                            coverView.startAnimation(alphaAnimation);
                            coverView.setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Hides the cover as soon as playback actually runs, even if the delayed fade from
                // onPrepared has not fired yet.
                if (isPlaying) {
                    coverView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(@NotNull PlaybackException error) {
                // A remote path is retried by downloading it, which replaces videoPath with the
                // downloaded file's path. Any path without http shows a toast with the player's
                // error code instead.
                if (videoPath.contains("http")) {
                    downloadAndPlay();
                } else
                    Toast.makeText(mContext, "播放出错，错误码 " + error.errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSeekChanged(long progress, long duration, long bufferedPosition) {

            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

        });
        // needMute must already be read from the intent when this runs, which is why init reads
        // the extras before calling this method.
        if (needMute)
            videoView.setMute(true);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        setSlideBack();
        rootLayout = findViewById(R.id.rl_root);
        coverView = findViewById(R.id.sdv_cover);
        progressView = findViewById(R.id.circleProgressView);
        playView = findViewById(R.id.imv_play);
        // getExtras() is used without a null check, so this activity must be started with an
        // extras bundle.
        videoPath = getIntent().getExtras().getString("video_path");
        coverUrl = getIntent().getExtras().getString("cover_url");
        showLongClickDialog = getIntent().getExtras().getBoolean("show_long_click_dialog", true);
        noLoop = getIntent().getExtras().getBoolean("no_loop", true);
        needMute = getIntent().getExtras().getBoolean("need_mute", false);
        clickBack = getIntent().getExtras().getBoolean("clickback", true);
        videoView = findViewById(R.id.videoview_display);
        initRenderListener();
        if (showLongClickDialog) {
            // The dialog exists only when show_long_click_dialog is true, and every later use
            // checks the same flag before touching it.
            longClickDialog = new SaveVideoDialog(mContext);
            longClickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(coverView, coverUrl);
        } else {
            coverView.setVisibility(View.GONE);
        }

        // attachView comes before playUrl so the singleton renders into this activity's view;
        // noLoop is passed on to the player.
        PlayMedia3Util.INSTANCE.attachView(videoView, ExoRenderView.ScaleType.FIT, noLoop);
        PlayMedia3Util.INSTANCE.playUrl(videoPath, true);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBack) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and cancels any download still in progress.
        PlayMedia3Util.INSTANCE.release();
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, controls are hidden and playback is stopped. onStart and onResume both
        // turn them back on and resume, so returning from the background calls resume twice.
        videoView.setUseController(false);
        PlayMedia3Util.INSTANCE.stop();
    }

    @Override
    public void onResume() {
        ActivityStackUtils.onResume(this);
        super.onResume();
        videoView.setUseController(true);
        PlayMedia3Util.INSTANCE.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        videoView.setUseController(true);
        PlayMedia3Util.INSTANCE.resume();
    }

    /**
     * Restores the cover and shows the progress circle, then downloads videoPath. The download
     * callbacks post their UI work to the main thread.
     */
    public final void downloadAndPlay() {
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(coverView, coverUrl);
        } else {
            coverView.setVisibility(View.GONE);
        }
        progressView.setVisibility(View.VISIBLE);
        VideoDownloader.getInstance().download(videoPath, new DownloadCallback() {
            @Override
            public void onStartDownload(Call call) {

            }

            @Override
            public void onDownloadFailure(String error) {
                // A failed download closes the screen with no message.
                finish();
            }

            @Override
            public void onDownloadProgress(final long current, final long total, final boolean done) {
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is a fraction from 0 to 1; for example, current 250 of total
                        // 1000 gives 0.25.
                        progressView.setProgress(current * 1.0f / total);
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final String path) {
                videoPath = path;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlayMedia3Util.INSTANCE.attachView(videoView, ExoRenderView.ScaleType.FIT, noLoop);
                        PlayMedia3Util.INSTANCE.playUrl(videoPath, true);
                        progressView.setVisibility(View.GONE);
                        // This replaces the listener set in init and ignores clickBack, so after a
                        // successful download any tap closes the screen.
                        rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        if (showLongClickDialog) {
                            // The dialog is given the downloaded file's path, so saving uses the
                            // local copy.
                            longClickDialog.bindVideoUrl(path);
                            rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    longClickDialog.show();
                                    // Returning true consumes the long press, so its release
                                    // does not also click the root and close the screen.
                                    return true;
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        // Read after download() returns, so it holds the call the singleton stored for this
        // request.
        downloadCall = VideoDownloader.getInstance().call;
    }
}
