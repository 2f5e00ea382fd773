package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;
import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.List;

/** Stand-in for the Qiniu PLDroid live streaming SDK's session listener: encoded data, preview size, frame rate and error handling (see MediaStreamingManager). */
public interface StreamingSessionListener {
    default void writeAudioData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
    }

    default void writeVideoData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
    }

    default Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes) {
        return null;
    }

    default int onPreviewFpsSelected(List<int[]> fps) {
        return -1;
    }

    default boolean onRecordAudioFailedHandled(int errorCode) {
        return false;
    }

    default boolean onRestartStreamingHandled(int errorCode) {
        return false;
    }
}
