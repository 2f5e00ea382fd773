package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK's preview frame callback (see MediaStreamingManager). */
public interface StreamingPreviewCallback {
    int onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs);
}
