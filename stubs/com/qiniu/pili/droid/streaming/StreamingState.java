package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK (native, not served): see MediaStreamingManager. the streamer's states. */
public enum StreamingState {
    PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, DISCONNECTED, UNKNOWN,
    SENDING_BUFFER_EMPTY, SENDING_BUFFER_FULL, AUDIO_RECORDING_FAIL, VIDEO_ENCODING_FAIL, AUDIO_MIXING_FAIL,
    INVALID_STREAMING_URL, UNAUTHORIZED_STREAMING_URL, TORCH_INFO, REQUEST_SCREEN_CAPTURING_FAIL
}
