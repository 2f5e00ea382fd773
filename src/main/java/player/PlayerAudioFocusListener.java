/*
 * Audio focus listener that hands every focus change code to PlayMedia3Util.ignore and keeps no
 * state of its own.
 */
package player;

import android.media.AudioManager;

import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;

public final class PlayerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public PlayerAudioFocusListener() {
    }

    public PlayerAudioFocusListener(int kind) {
    }

    @Override

    public final void onAudioFocusChange(int focusChange) {
        PlayMedia3Util.ignore(focusChange);

    }
}
