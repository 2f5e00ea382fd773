package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

/** Stand-in for the Qiniu PLDroid live streaming SDK (native, not served): see MediaStreamingManager. given recorded audio. */
public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestamp, boolean eof);
}
