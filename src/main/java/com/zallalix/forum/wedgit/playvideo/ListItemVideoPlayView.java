/*
 * Renders one video in a list item, with a cover image and controls around an ExoRenderView, and
 * drives the app-wide PlayMedia3Util player. setData stores the video info, tags the render view
 * with it and calls setupPlayer. setupPlayer loads the cover, resets the view to idle and wires
 * the play button. Tapping play either toggles pause on the video this view already owns, or posts
 * a VideoItemWrapper and calls startPlay. startPlay releases the shared player and, through
 * setupListeners, binds callbacks, attaches this view and plays the URL. enterFullScreen and
 * exitFullScreen move the view between its list parent and the activity content, and lifecycle
 * callbacks stop and restart playback.
 */
package com.zallalix.forum.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media3.common.PlaybackException;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.util.FullScreenHelper;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.entity.VideoItemHolder;
import app.entity.VideoItemWrapper;
import app.util.date.DateUtils;
import app.view.debounce.NoDoubleClickListener;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import org.jetbrains.annotations.NotNull;

public class ListItemVideoPlayView extends LinearLayout implements LifecycleObserver {

    public ImageView playButton;
    public ImageView soundButton;
    public ExoRenderView videoView;
    public ImageView coverView;
    public TextView usedTimeView;
    public TextView totalTimeView;
    public TextView titleView;
    public ProgressBar progressView;
    public ProgressBar bottomProgress;
    public LinearLayout fullscreenSeekLayout;
    public RelativeLayout landLayout;
    public AppCompatSeekBar fullscreenSeekBar;
    public ImageView landFullscreenButton;
    public ImageView backLandButton;
    public ImageView fullscreenButton;
    //当前模式，默认小屏模式
    public boolean tinyWindow = true;
    /**
     * Set by setData; nearly every method dereferences it, so setData must run before any playback
     * or reset call.
     */
    public ContentPayVideoInfo videoInfo;
    /**
     * The most recent auto-hide task posted on the main handler with a 3000 ms delay; it is kept
     * so it can be cancelled on pause, drag or reset and reposted after a drag.
     */
    public Runnable hideControlsRunnable;
    /**
     * Mirrors the render view's onIsPlayingChanged callback; resetPlayback sets it back to false.
     */
    public boolean playing = false;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; only during that time do
     * seek bar changes seek the player, so progress updates set by playback callbacks never cause
     * a seek.
     */
    public boolean dragging = false;
    /**
     * parentGroup and originalLayoutParams are captured when entering full screen from the small
     * window, and exitFullScreen uses them to put the view back in its original place.
     */
    public ViewGroup parentGroup;
    public Context context;
    public View rootView;
    public ViewGroup.LayoutParams originalLayoutParams;

    public Custom2btnDialog dialog;

    public ListItemVideoPlayView(Context context) {
        super(context);
        initViews(context);
    }

    public ListItemVideoPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListItemVideoPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Registers this view as a lifecycle observer of the current activity, which must be an
     * AppCompatActivity for the cast to succeed.
     */
    private void setupPlayer() {
        ((AppCompatActivity) ActivityStackUtils.getCurrentActivity()).getLifecycle().addObserver(this);
        // The cover loads from origin_url with center crop and uses a grey color while loading and
        // on error.
        ImageLoader.INSTANCE.loadUrlWith(coverView, videoInfo.getAttach().getOrigin_url(), ImageOptions.Companion.centerCropBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        tinyWindow = true;
        // The view starts every bind in the idle state: cover and play icon visible, video
        // invisible, progress cleared.
        resetPlayback();

        playButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap does nothing when the video has no play URL.
                if (StringUtils.isEmpty(videoInfo.getAttach().getPlay_url())) {
                    return;
                }
                // True only when the shared player renders into this view and the view's tag is
                // this same videoInfo object (reference comparison); the tap then toggles pause or
                // resume instead of starting over.
                if (PlayMedia3Util.getInstance().getRenderView() == videoView && videoView.getTag() == videoInfo) {
                    if (playing) {
                        // Pausing stops the shared player and cancels any pending auto-hide, so
                        // the controls stay on screen while paused.
                        PlayMedia3Util.getInstance().stop();
                        playButton.setImageResource(R.mipmap.white_play_icon);
                        if (hideControlsRunnable != null) {
                            MainHandler.getInstance().removeCallbacks(hideControlsRunnable);
                        }
                        return;
                    }
                    PlayMedia3Util.getInstance().resume();
                    //开始播放
                    playButton.setImageResource(R.mipmap.video_pause);
                    // Auto-hide is scheduled only if the seek controls are showing; after 3000 ms
                    // they hide and the thin bottom progress bar takes their place.
                    if (fullscreenSeekLayout.getVisibility() == View.VISIBLE) {
                        MainHandler.getInstance().postDelayed(hideControlsRunnable = new Runnable() {
                            @Override
                            public void run() {
                                fullscreenSeekLayout.setVisibility(GONE);
                                playButton.setVisibility(GONE);
                                bottomProgress.setVisibility(VISIBLE);
                            }
                        }, 3000);
                    }
                } else {
                    if (!StringUtils.isEmpty(videoInfo.getAttach().getPlay_url())) {
                        MyApplication.getBus().post(new VideoItemWrapper(flowEntity));
                        startPlay();
                    }
                }
            }
        });
    }

    /**
     * Called only from startPlay, after the shared player has been released. It registers the
     * release listener and render callbacks, attaches videoView, wires the seek bar, applies the
     * mute state, starts the URL and sets up tap-to-toggle controls.
     */
    private void setupListeners() {
        // When the shared player is released or destroyed, this view returns to its idle cover
        // state.
        PlayMedia3Util.getInstance().setReleaseListener(new PlayMedia3Util.ReleaseOrDestroyListener() {
            @Override
            public void releasedOrDestroy() {
                resetPlayback();
            }
        });
        PlayMedia3Util.getInstance().setReleaseListener(new PlayMedia3Util.ReleaseOrDestroyListener() {
            @Override
            public void releasedOrDestroy() {
                resetPlayback();
            }
        });

        videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                super.onIsPlayingChanged(isPlaying);
                // The playing flag follows the player; once playback starts, the cover and loading
                // spinner give way to the video surface.
                playing = isPlaying;
                if (playing) {
                    coverView.setVisibility(GONE);
                    videoView.setVisibility(VISIBLE);
                    progressView.setVisibility(GONE);
                    playButton.setVisibility(GONE);
                    // Only one progress display shows at a time: the bottom bar appears only while
                    // the full seek controls are hidden.
                    if (fullscreenSeekLayout.getVisibility() == View.VISIBLE) {
                        bottomProgress.setVisibility(GONE);
                    } else {
                        bottomProgress.setVisibility(View.VISIBLE);
                    }
                    videoInfo.setPlaying(true);
                    videoInfo.getCurrentProgress();
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.mipmap.white_play_icon);
                }
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                // Both bars use the video duration as their maximum, cast to int, so the positions
                // from onSeekChanged map directly onto them.
                fullscreenSeekBar.setMax((int) videoView.getDuration());
                bottomProgress.setMax((int) videoView.getDuration());
            }

            @Override
            public void onReplay() {
                super.onReplay();
                fullscreenSeekBar.setProgress(0);
                bottomProgress.setProgress(0);
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
                // Progress is cleared so that the next showCoverState seeks to 0 instead of the
                // end.
                videoInfo.setCurrentProgress(0);
                videoInfo.setPlaying(false);
                resetPlayback();
                // In the small window, completion posts a VideoItemHolder for this entity on the
                // app bus; in full screen, it releases the shared player instead.
                if (tinyWindow) {
                    MyApplication.getBus().post(new VideoItemHolder(flowEntity));
                } else {
                    PlayMedia3Util.getInstance().release();
                }
            }

            @Override
            public void onError(@NotNull PlaybackException error) {
                super.onError(error);
                Toast.makeText(context, "播放错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSeekChanged(long currentPosition, long bufferedPosition, long videoDuration) {
                super.onSeekChanged(currentPosition, bufferedPosition, videoDuration);
                videoInfo.setCurrentProgress(currentPosition);
                // The bars only move forward: with the seek bar at 4800, a position of 5000 sets
                // both bars to 5000, while 4000 leaves them unchanged.
                if (videoInfo.getCurrentProgress() > fullscreenSeekBar.getProgress()) {
                    fullscreenSeekBar.setProgress((int) videoInfo.getCurrentProgress());
                    bottomProgress.setProgress((int) videoInfo.getCurrentProgress());
                }
            }

        });
        // Binds this render view to the shared player with FIT scaling; scaleFit is false unless
        // the caller sets it first.
        PlayMedia3Util.getInstance().attachView(videoView, ExoRenderView.ScaleType.FIT, scaleFit);
        fullscreenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The time labels update on every progress change, whether the user or the code
                // changes it.
                String seek = DateUtils.formatTimestamp(progress, "mm:ss");
                String total = DateUtils.formatTimestamp(videoView.getDuration(), "mm:ss");
                usedTimeView.setText(seek);
                totalTimeView.setText(total);
                if (dragging) {
                    PlayMedia3Util.getInstance().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pending auto-hide is cancelled while the user drags, so the controls cannot
                // vanish mid-drag.
                if (hideControlsRunnable != null) {
                    MainHandler.getInstance().removeCallbacks(hideControlsRunnable);
                }
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reposts the same hide task after the drag, giving another 3000 ms before the
                // controls hide.
                if (hideControlsRunnable != null) {
                    MainHandler.getInstance().postDelayed(hideControlsRunnable, 3000);
                }
                dragging = false;
            }
        });
        // muted true matches the no_sound icon; the static flag shares the
        // choice across all items.
        if (muted) {
            soundButton.setImageResource(R.mipmap.no_sound);
            videoView.setMute(true);
        } else {
            soundButton.setImageResource(R.mipmap.has_sound);
            videoView.setMute(false);
        }
        LogUtils.debug("data.getAttach().getPlay_url()"+videoInfo.getAttach().getPlay_url());
        // Playback starts only after the render listener and view attachment above are in place,
        // so the player's callbacks reach this view.
        PlayMedia3Util.getInstance().playUrl(videoInfo.getAttach().getPlay_url(), false);
        if (muted) {
            soundButton.setImageResource(R.mipmap.no_sound);
            videoView.setMute(true);
        } else {
            soundButton.setImageResource(R.mipmap.has_sound);
            videoView.setMute(false);
        }
        videoView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the video toggles the controls. Hiding them shows only the bottom bar.
                // Showing them cancels any auto-hide, shows the title only in full screen and,
                // while playing, shows the pause icon and schedules a hide after 3000 ms.
                if (fullscreenSeekLayout.getVisibility() == View.VISIBLE) {
                    fullscreenSeekLayout.setVisibility(GONE);
                    playButton.setVisibility(GONE);
                    bottomProgress.setVisibility(View.VISIBLE);
                    titleView.setVisibility(GONE);
                    soundButton.setVisibility(GONE);
                } else {
                    MainHandler.getInstance().removeCallbacks(hideControlsRunnable);
                    fullscreenSeekLayout.setVisibility(View.VISIBLE);
                    bottomProgress.setVisibility(GONE);
                    playButton.setVisibility(View.VISIBLE);
                    soundButton.setVisibility(VISIBLE);
                    if (!tinyWindow) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    if (playing) {
                        playButton.setImageResource(R.mipmap.video_pause);
                        MainHandler.getInstance().postDelayed(hideControlsRunnable = new Runnable() {
                            @Override
                            public void run() {
                                fullscreenSeekLayout.setVisibility(GONE);
                                playButton.setVisibility(GONE);
                                bottomProgress.setVisibility(View.VISIBLE);
                                titleView.setVisibility(GONE);
                                soundButton.setVisibility(GONE);
                            }
                        }, 3000);
                    } else {
                        playButton.setImageResource(R.mipmap.white_play_icon);
                    }
                    bottomProgress.setVisibility(GONE);
                }
            }
        });
    }


    private void initViews(Context ctx) {
        context = ctx;
        // The layout is inflated without attaching, then added below with MATCH_PARENT size, so
        // its child views are looked up from rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.list_item_video_play_view, this, false);
        videoView = rootView.findViewById(R.id.videoView);
        playButton = rootView.findViewById(R.id.iv_play);
        progressView = rootView.findViewById(R.id.progress_view);
        soundButton = rootView.findViewById(R.id.iv_sound);
        fullscreenSeekLayout = rootView.findViewById(R.id.rl_seek_video_fullscreen);
        landFullscreenButton = rootView.findViewById(R.id.land_video_fullscreen);
        coverView = rootView.findViewById(R.id.video_cover);
        fullscreenSeekBar = rootView.findViewById(R.id.seek_video_fullscreen);
        landLayout = rootView.findViewById(R.id.rl_land);
        backLandButton = rootView.findViewById(R.id.iv_back_land);
        usedTimeView = rootView.findViewById(R.id.tv_time_use_land);
        titleView = rootView.findViewById(R.id.tv_title_land);
        totalTimeView = rootView.findViewById(R.id.tv_time_total);
        bottomProgress = rootView.findViewById(R.id.bottom_progress);

        backLandButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                exitFullScreen();
            }
        });
        landFullscreenButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The same button enters or leaves full screen depending on the current mode.
                if (tinyWindow) {
                    enterFullScreen();
                } else {
                    exitFullScreen();
                }
            }
        });
        soundButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flips the static mute flag; the icon and the player's mute setting follow the
                // new value.
                muted = !muted;
                if (muted) {
                    soundButton.setImageResource(R.mipmap.no_sound);
                    videoView.setMute(true);
                } else {
                    soundButton.setImageResource(R.mipmap.has_sound);
                    videoView.setMute(false);
                }
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
    }


    /**
     * Walks the ContextWrapper chain recursively through getBaseContext until it finds an
     * Activity. It returns null for a null context or a chain that ends without one.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Shown while the player starts: cover and loading spinner visible, video invisible until
     * onIsPlayingChanged(true) swaps them. The player then resumes from the saved progress, which
     * is 0 after a completion.
     */
    public final void showCoverState() {
        playButton.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
        videoView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
        fullscreenSeekLayout.setVisibility(View.GONE);
        PlayMedia3Util.getInstance().resume();
        PlayMedia3Util.getInstance().seekTo(videoInfo.getCurrentProgress());
        // Both bars restart at 0, and the forward-only rule in onSeekChanged then moves them up to
        // the real position.
        fullscreenSeekBar.setProgress(0);
        bottomProgress.setProgress(0);
    }

    public boolean isTinyWindow() {
        return tinyWindow;
    }

    /**
     * Switches the window to full screen and landscape, then moves this view into the top
     * activity's content frame at full size.
     */
    public void enterFullScreen() {
        FullScreenHelper.setFullScreen(ActivityStackUtils.getCurrentActivity(), false);
        FullScreenHelper.setWindowFullScreen(ActivityStackUtils.getTopActivity(), false);
        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ViewGroup decorView = ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        // From the small window, the current parent and layout params are saved for
        // exitFullScreen. If the view is already full screen, it is removed from the content frame
        // first, because addView throws for a view that still has a parent.
        if (tinyWindow) {
            parentGroup = (ViewGroup) getParent();
            originalLayoutParams = getLayoutParams();
            parentGroup.removeView(this);
        } else {
            decorView.removeView(this);
        }
        landFullscreenButton.setVisibility(GONE);
        // Landscape uses 50 dp margins for the time labels and sound button; exitFullScreen sets
        // them back to 10, 5 and 0 dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) usedTimeView.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dpToPx(context, 50);
        LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) totalTimeView.getLayoutParams();
        totalParams.rightMargin = DensityUtils.dpToPx(context, 50);
        RelativeLayout.LayoutParams soundParams = (RelativeLayout.LayoutParams) soundButton.getLayoutParams();
        soundParams.topMargin = DensityUtils.dpToPx(context, 50);
        soundParams.rightMargin = DensityUtils.dpToPx(context, 50);
        landLayout.setVisibility(VISIBLE);
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tinyWindow = false;
    }

    /**
     * Does nothing if videoInfo already marks this video as playing. Otherwise it releases
     * whatever the shared player held, rebinds it to this view and shows the loading state.
     */
    public void startPlay() {
        if (videoInfo.isPlaying()) {
            return;
        }
        PlayMedia3Util.getInstance().release();
        setupListeners();
        showCoverState();
    }

    /**
     * Reverses enterFullScreen: restores the window flags and portrait orientation, removes the
     * view from the content frame and restores the small-window margins.
     */
    public void exitFullScreen() {
        FullScreenHelper.setFullScreen(ActivityStackUtils.getCurrentActivity(), true);
        FullScreenHelper.setWindowFullScreen(ActivityStackUtils.getTopActivity(), true);
        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ViewGroup decorView = ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        decorView.removeView(this);
        landFullscreenButton.setVisibility(VISIBLE);
        usedTimeView.setVisibility(VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) usedTimeView.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dpToPx(context, 10);
        totalTimeView.setVisibility(VISIBLE);
        LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) totalTimeView.getLayoutParams();
        totalParams.rightMargin = DensityUtils.dpToPx(context, 5);
        RelativeLayout.LayoutParams soundParams = (RelativeLayout.LayoutParams) soundButton.getLayoutParams();
        soundParams.topMargin = DensityUtils.dpToPx(context, 0);
        soundParams.rightMargin = DensityUtils.dpToPx(context, 0);
        landLayout.setVisibility(GONE);
        // parentGroup and originalLayoutParams are set only by enterFullScreen from the small
        // window, so this call must follow one.
        parentGroup.addView(this, originalLayoutParams);
        tinyWindow = true;
    }

    /**
     * Returns the view to idle and clears the playing and needPlay flags on videoInfo. It also
     * cancels any pending auto-hide and zeroes both progress bars, so a later start begins from an
     * empty display.
     */
    public final void resetPlayback() {
        videoInfo.setPlaying(false);
        videoInfo.setNeedPlay(false);
        dragging = false;
        playing = false;
        playButton.setVisibility(VISIBLE);
        coverView.setVisibility(VISIBLE);
        videoView.setVisibility(INVISIBLE);
        soundButton.setVisibility(GONE);
        if (hideControlsRunnable != null) {
            MainHandler.getInstance().removeCallbacks(hideControlsRunnable);
        }
        // The title text is refreshed here; it becomes visible only when the controls are shown in
        // full screen.
        titleView.setText(videoInfo.getTitle());
        playButton.setImageResource(R.mipmap.white_play_icon);
        fullscreenSeekLayout.setVisibility(GONE);
        bottomProgress.setVisibility(GONE);
        soundButton.setVisibility(GONE);
        soundButton.setImageResource(R.mipmap.no_sound);
        fullscreenSeekBar.setProgress(0);
        bottomProgress.setProgress(0);
        progressView.setVisibility(View.GONE);
    }

    public InfoFlowVideoEntity flowEntity;

    public void setData(ContentPayVideoInfo videoInfo, InfoFlowVideoEntity entity) {
        this.videoInfo = videoInfo;
        this.flowEntity = entity;
        // The tag is the object the play button compares by reference to decide between toggling
        // this video and starting it.
        videoView.setTag(videoInfo);
        setupPlayer();
    }

    /**
     * Releases the shared player first, then lets resetPlayback put the view into its idle state.
     */
    public void stopVideo() {
        videoInfo.setPlaying(false);
        videoInfo.setNeedPlay(false);
        PlayMedia3Util.getInstance().release();
        coverView.setVisibility(VISIBLE);
        videoView.setVisibility(INVISIBLE);
        playButton.setVisibility(VISIBLE);
        resetPlayback();
    }


    /**
     * 是否裁切为屏幕宽度
     */
    public boolean scaleFit = false;
    //声音默认关闭
    public static boolean muted = true;
    /**
     * Set only when onPause or onStop actually stopped this view's playback, so onResume restarts
     * what the lifecycle stopped and not a video the user paused.
     */
    private boolean stoppedByLifecycle = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Acts only when this view is playing and owns the shared player; other items on the same
        // screen ignore the event.
        if (playing) {
            if (PlayMedia3Util.getInstance().getRenderView() == videoView) {
                stoppedByLifecycle = true;
                PlayMedia3Util.getInstance().stop();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        LogUtils.debug("OnLifecycleEventonresume" + videoInfo.getTitle());
        // On resume, a view stopped by onPause or onStop takes the shared player back with
        // startPlay if another view holds it, otherwise it resumes.
        if (!playing && stoppedByLifecycle) {
            // The flag is cleared first, so a later resume does not restart playback again.
            stoppedByLifecycle = false;
            if (PlayMedia3Util.getInstance().getRenderView() != videoView) {
                startPlay();
            } else {
                PlayMedia3Util.getInstance().resume();
            }
        }
    }

    /**
     * Changes only the mode flag; it does not move the view between parents as enterFullScreen and
     * exitFullScreen do.
     */
    public void setTinyWindow(boolean tinyWindow) {
        this.tinyWindow = tinyWindow;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Same check as onPause; stoppedByLifecycle stays set until the next onResume uses it.
        if (playing) {
            if (PlayMedia3Util.getInstance().getRenderView() == videoView) {
                stoppedByLifecycle = true;
                PlayMedia3Util.getInstance().stop();
            }
        }
    }
}
