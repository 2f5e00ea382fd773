package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Qiniu PLDroid SDK's screen streamer (see MediaStreamingManager): no screen capture or streaming here. */
public class ScreenStreamingManager {
    private static final String TAG = "ScreenStreamingManager";
    private StreamingStateChangedListener stateListener;
    private StreamingProfile profile;
    private boolean prepared;

    public void setStreamingStateListener(StreamingStateChangedListener listener) { this.stateListener = listener; }
    public void setAudioSourceCallback(AudioSourceCallback callback) { }
    public void setStreamingSessionListener(StreamingSessionListener listener) { }
    public void setStreamStatusCallback(StreamStatusCallback callback) { }
    public void setNativeLoggingEnabled(boolean enabled) { }
    public void setStreamingProfile(StreamingProfile profile) { this.profile = profile; }

    private void report(StreamingState state) {
        Log.i(TAG, "state " + state);
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }

    public boolean prepare(Context context, ScreenSetting screen, MicrophoneStreamingSetting microphone, StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        report(StreamingState.READY);
        return true;
    }

    /**
     * Nothing is streamed: it logs the publish URL, reports IOERROR if prepared and returns false,
     * where the SDK pushes screen and sound to that URL.
     */
    public boolean startStreaming() {
        Log.i(TAG, "startStreaming to " + (profile == null ? null : profile.getPublishUrl()) + ": no streaming here");
        if (prepared) {
            report(StreamingState.IOERROR);
        }
        return false;
    }

    public boolean stopStreaming() {
        return false;
    }

    public void destroy() {
        prepared = false;
        report(StreamingState.SHUTDOWN);
    }
}
