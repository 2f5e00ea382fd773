package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK's preview surface callback (see MediaStreamingManager). */
public interface SurfaceTextureCallback {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroyed();

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs);

    default int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
        return texId;
    }
}
