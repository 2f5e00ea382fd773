package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK (native, not served): see MediaStreamingManager. given each preview frame. */
public interface StreamingPreviewCallback {
    int onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs);
}
