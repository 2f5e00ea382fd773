package com.qiniu.pili.droid.streaming.microphone;

/** Stand-in for the Qiniu PLDroid SDK's mixer listener (see AudioMixer). */
public interface PLAudioMixListener {
    void onStateChanged(int state, int extra);

    void onProgress(long progress);
}
