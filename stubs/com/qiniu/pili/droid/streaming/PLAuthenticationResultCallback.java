package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK's authentication result callback (see MediaStreamingManager). */
public interface PLAuthenticationResultCallback {
    void onAuthorizationResult(int result);
}
