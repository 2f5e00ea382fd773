package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK's microphone settings (see MediaStreamingManager). */
public class MicrophoneStreamingSetting {
    public MicrophoneStreamingSetting setChannelConfig(int channelConfig) {
        return this;
    }
}
