package com.qiniu.pili.droid.shortvideo;

/** Stand-in for the Qiniu short video SDK's save listener (see PLShortVideoTrimmer). */
public interface PLVideoSaveListener {
    /** The failure code this stand-in reports: video editing is not available here. */
    int ERROR_NOT_AVAILABLE = -1;

    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percent);
}
