/*
 * Unlike the Qiniu SDK, which opens the camera and pushes video to the publish URL, this never
 * captures or streams. prepare always reports READY and returns true, startStreaming returns false
 * and reports IOERROR once prepared, and destroy reports SHUTDOWN.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qiniu.pili.droid.streaming.microphone.AudioMixer;

/**
 * Stand-in for the Qiniu PLDroid live streaming SDK's camera streamer (native SDK, not served).
 * There is no camera, encoder or streaming server here: it keeps the settings it is given, logs
 * each call, reports READY once prepared, and reports IOERROR when asked to stream.
 */
public class MediaStreamingManager {
    private static final String TAG = "MediaStreamingManager";

    /** Called when the camera fails; as the SDK's callback. */
    public interface CameraErrorCallback {
        void onCameraError(int errorCode, Camera camera);
    }

    private final AudioMixer audioMixer = new AudioMixer();
    private StreamingStateChangedListener stateListener;
    private StreamingProfile profile;
    private boolean prepared;

    public MediaStreamingManager(Context context, GLSurfaceView view, AVCodecType codecType) {
        Log.i(TAG, "created with " + codecType);
    }

    private void report(StreamingState state) {
        Log.i(TAG, "state " + state);
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) { this.stateListener = listener; }
    /**
     * This setter and the ones below it drop their arguments, so status, session, audio, preview,
     * texture and camera-error callbacks never fire here, unlike the SDK.
     */
    public void setStreamStatusCallback(StreamStatusCallback callback) { }
    public void setStreamingSessionListener(StreamingSessionListener listener) { }
    public void setAudioSourceCallback(AudioSourceCallback callback) { }
    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) { }
    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) { }
    public void setCameraErrorCallback(CameraErrorCallback callback) { }
    public void setAutoRefreshOverlay(boolean enabled) { }
    public void setNativeLoggingEnabled(boolean enabled) { }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone, StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        report(StreamingState.READY);
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) { this.profile = profile; }

    public boolean startStreaming() {
        Log.i(TAG, "startStreaming to " + (profile == null ? null : profile.getPublishUrl()) + ": no streaming here");
        if (prepared) {
            report(StreamingState.IOERROR);
        }
        return false;
    }

    public boolean stopStreaming() {
        Log.i(TAG, "stopStreaming");
        return false;
    }

    public void resume() { Log.i(TAG, "resume"); }
    public void pause() { Log.i(TAG, "pause"); }

    public void destroy() {
        prepared = false;
        report(StreamingState.SHUTDOWN);
    }

    public void notifyActivityOrientationChanged() { }
    public int getMaxZoom() { return 0; }
    public boolean isZoomSupported() { return false; }
    public void setZoomValue(int zoom) { }
    public void startPlayback() { Log.i(TAG, "startPlayback"); }
    public void stopPlayback() { Log.i(TAG, "stopPlayback"); }
    public boolean setPreviewMirror(boolean mirror) { return false; }
    public boolean setEncodingMirror(boolean mirror) { return false; }
    public void setFocusAreaIndicator(ViewGroup focusIndicatorContainer, View focusIndicator) { }
    public void doSingleTapUp(int x, int y) { }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        return false;
    }
    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) { }
    public void mute(boolean mute) { Log.i(TAG, "mute " + mute); }
    public boolean turnLightOn() { return false; }
    public boolean turnLightOff() { return false; }
    public AudioMixer getAudioMixer() { return audioMixer; }
}
