package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK (native, not served): see MediaStreamingManager. told of each state change. */
public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
