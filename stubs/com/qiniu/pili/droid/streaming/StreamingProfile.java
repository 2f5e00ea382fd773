package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK's stream settings: publish URL, orientation and quality (see MediaStreamingManager). */
public class StreamingProfile {
    public enum ENCODING_ORIENTATION { LAND, PORT }

    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum BitrateAdjustMode { Auto, Manual, Disable }

    /** The stream's figures, as the status callback gives them. */
    public static class StreamStatus {
    }

    private String publishUrl;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;

    public StreamingProfile setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
        return this;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public ENCODING_ORIENTATION getEncodingOrientation() {
        return encodingOrientation;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.encodingOrientation = orientation;
        return this;
    }

    /**
     * These setters ignore their argument and keep nothing, whereas the SDK applies them to
     * encoding; of the settings only URL and orientation are stored.
     */
    public StreamingProfile setVideoQuality(int quality) { return this; }
    public StreamingProfile setAudioQuality(int quality) { return this; }
    public StreamingProfile setEncodingSizeLevel(int level) { return this; }
    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) { return this; }
    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) { return this; }
    public StreamingProfile setSrtEnabled(boolean enabled) { return this; }
    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) { return this; }
}
