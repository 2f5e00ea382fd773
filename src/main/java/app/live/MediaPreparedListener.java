package app.live;

import android.media.MediaPlayer;

/**
 * Listener triggered when MediaPlayer is prepared.
 *
 * <p> This class passes the prepared MediaPlayer on to AudioPlayer.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * Has no state; each prepared player is handed to AudioPlayer.attachPlayer.
     */
    public MediaPreparedListener() {}

    /**
     * Called when MediaPlayer is prepared.
     *
     * @param mp The MediaPlayer instance that is prepared.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Attach the prepared MediaPlayer to AudioPlayer
        AudioPlayer.attachPlayer(mp);
    }

    /**
     * The argument is ignored; behaviour matches the no-arg constructor.
     */
    public MediaPreparedListener(int i) {}
}
