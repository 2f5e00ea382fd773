package app.live;

import android.media.AudioManager;

/**
 * Listener for audio focus changes.
 *
 * <p> This class passes each audio focus change on to the playback controller.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Keeps no state; focus changes go straight to PlaybackController.
     */
    public AudioFocusListener() {}

    /**
     * Called when audio focus changes.
     *
     * @param focusChange The type of focus change (e.g., AUDIOFOCUS_GAIN, AUDIOFOCUS_LOSS).
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Update the playback controller with the new focus state
        PlaybackController.updateFocusState(focusChange);
    }

    /**
     * The argument is ignored; the listener behaves the same either way.
     */
    public AudioFocusListener(int i) {}
}
