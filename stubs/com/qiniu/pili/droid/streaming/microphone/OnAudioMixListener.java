package com.qiniu.pili.droid.streaming.microphone;

/** Stand-in for the Qiniu PLDroid SDK's other mixer listener (see AudioMixer). */
public interface OnAudioMixListener {
    enum MixStatus { Finish, Error }

    void onStatusChanged(MixStatus status);

    void onProgress(long progress, long duration);
}
