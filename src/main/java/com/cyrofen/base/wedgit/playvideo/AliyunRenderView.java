package com.cyrofen.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.PlaybackException;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * The player view that VideoPlayerManager drives (the video editor's preview). It plays through an
 * ExoRenderView child, which init() builds; until then every call does nothing.
 */
public class AliyunRenderView extends android.widget.FrameLayout {
    /** Player states handed to the OnStateChangedListener; 3 is playing. */
    public static final int STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_COMPLETED = 6, STATE_ERROR = 7;

    /** The surface the video is drawn on; the player draws on a SurfaceView. */
    public enum SurfaceType { SURFACE_VIEW }

    private ExoRenderView player;
    private IPlayer.OnStateChangedListener stateListener;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the player and its surface inside this view, replacing any earlier one. */
    public void init(Context context) {
        releaseView();
        removeAllViews();
        player = new ExoRenderView(context);
        player.initPlayer();
        player.setRenderListener(new ExoRenderView.DefaultRenderListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                notifyState(isPlaying ? STATE_PLAYING : STATE_PAUSED);
            }

            @Override
            public void onCompletion() {
                notifyState(STATE_COMPLETED);
            }

            @Override
            public void onError(PlaybackException error) {
                notifyState(STATE_ERROR);
            }
        });
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void notifyState(int state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void setSurfaceType(SurfaceType type) {
        // SURFACE_VIEW is the only type, and the player's view already draws on one.
    }

    public void setScaleModel(IPlayer.ScaleMode mode) {
        if (player == null) return;
        switch (mode) {
            case SCALE_ASPECT_FILL:
                player.setScaleType(ExoRenderView.ScaleType.CENTER_CROP);
                break;
            case SCALE_TO_FILL:
                player.setScaleType(ExoRenderView.ScaleType.FILL);
                break;
            default:
                player.setScaleType(ExoRenderView.ScaleType.FIT);
        }
    }

    public void setLoop(boolean loop) {
        if (player != null) player.setLoop(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        if (player != null) player.setAutoPlay(autoPlay);
    }

    /** A source without an address is ignored. */
    public void setDataSource(UrlSource source) {
        if (player != null && source != null && source.getUri() != null) player.setDataSource(source.getUri());
    }

    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }

    public void prepare() {
        if (player != null) player.prepare();
    }

    public void start() {
        if (player != null) player.play();
    }

    public void pausePlayback() {
        if (player != null) player.pause();
    }

    public void stop() {
        if (player != null) player.stop();
    }

    /** Plays again from the start, also after stop() or the end of the video. */
    public void restart() {
        if (player == null) return;
        player.seekTo(0);
        player.prepare();
        player.play();
    }

    /** Both seek modes land on the exact position. */
    public void seekTo(long position, IPlayer.SeekMode mode) {
        if (player != null) player.seekTo(position);
    }

    /** Shows the video from the position just sought to: playing goes on from there. */
    public void refreshFrame() {
        start();
    }

    /** Frees the player and its surface; init() builds a new one. */
    public void releaseView() {
        if (player == null) return;
        player.stopSeekUpdates();
        player.release();
        removeAllViews();
        player = null;
    }
}
