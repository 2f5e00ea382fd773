/*
 * Plays one path on this TextureView with a MediaPlayer that is only created once both a path and
 * a rendering Surface exist. start records that playback is wanted and then does one of three
 * things: resumes a prepared player, discards one that reported an error, or calls open. open
 * prepares the player asynchronously, and the prepared listener starts it if playback is still
 * wanted. The Surface comes from onSurfaceTextureAvailable and is released in
 * onSurfaceTextureDestroyed after stopPlayback, so a start made before the texture exists runs
 * when the texture appears. Each player event is forwarded to mediaPlayerCallback, and starts and
 * stops also reach the start and stop callbacks.
 */
package com.zallalix.forum.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;

/**
 * Plays a video file or URL on a TextureView through a MediaPlayer: setVideoPath then start;
 * stopPlayback releases it. The player's events go to the MediaPlayerCallback, start and stop
 * (completion or error) also to their own callbacks.
 */
public class TextureVideoView extends android.view.TextureView implements android.view.TextureView.SurfaceTextureListener {
    public interface MediaPlayerCallback {
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        void onCompletion(MediaPlayer mp);

        boolean onError(MediaPlayer mp, int what, int extra);

        void onPrepared(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface VideoStartCallback {
        void onStartCallback();
    }

    public interface VideoStopCallback {
        void onStopCallback();
    }

    public MediaPlayer mediaPlayer;
    public Surface surface;
    public String path;
    /**
     * Whether playback is wanted. The prepared listener and onSurfaceTextureAvailable both read
     * it, because preparation and surface creation finish after start returns.
     */
    public boolean startWhenReady;
    public MediaPlayerCallback mediaPlayerCallback;
    public VideoStartCallback startCallback;
    public VideoStopCallback stopCallback;
    /**
     * prepared holds from the prepared callback until an error. errored marks a player that start
     * must replace before it can play again.
     */
    private boolean prepared;
    private boolean errored;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.mediaPlayerCallback = callback;
    }

    public void setVideoPlayStartCallback(VideoStartCallback callback) {
        this.startCallback = callback;
    }

    public void setVideoPlayStopCallback(VideoStopCallback callback) {
        this.stopCallback = callback;
    }

    /** A null path stops nothing by itself; it only clears what start would play. */
    public void setVideoPath(String path) {
        this.path = path;
    }

    public void start() {
        startWhenReady = true;
        // A player that reported an error is released and dropped here, so the else branch below
        // builds a fresh one through open.
        if (mediaPlayer != null && errored) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer != null) {
            // While the player is still preparing, nothing happens here. The prepared listener
            // starts it because startWhenReady is now true.
            if (prepared) {
                mediaPlayer.start();
                notifyStart();
            }
        } else {
            open();
        }
    }

    public void stopPlayback() {
        startWhenReady = false;
        // notifyStop fires only when a player existed, so a second stopPlayback in a row notifies
        // nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            notifyStop();
        }
    }

    public void open() {
        // Returns until both a path and a surface are present, and never replaces an existing
        // player. onSurfaceTextureAvailable calls this again once the surface arrives.
        if (path == null || surface == null || mediaPlayer != null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Stored before prepareAsync, so a start or open made during preparation sees a player and
        // does not create a second one.
        mediaPlayer = player;
        prepared = false;
        errored = false;
        player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onPrepared(mp);
            }
            if (startWhenReady) {
                mp.start();
                notifyStart();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onCompletion(mp);
            }
            notifyStop();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            errored = true;
            prepared = false;
            notifyStop();
            // Returns the callback's answer, or false when there is no callback. The stop callback
            // has already fired by this point.
            return mediaPlayerCallback != null && mediaPlayerCallback.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> mediaPlayerCallback != null && mediaPlayerCallback.onInfo(mp, what, extra));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onBufferingUpdate(mp, percent);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onVideoSizeChanged(mp, width, height);
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
            mediaPlayer = null;
            if (mediaPlayerCallback != null) {
                mediaPlayerCallback.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            notifyStop();
        }
    }

    public void notifyStart() {
        if (startCallback != null) {
            startCallback.onStartCallback();
        }
    }

    public void notifyStop() {
        if (stopCallback != null) {
            stopCallback.onStopCallback();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the new texture in a Surface. If start was called before the texture existed,
        // playback opens now.
        surface = new Surface(surfaceTexture);
        if (startWhenReady) {
            open();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Releases the player before the surface it draws into. Returning true tells the framework
        // to release the SurfaceTexture itself.
        stopPlayback();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
