package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK (native, not served): see MediaStreamingManager. the authentication result. */
public interface PLAuthenticationResultCallback {
    void onAuthorizationResult(int result);
}
