/*
 * Audio focus listener whose callback does nothing, so every focus change is received and dropped.
 */
package audio;

import android.media.AudioManager;

public class SilentAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public SilentAudioFocusListener() {
    }

    public SilentAudioFocusListener(int kind) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
