package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Stand-in for the Qiniu short video SDK's trimmer (native SDK, not served): there is no video
 * codec here, so a trim fails at once with PLVideoSaveListener.ERROR_NOT_AVAILABLE.
 */
public class PLShortVideoTrimmer {
    public enum TRIM_MODE { FAST, ACCURATE }

    private final String sourcePath;
    private final String destinationPath;

    public PLShortVideoTrimmer(Context context, String sourcePath, String destinationPath) {
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(PLVideoSaveListener.ERROR_NOT_AVAILABLE);
        }
    }
}
