package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK (native, not served): see MediaStreamingManager. the preview surface's life and frames. */
public interface SurfaceTextureCallback {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroyed();

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs);

    default int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
        return texId;
    }
}
