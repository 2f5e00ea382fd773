package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

/** Stand-in for the Qiniu PLDroid live streaming SDK's recorded audio callback (see MediaStreamingManager). */
public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestamp, boolean eof);
}
